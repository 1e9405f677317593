/*
 * Stand-in for the ad SDK (com.google.android.gms.ads), which is not served here. Only the members
 * the app calls; no ad ever fills, so every "after the ad" step goes on at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Every request fails: the ad stays unloaded. */
    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener adListener) {
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show() {
    }
}
