/*
 * Holds process-wide lists of promoted apps and two helpers that work with them. The lists are
 * static, so any screen can fill or read them; the exit screen copies all three into its grid and
 * shuffles two of them in place. getApp opens an app's store page, and getAssestImageArray builds
 * a list of fixed length by cycling through a source list.
 */
package com.cyviza.highdefinationphotolab.Exit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;

public class CommonArray {

    public static ArrayList<AllHotAppDataBens> Cross_platform_data = new ArrayList<>();
    public static ArrayList<AllHotAppDataBens> allHotAppDataBens = new ArrayList<>();
    public static ArrayList<AllHotAppDataBens> Accountwise_App = new ArrayList<>();

    public static String giftPackageName = "";
    public static void getApp(Context context, String packageName) {
        try {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns arrSize new copies taken in order from imgArray, wrapping back to index 0 after its
     * last item: with 3 items and arrSize 7, the copies come from 0,1,2,0,1,2,0. An arrSize of 0
     * or less returns an empty list. A positive arrSize with an empty imgArray throws
     * ArithmeticException at the modulo.
     */
    public static ArrayList<AllHotAppDataBens> getAssestImageArray(int arrSize, ArrayList<AllHotAppDataBens> imgArray) {

        ArrayList<AllHotAppDataBens> sequenceArray = new ArrayList<>();
        int k = 0;
        for (int i = 0; i < arrSize; i++) {

            if ((i % imgArray.size()) == 0 || i == 0) {
                k = 0;
            } else {
                k++;
            }
            // A new object is made for each slot, so the result's entries are distinct objects
            // even when they repeat the same source item.
            AllHotAppDataBens allHotAppDataBens = new AllHotAppDataBens();
            allHotAppDataBens.setAId(imgArray.get(k).getAId());
            allHotAppDataBens.setCatArrayName(imgArray.get(k).getCatArrayName());
            allHotAppDataBens.setAppName(imgArray.get(k).getAppName());
            allHotAppDataBens.setPackageName(imgArray.get(k).getPackageName());
            allHotAppDataBens.setDAId(imgArray.get(k).getDAId());
            allHotAppDataBens.setDownloads(imgArray.get(k).getDownloads());
            allHotAppDataBens.setViews(imgArray.get(k).getViews());
            allHotAppDataBens.setPromoBanner(imgArray.get(k).getPromoBanner());
            allHotAppDataBens.setLogo(imgArray.get(k).getLogo());
            allHotAppDataBens.setShortDiscription(imgArray.get(k).getShortDiscription());
            allHotAppDataBens.setTId(imgArray.get(k).getTId());
            allHotAppDataBens.setPrimaryLogos(imgArray.get(k).getPrimaryLogos());
            allHotAppDataBens.setSsbanner(imgArray.get(k).getSsbanner());
            allHotAppDataBens.setIcon(imgArray.get(k).getIcon());
            sequenceArray.add(allHotAppDataBens);
        }
        return sequenceArray;
    }
}
