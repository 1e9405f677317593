package com.cyviza.highdefinationphotolab.HelpingMaterial;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Utility {

    /**
     * Asks the user for the permission when it is not granted yet. Returns true when it asked,
     * false when the permission was already granted.
     */
    public static boolean checkPermissionContects(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, 123);
        return true;
    }
}
