/*
 * Binds a list of emoji items to grid cells, loading each item's drawable into the cell with
 * Glide. The list lives in a static field, which Emojis_ImageHolder reads on click to find the
 * emoji that was tapped, so binding and clicking always use the same list.
 */
package com.cyviza.highdefinationphotolab.EmojisAdapterSettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyviza.highdefinationphotolab.OverlyAdapterSettings.OverlyItems;
import com.cyviza.highdefinationphotolab.R;

import java.util.ArrayList;

public class Emojis_adapter  extends RecyclerView.Adapter<Emojis_ImageHolder> {

    /**
     * Shared by all instances: each constructor call replaces it, so the count, the bound images
     * and the holders' clicks follow the most recently created adapter.
     */
    public static ArrayList<OverlyItems> emojisList;

    Context context;

    public Emojis_adapter(ArrayList<OverlyItems> emojisList, Context context) {
        this.emojisList = emojisList;
        this.context = context;
    }

    @NonNull
    @Override
    public Emojis_ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.emojis_lay,parent,false);
        return new Emojis_ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Emojis_ImageHolder holder, int position) {

        // Loads the same resource id that the click handler later turns into a sticker, so the
        // cell shows what a tap will add.
        Glide.with(context).load(emojisList.get(position).getImageView()).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return emojisList.size();
    }
}
