/*
 * Binds each OverlyItems drawable id into the emojisImage view of emojis_lay with Glide. Taps go
 * through onItemClick, which subclasses override to change what a tap does while keeping the same
 * grid. By default the tapped drawable replaces whatever overlay effctsImagevw shows.
 */
package com.cyviza.highdefinationphotolab.OverlyAdapterSettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyviza.highdefinationphotolab.MainActivity;
import com.cyviza.highdefinationphotolab.R;

import java.util.ArrayList;

/**
 * Overlay thumbnails. A tap lays that overlay over the photo in effctsImagevw, whose alpha the
 * overlay slider sets.
 */
public class Shapes_Adapter extends RecyclerView.Adapter<Shapes_Adapter.ImageHolder> {

    ArrayList<OverlyItems> list;
    Context context;

    public Shapes_Adapter(ArrayList<OverlyItems> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /** What a tap on an item does. */
    protected void onItemClick(View view, int drawableId) {
        // Needs MainActivity to have set effctsImagevw. A new overlay replaces the previous one,
        // and the alpha set by the slider on the view stays.
        MainActivity.effctsImagevw.setImageResource(drawableId);
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.emojis_lay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        // Glide loads the resource id directly into the thumbnail.
        Glide.with(context).load(list.get(position).getImageView()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.emojisImage);
            // The listener is set once per holder. It reads the item by its adapter position at
            // click time, so a recycled holder acts on the item it currently shows.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(view, list.get(getAdapterPosition()).getImageView());
                }
            });
        }
    }
}
