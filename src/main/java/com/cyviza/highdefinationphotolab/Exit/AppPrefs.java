/*
 * Reads and writes two string flags in a private preferences file named "USER PREFS". Each getter
 * returns "" when its key has never been set.
 */
package com.cyviza.highdefinationphotolab.Exit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    public static final String USER_PREFS = "USER PREFS";
    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;

    public AppPrefs(Context context) {
        this.appSharedPref = context.getSharedPreferences(USER_PREFS, Activity.MODE_PRIVATE);
        // Both setters share one editor per instance, and each put is committed at once, so
        // nothing is left pending.
        this.prefEditor = appSharedPref.edit();
    }

    public String getads_show_flag() {
        return appSharedPref.getString(ads_show_flag, "");
    }

    public void setads_show_flag(String ads_show_flag1) {
             prefEditor.putString(ads_show_flag, ads_show_flag1).commit();
    }

    /**
     * The preference key is a public non-final field, so each call uses whatever value the field
     * holds at that moment.
     */
    public String ads_show_flag = "ads_show_flag";


    public String getAlterNetInter() {
        return appSharedPref.getString(AlterNetInter, "");
    }

    public void setAlterNetInter(String AlterNetInter1) {
        prefEditor.putString(AlterNetInter, AlterNetInter1).commit();
    }

    public String AlterNetInter = "AlterNetInter";

}
