package com.cyviza.highdefinationphotolab.AD;

/**
 * Ad SDK keys: the app id given to MobileAds and the ad unit ids the AD classes request.
 */
public class AllAdsKeyPlace {
    public static final String AM_AppID = "ca-app-pub-3940256099942544~3347511713";
    public static final String AM_Interstitial = "ca-app-pub-3940256099942544/1033173712";
    public static final String AM_Native = "ca-app-pub-3940256099942544/2247696110";
}
