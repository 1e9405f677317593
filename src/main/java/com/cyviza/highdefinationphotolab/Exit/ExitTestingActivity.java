/*
 * Shows a full-screen exit prompt above a three-column grid of promoted apps gathered from
 * CommonArray's shared lists. The countdown button yesh stays disabled for six seconds. Once
 * tapped, it runs an ad through AllAdCommonClass if the network is up, then moves to
 * ThankyouActivity. exit_yes closes this screen at once, while exit_no and the back key return to
 * StartActivity; each of these paths finishes this activity. Tapping a grid cell opens that app's
 * store page through CommonArray.getApp.
 */
package com.cyviza.highdefinationphotolab.Exit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyviza.highdefinationphotolab.AD.AllAdCommonClass;
import com.cyviza.highdefinationphotolab.AD.Comman;
import com.cyviza.highdefinationphotolab.R;
import com.cyviza.highdefinationphotolab.StartActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ExitTestingActivity extends AppCompatActivity implements View.OnClickListener {


    public int counter;

    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    int width;
    RecyclerView recyclerView_Trending;
    Context mContext;
    LinearLayout exit_more;
    LinearLayout exit_no;
    LinearLayout exit_yes;
    private RelativeLayout exit_dialog;

    TextView yesh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_testing_activity);
        // Hides the status bar for this window so the prompt fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mContext = ExitTestingActivity.this;

        width = getWindowManager().getDefaultDisplay().getWidth();

        // Must follow setContentView, since bindView looks up views in that layout; it also starts
        // the countdown.
        bindView();

        recyclerView_Trending = findViewById(R.id.recyclerView_Trending);


        // A fresh list is made on each creation, so the shared lists are not added twice when the
        // activity is recreated. The order is cross-platform entries as stored, then the two
        // shuffled lists.
        allHotAppDataBens = new ArrayList<>();
        if (CommonArray.Cross_platform_data.size() != 0) {
            allHotAppDataBens.addAll(CommonArray.Cross_platform_data);
        }
        if (CommonArray.allHotAppDataBens.size() != 0) {
            // Shuffles the shared static list itself, so later readers of
            // CommonArray.allHotAppDataBens also see this new order.
            Collections.shuffle(CommonArray.allHotAppDataBens);
            allHotAppDataBens.addAll(CommonArray.allHotAppDataBens);
        }

        if (CommonArray.Accountwise_App.size() != 0) {
            Collections.shuffle(CommonArray.Accountwise_App);
            allHotAppDataBens.addAll(CommonArray.Accountwise_App);
        }

        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(mContext, R.anim.layout_animation_fall_down);
        // Three cells per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);

        recyclerView_Trending.setLayoutManager(manager);
        TrendingThemeAdapter adapter = new TrendingThemeAdapter(allHotAppDataBens, mContext);
        recyclerView_Trending.setLayoutAnimation(animation);
        recyclerView_Trending.setAdapter(adapter);

    }

    private void bindView() {
        exit_dialog = findViewById(R.id.exit_dialog);
        exit_no = findViewById(R.id.exit_no);
        exit_yes = findViewById(R.id.exit_yes);
        exit_more = findViewById(R.id.exit_more);


        yesh = findViewById(R.id.yesh);
        // Disabled so taps are ignored until the timer's onFinish enables it.
        yesh.setEnabled(false);

        // Countdown before the "Yes" button becomes usable
        new CountDownTimer(6000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4,900 ms left shows "4".
                yesh.setText(millisUntilFinished / 1000 + "");
            }

            public void onFinish() {
                yesh.setText("Yes");
                yesh.setEnabled(true);
            }

        }.start();


        exit_dialog.setSelected(true);

        exit_no.setOnClickListener(this);
        exit_yes.setOnClickListener(this);
        exit_more.setOnClickListener(this);
        yesh.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {

        // Like "No": back to StartActivity, finishing this screen so it does not pile up in the back
        // stack.
        startActivity(new Intent(ExitTestingActivity.this, StartActivity.class));
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_yes:

                // Finishes at once, with no ad and no ThankyouActivity.
                finish();
                return;


            case R.id.exit_no:

                startActivity(new Intent(ExitTestingActivity.this, StartActivity.class));
                finish();
                return;


            case R.id.exit_more:


                // Registered as a click target, but does nothing.
                return;

            case R.id.yesh:



                // Both branches end on ThankyouActivity and finish this activity. With a
                // connection, the move waits until the ad helper calls back.
                if (Comman.isNetworkConnected(ExitTestingActivity.this)) {

                    AllAdCommonClass.AdShowActivityQue(this, new AllAdCommonClass.MyListener() {

                        @Override
                        public void callback() {

                            startActivity(new Intent(ExitTestingActivity.this, ThankyouActivity.class));
                            finish();

                        }
                    });

                }else{
                    startActivity(new Intent(ExitTestingActivity.this,ThankyouActivity.class));
                    finish();
                }



                return;


            default:
                return;
        }


    }

    /**
     * Non-static inner adapter: each cell shows an app's image and name and opens the app's store
     * page on tap.
     */
    public class TrendingThemeAdapter extends RecyclerView.Adapter<TrendingThemeAdapter.MyViewHolder> {
        ArrayList<AllHotAppDataBens> arrayList;
        Context context;
        int width;

        public TrendingThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            // The cast requires an Activity as the context; this screen passes itself.
            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any running layout animation on a cell that leaves the window, so a recycled
            // view does not come back mid-animation.
            holder.itemView.clearAnimation();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView ImgPopularTheme;
            TextView txtAppName;
            LinearLayout LL_Main;

            public MyViewHolder(View itemView) {
                super(itemView);
                ImgPopularTheme = itemView.findViewById(R.id.ImgPopularTheme);
                txtAppName = itemView.findViewById(R.id.txtAppName);
                LL_Main = itemView.findViewById(R.id.LL_Main);
            }
        }

        @Override
        public TrendingThemeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.exit_d02_adapter, parent, false);
            return new TrendingThemeAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(TrendingThemeAdapter.MyViewHolder holder, final int position) {

            // Any exception here is only printed, and the rest of the row is left unbound. A null
            // primary logo or icon falls through to the next choice.
            try {
                holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A marquee only scrolls while its view is selected.
                holder.txtAppName.setSelected(true);



                // Prefer the primary logo, then the icon, then the plain logo
                if (arrayList.get(position).getPrimaryLogos() != null && (arrayList.get(position).getPrimaryLogos().endsWith(".png") || arrayList.get(position).getPrimaryLogos().endsWith(".jpg"))) {

                    Glide.with(context).asBitmap().load(arrayList.get(position).getPrimaryLogos()).into(holder.ImgPopularTheme);


                } else {
                    // Example: with PrimaryLogos "a.webp" and Icon "b.png", the first branch is
                    // skipped and the icon is loaded here.
                    if (arrayList.get(position).getIcon() != null && (arrayList.get(position).getIcon().endsWith(".png") || arrayList.get(position).getIcon().endsWith(".jpg"))) {

                        Glide.with(context).load(arrayList.get(position).getIcon()).into(holder.ImgPopularTheme);

                    } else {
                        Glide.with(context).asBitmap().load(arrayList.get(position).getLogo()).into(holder.ImgPopularTheme);

                    }


                }


                holder.txtAppName.setText(arrayList.get(position).getAppName());


                // Uses the position from bind time to pick the package name.
                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonArray.getApp(context, arrayList.get(position).getPackageName());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // One cell for each entry gathered in onCreate.
            return arrayList.size();
        }

    }
}
