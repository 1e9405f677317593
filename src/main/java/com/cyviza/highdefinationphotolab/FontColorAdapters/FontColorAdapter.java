/*
 * Supplies a horizontal strip of colour swatches to a RecyclerView. Each row is a FontColorHolder
 * inflated from the font_color_holder layout, and its background is set from the resource id
 * stored in the matching Items entry.
 */
package com.cyviza.highdefinationphotolab.FontColorAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.highdefinationphotolab.R;
import com.cyviza.highdefinationphotolab.TextFontAdapters.Items;

import java.util.ArrayList;

public class FontColorAdapter extends RecyclerView.Adapter<FontColorHolder> {
    Context context;
    ArrayList<Items> list = new ArrayList<>();

    public FontColorAdapter(Context context, ArrayList<Items> arrayList) {
        this.context = context;
        this.list = arrayList;
    }

    @NonNull
    @Override
    public FontColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        return new FontColorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.font_color_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontColorHolder holder, int position) {
        // The Items image here is a colour resource id, which RecyclerView_Workings.clrs() fills
        // from R.array.androidcolors, so setBackgroundResource paints the swatch in that colour.
        holder.imageView.setBackgroundResource(list.get(position).getImage());
        holder.imageView.invalidate();
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, so a null list throws here.
        return list.size();
    }
}
