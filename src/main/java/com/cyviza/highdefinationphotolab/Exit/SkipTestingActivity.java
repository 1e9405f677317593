/*
 * Shows the app grid as a skip screen and then leads on to StartActivity. onCreate checks the
 * three shared CommonArray lists: when all are empty it goes to StartActivity at once and closes
 * itself; otherwise it adds a Skip02DesignView grid to LL_NativeAds and sets its skip listener.
 * With a network connection, skipping goes through AllAdCommonClass.AdShowActivityQue and opens
 * StartActivity only in its callback. Without one, it opens StartActivity directly.
 */
package com.cyviza.highdefinationphotolab.Exit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyviza.highdefinationphotolab.AD.AllAdCommonClass;
import com.cyviza.highdefinationphotolab.AD.Comman;
import com.cyviza.highdefinationphotolab.R;
import com.cyviza.highdefinationphotolab.StartActivity;

/**
 * Skip screen that shows the Skip02DesignView grid, or passes straight to StartActivity when there
 * is nothing to list.
 */
public class SkipTestingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_testing);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LinearLayout LL_NativeAds = findViewById(R.id.LL_NativeAds);

        // All three lists empty means the grid would have no entries, so the screen is skipped
        // entirely.
        if (CommonArray.Cross_platform_data.size() == 0 && CommonArray.allHotAppDataBens.size() == 0 && CommonArray.Accountwise_App.size() == 0) {
            Log.e("TAG", "onCreate: ");
            startActivity(new Intent(SkipTestingActivity.this, StartActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            // Finishing right after the start keeps this empty screen off the back stack.
            finish();
        } else {
            Skip02DesignView skip02DesignView = new Skip02DesignView();
            LL_NativeAds.addView(skip02DesignView.SkipDesignInit(SkipTestingActivity.this));

            // Registered after SkipDesignInit, which works because the view reads its listener
            // only when clicked.
            skip02DesignView.setOnSkipClickListener(new Skip02DesignView.OnSkipListener() {
                @Override
                public void onClick() {
                    if (Comman.isNetworkConnected(SkipTestingActivity.this)) {
                        AllAdCommonClass.AdShowActivityQue(SkipTestingActivity.this, new AllAdCommonClass.MyListener() {
                            @Override
                            public void callback() {
                                startActivity(new Intent(SkipTestingActivity.this, StartActivity.class));
                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                            }
                        });
                    } else {
                        startActivity(new Intent(SkipTestingActivity.this, StartActivity.class));
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    }
                }
            });
        }

    }

    /**
     * With no super call, the back key is ignored and the user must leave through skip.
     */
    @Override
    public void onBackPressed() {
    }
}
