/*
 * Shows a splash layout, starts ad setup and a background download service, and after a delay
 * routes to StartActivity or SkipTestingActivity. When online, the routing waits for
 * AllAdCommonClass.AdShowActivityQue to call back; offline it runs as soon as the delay ends. The
 * choice rests on three shared CommonArray lists: all empty leads to StartActivity, any non-empty
 * list leads to SkipTestingActivity. Every path finishes the splash, so back never returns to it.
 */
package com.cyviza.highdefinationphotolab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.cyviza.highdefinationphotolab.AD.AllAdCommonClass;
import com.cyviza.highdefinationphotolab.AD.AllAdsKeyPlace;
import com.cyviza.highdefinationphotolab.AD.Comman;
import com.cyviza.highdefinationphotolab.Exit.CommonArray;
import com.cyviza.highdefinationphotolab.Exit.MoreAppDownloadService;
import com.cyviza.highdefinationphotolab.Exit.SkipTestingActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * One Handler owned by this activity, so onDestroy can clear its pending work without touching
     * other queues.
     */
    private final Handler handler = new Handler();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ads SDK is initialised with the app id before the splash ad request is queued on the
        // next line.
        MobileAds.initialize(this, AllAdsKeyPlace.AM_AppID);
        AllAdCommonClass.AdSplashRequestQue(this);
        setContentView(R.layout.activity_splash);
       startService(new Intent(this, MoreAppDownloadService.class));
        // Navigation waits a fixed 6000 ms (6 s). The Handler is built on the main thread, so
        // run() also executes there. Leaving the splash first cancels it in onDestroy.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (Comman.isNetworkConnected(SplashActivity.this)) {
                    AllAdCommonClass.AdShowActivityQue(SplashActivity.this, new AllAdCommonClass.MyListener() {
                        public void callback() {
                            // The same three-list rule is repeated in the offline branches below,
                            // so a change to the routing must be made in both places.
                            if (CommonArray.Cross_platform_data.size() == 0 && CommonArray.allHotAppDataBens.size() == 0 && CommonArray.Accountwise_App.size() == 0) {
                                Intent intent = new Intent(SplashActivity.this,StartActivity.class);
                                SplashActivity.this.startActivity(intent);
                                SplashActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                SplashActivity.this.finish();

                            } else {
                                Intent intent = new Intent(SplashActivity.this, SkipTestingActivity.class);
                                SplashActivity.this.startActivity(intent);
                                SplashActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                SplashActivity.this.finish();

                            }
                        }
                    });
                } else if (CommonArray.Cross_platform_data.size() == 0 && CommonArray.allHotAppDataBens.size() == 0 && CommonArray.Accountwise_App.size() == 0) {
                    Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    SplashActivity.this.finish();

                } else {
                    Intent intent = new Intent(SplashActivity.this, SkipTestingActivity.class);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    SplashActivity.this.finish();
                }
            }
        }, 6000);
    }

    @Override
    protected void onDestroy() {
        // A null token matches every callback and message on this Handler, including the delayed
        // navigation Runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
