/*
 * Builds a three-column grid of app entries and hands back the inflated view so a host activity
 * can add it to its own layout. SkipDesignInit inflates skip_03_design and merges the three shared
 * CommonArray lists into one new list. It then binds that list through the parent's
 * TrendingThemeAdapter with a fall-down layout animation. The skip image and the skip text both
 * forward to one OnSkipListener, which setOnSkipClickListener stores and which is read only when a
 * click happens, so the listener may be set before or after SkipDesignInit. A nested adapter of
 * the same name picks an image URL for each entry and opens the entry's package on tap.
 */
package com.cyviza.highdefinationphotolab.Exit;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyviza.highdefinationphotolab.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Grid view of the thank-you screen, filled with app entries from the CommonArray lists. It
 * overrides Skip02DesignView's init and listener setter but keeps its adapter.
 */
public class Skip03DesignView extends Skip02DesignView {

    int width;
    Activity activity;
    RecyclerView recyclerView_Trending;
    ArrayList<AllHotAppDataBens> allHotAppDataBens;
    ImageView skip;
    TextView txtSkip;

    @Override
    public View SkipDesignInit(AppCompatActivity mActivity) {
        activity = mActivity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params take effect only once the caller
        // adds the view to its own container.
        View view = inflater.inflate(R.layout.skip_03_design, null, false);
        width = activity.getWindowManager().getDefaultDisplay().getWidth();
        txtSkip = view.findViewById(R.id.txtSkip);

        skip = view.findViewById(R.id.skip);
        recyclerView_Trending = view.findViewById(R.id.recyclerView_Trending);

        // The grid order is cross-platform entries first, then hot apps, then account apps; with
        // 2, 4 and 3 entries the list holds 9 items, with the account ones at positions 6 to 8.
        allHotAppDataBens = new ArrayList<>();
        if (CommonArray.Cross_platform_data.size() != 0) {
            allHotAppDataBens.addAll(CommonArray.Cross_platform_data);
        }
        if (CommonArray.allHotAppDataBens.size() != 0) {
            allHotAppDataBens.addAll(CommonArray.allHotAppDataBens);
        }
        if (CommonArray.Accountwise_App.size() != 0) {
            // Shuffles the shared list itself, not a copy, so the account apps change order on
            // every call and any other reader of CommonArray.Accountwise_App sees the new order.
            Collections.shuffle(CommonArray.Accountwise_App);
            allHotAppDataBens.addAll(CommonArray.Accountwise_App);
        }

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_fall_down);

        // Three columns, so 7 entries fill rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);

        recyclerView_Trending.setLayoutManager(manager);
        Skip02DesignView.TrendingThemeAdapter trendingAdapter = new Skip02DesignView.TrendingThemeAdapter(allHotAppDataBens, activity);
        recyclerView_Trending.setLayoutAnimation(controller);
        recyclerView_Trending.setAdapter(trendingAdapter);

        // Listeners can only be attached here, after skip and txtSkip have been looked up; earlier
        // they would still be null.
        initListener();
        return view;
    }

    private Skip02DesignView.OnSkipListener mOnPositiveListener;

    /**
     * Returns this so the call can be chained; the click handlers read the stored field at click
     * time, not at registration.
     */
    @Override
    public Skip02DesignView setOnSkipClickListener(Skip02DesignView.OnSkipListener mOnPositiveListener) {
        this.mOnPositiveListener = mOnPositiveListener;
        return this;
    }

    private void initListener() {
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before any listener is set does nothing.
                if (mOnPositiveListener != null) mOnPositiveListener.onClick();
            }
        });
        txtSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) mOnPositiveListener.onClick();
            }
        });
    }

    public interface OnSkipListener {
        void onClick();
    }

    public class TrendingThemeAdapter extends RecyclerView.Adapter<TrendingThemeAdapter.MyViewHolder> {
        ArrayList<AllHotAppDataBens> arrayList;
        Context context;
        int width;

        /**
         * The context must be an Activity, because the constructor casts it to read the display
         * width and the cast throws otherwise.
         */
        public TrendingThemeAdapter(ArrayList<AllHotAppDataBens> arrayList, Context context) {
            this.arrayList = arrayList;
            this.context = context;
            width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        }

        @Override
        public void onViewDetachedFromWindow(MyViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any animation still running on a row as it leaves the window.
            holder.itemView.clearAnimation();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.skip_d02_adapter, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Any exception here is printed and the row stays as far as it got. A null URL string
            // falls through to the next choice.
            try {
                holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // A marquee scrolls only while its view is selected, so both calls are needed for
                // long names to move.
                holder.txtAppName.setSelected(true);

                // Uses the first URL that ends in .png, .jpg or .webp (checked case-sensitively),
                // trying the primary logo and then the icon; if neither matches, the logo is
                // loaded whatever it ends with. For example, a primary logo of x.gif and an icon
                // of y.webp loads the icon.
                if (arrayList.get(position).getPrimaryLogos() != null && (arrayList.get(position).getPrimaryLogos().endsWith(".png") || arrayList.get(position).getPrimaryLogos().endsWith(".jpg") || arrayList.get(position).getPrimaryLogos().endsWith(".webp"))) {
                    Glide.with(context).asBitmap()
                            .load(arrayList.get(position).getPrimaryLogos())
                            .into(holder.ImgPopularTheme);
                } else if (arrayList.get(position).getIcon() != null && (arrayList.get(position).getIcon().endsWith(".png") || arrayList.get(position).getIcon().endsWith(".jpg") || arrayList.get(position).getIcon().endsWith(".webp"))) {
                    Glide.with(context).load(arrayList.get(position).getIcon()).into(holder.ImgPopularTheme);
                } else {
                    Glide.with(context).asBitmap()
                            .load(arrayList.get(position).getLogo())
                            .into(holder.ImgPopularTheme);
                }
                holder.txtAppName.setText(arrayList.get(position).getAppName());

                holder.LL_Main.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time and opens that entry's package
                        // through CommonArray.getApp.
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

        // The class below includes the UI elements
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
    }

}
