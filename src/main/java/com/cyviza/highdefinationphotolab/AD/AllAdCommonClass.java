package com.cyviza.highdefinationphotolab.AD;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial kept for the whole app: requested early, shown between screens.
 */
public class AllAdCommonClass {

    public static InterstitialAd interstitialAd;

    public interface MyListener {
        void callback();
    }

    public static void AdSplashRequestQue(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(AllAdsKeyPlace.AM_Interstitial);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded interstitial and calls back once it is closed, then asks for the next one.
     * With none loaded the callback runs at once, so the caller's next step is never held up.
     */
    public static void AdShowActivityQue(final Activity activity, final MyListener myListener) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    myListener.callback();
                    AdSplashRequestQue(activity);
                }
            });
            interstitialAd.show();
        } else {
            myListener.callback();
        }
    }
}
