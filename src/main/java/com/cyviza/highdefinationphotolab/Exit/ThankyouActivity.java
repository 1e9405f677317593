/*
 * Thank-you screen that shows the Skip03DesignView grid and a rating image loaded from a raw
 * resource, or forwards to StartActivity when the three shared CommonArray lists are all empty.
 * Tapping skip on the grid opens StartActivity. onClick handles three button ids: cancel opens
 * SkipTestingActivity and closes this screen, exit closes the task's activities with
 * finishAffinity, and rate opens the app's store page.
 */
package com.cyviza.highdefinationphotolab.Exit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cyviza.highdefinationphotolab.R;
import com.cyviza.highdefinationphotolab.StartActivity;

public class ThankyouActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.s_activity_thankyou);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LinearLayout LL_NativeAds = findViewById(R.id.LL_NativeAds);
        if (CommonArray.Cross_platform_data.size() == 0 && CommonArray.allHotAppDataBens.size() == 0 && CommonArray.Accountwise_App.size() == 0) {
            Log.e("TAG", "onCreate: ");
            startActivity(new Intent(ThankyouActivity.this, StartActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            finish();
        } else {
            Skip03DesignView skip03DesignView = new Skip03DesignView();
            LL_NativeAds.addView(skip03DesignView.SkipDesignInit(ThankyouActivity.this));

            skip03DesignView.setOnSkipClickListener(new Skip02DesignView.OnSkipListener() {
                @Override
                public void onClick() {
                    startActivity(new Intent(ThankyouActivity.this, StartActivity.class));
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                }
            });

            // The rating image is loaded only in the branch that shows the grid; in the other
            // branch the activity is already finishing.
            ImageView imageViewRatingBar = findViewById(R.id.ratingbar);
            Glide.with(this).load(R.raw.s_rating).into(imageViewRatingBar);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_dialog_cancel:
                // Finishing after the start replaces this screen with the skip screen in the back
                // stack.
                startActivity(new Intent(ThankyouActivity.this,SkipTestingActivity.class));
                finish();
                break;
            case R.id.exit_dialog_exit:
                // Closes this activity and the ones below it in the task that share its affinity.
                finishAffinity();
                break;
            case R.id.exit_rate:
                try {
                    // The market scheme is handled by a store app; with none installed,
                    // startActivity throws ActivityNotFoundException and a toast is shown instead.
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                    break;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed",
                            Toast.LENGTH_LONG).show();
                    break;
                }
        }
    }

    /**
     * Back is ignored, so leaving is only through the buttons or skip.
     */
    @Override
    public void onBackPressed() {
    }
}
