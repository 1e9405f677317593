package com.cyviza.highdefinationphotolab.AD;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class CommonAds {

    /**
     * Requests a native ad for the slot. When one arrives it replaces the placeholder images in
     * the container; until then, or when none comes, the slot stays as the layout shows it.
     */
    public static void NativeAdd(final Activity activity, final FrameLayout nativeAdContainer, final ImageView img, final ImageView imgBLur) {
        AdLoader adLoader = new AdLoader.Builder(activity, AllAdsKeyPlace.AM_Native)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        img.setVisibility(View.GONE);
                        imgBLur.setVisibility(View.GONE);
                        TextView headline = new TextView(activity);
                        headline.setText(unifiedNativeAd.getHeadline());
                        nativeAdContainer.addView(headline);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
