/*
 * Builds the skip screen from skip_02_design. It copies the three CommonArray lists into one list
 * in the order Cross_platform_data, allHotAppDataBens, Accountwise_App, and hands the copy to
 * TrendingThemeAdapter. Both skip controls share one click handler, which reads the listener at
 * click time, so setOnSkipClickListener may be called before or after SkipDesignInit.
 */
package com.cyviza.highdefinationphotolab.Exit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyviza.highdefinationphotolab.R;

import java.util.ArrayList;

/**
 * Skip screen content: a three-column grid of the promoted apps of all three CommonArray lists,
 * and skip controls (image and text) that call the OnSkipListener.
 */
public class Skip02DesignView {

    /**
     * Stays null until set; while it is null, skip clicks do nothing.
     */
    private OnSkipListener mOnSkipListener;

    public View SkipDesignInit(AppCompatActivity activity) {
        // The view is inflated without a parent, so the caller must attach the returned view
        // itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.skip_02_design, null, false);

        // The grid shows a copy of the lists. A later feed refresh replaces the contents of
        // CommonArray but not this copy, so a screen built before the feed arrives keeps what the
        // lists held then, possibly nothing.
        ArrayList<AllHotAppDataBens> allHotAppDataBens = new ArrayList<>(CommonArray.Cross_platform_data);
        allHotAppDataBens.addAll(CommonArray.allHotAppDataBens);
        allHotAppDataBens.addAll(CommonArray.Accountwise_App);

        RecyclerView recyclerView_Trending = view.findViewById(R.id.recyclerView_Trending);
        recyclerView_Trending.setLayoutManager(new GridLayoutManager(activity, 3));
        // The fall-down animation plays when the grid first lays out its rows.
        recyclerView_Trending.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down));
        recyclerView_Trending.setAdapter(new TrendingThemeAdapter(allHotAppDataBens, activity));

        View.OnClickListener onSkip = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSkipListener != null) mOnSkipListener.onClick();
            }
        };
        view.findViewById(R.id.skip).setOnClickListener(onSkip);
        view.findViewById(R.id.txtSkip).setOnClickListener(onSkip);
        return view;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * Skip02DesignView().setOnSkipClickListener(l).SkipDesignInit(activity).
     */
    public Skip02DesignView setOnSkipClickListener(OnSkipListener mOnSkipListener) {
        this.mOnSkipListener = mOnSkipListener;
        return this;
    }

    public interface OnSkipListener {
        void onClick();
    }

    /**
     * Grid rows of skip_d02_adapter. A tap opens the app's store page.
     */
    public static class TrendingThemeAdapter extends RecyclerView.Adapter<TrendingThemeAdapter.MyViewHolder> {
        ArrayList<AllHotAppDataBens> arrayList;
        Context context;

        public TrendingThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any running item animation when a row leaves the window, so the recycled view
            // does not carry it into its next position.
            holder.itemView.clearAnimation();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.skip_d02_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Any exception while binding is printed. The row then keeps whatever its holder
            // showed before.
            try {
                holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A marquee scrolls only while the TextView is selected, so this starts the scroll
                // for names too long to fit.
                holder.txtAppName.setSelected(true);

                // Primary logo, then icon, each only with a .png, .jpg or .webp suffix; else the logo.
                AllHotAppDataBens app = arrayList.get(position);
                // For example, with primaryLogos "x.gif" and icon "y.webp" the icon loads. The
                // suffix match is case-sensitive, so an icon of "y.PNG" falls through to the logo.
                if (app.getPrimaryLogos() != null && (app.getPrimaryLogos().endsWith(".png") || app.getPrimaryLogos().endsWith(".jpg") || app.getPrimaryLogos().endsWith(".webp"))) {
                    Glide.with(context).asBitmap().load(app.getPrimaryLogos()).into(holder.ImgPopularTheme);
                } else if (app.getIcon() != null && (app.getIcon().endsWith(".png") || app.getIcon().endsWith(".jpg") || app.getIcon().endsWith(".webp"))) {
                    Glide.with(context).load(app.getIcon()).into(holder.ImgPopularTheme);
                } else {
                    Glide.with(context).asBitmap().load(app.getLogo()).into(holder.ImgPopularTheme);
                }
                holder.txtAppName.setText(app.getAppName());

                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured at bind time. The package name of the
                        // entry at that index goes to CommonArray.getApp.
                        CommonArray.getApp(context, arrayList.get(position).getPackageName());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return arrayList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ImgPopularTheme;
            TextView txtAppName;
            LinearLayout LL_Main;

            public MyViewHolder(View itemView) {
                super(itemView);
                // These ids must exist in skip_d02_adapter. Otherwise the fields stay null and the
                // exception during bind is caught there.
                ImgPopularTheme = itemView.findViewById(R.id.ImgPopularTheme);
                txtAppName = itemView.findViewById(R.id.txtAppName);
                LL_Main = itemView.findViewById(R.id.LL_Main);
            }
        }
    }
}
