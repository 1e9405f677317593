/*
 * Turns a tap on a colour swatch into a new text colour for the sticker now selected in
 * MainActivity's shared stickerView. The holder's adapter position is used as an index into
 * R.array.androidcolors, the same array the adapter's items were built from. Taps while a non-text
 * sticker (or none) is selected only show a toast.
 */
package com.cyviza.highdefinationphotolab.FontColorAdapters;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.highdefinationphotolab.MainActivity;
import com.cyviza.highdefinationphotolab.R;
import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.TextSticker;

public class FontColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView imageView;

    public FontColorHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.fontColorHolder);

        imageView.invalidate();
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // instanceof is false for null, so tapping with no sticker selected falls to the toast
        // branch.
        if (MainActivity.stickerView.getCurrentSticker() instanceof TextSticker) {
            MainActivity.textSticker = (TextSticker) MainActivity.stickerView.getCurrentSticker();

            TypedArray typedArray = v.getContext().getResources().obtainTypedArray(R.array.androidcolors);
            // The row index doubles as the colour index; this only matches while the adapter list
            // is built from R.array.androidcolors in the same order, and 0 (transparent) is
            // returned if the entry has no colour.
            int color = typedArray.getColor(getAdapterPosition(), 0);
            // A TypedArray must be recycled once read; the colour int is already copied out.
            typedArray.recycle();
            MainActivity.textSticker.textPaint.setColor(color);

            // Changing the paint does not redraw by itself, so the sticker view is invalidated to
            // show the new colour.
            MainActivity.stickerView.invalidate();
        } else {
            Toast.makeText(v.getContext(), "Cant Apply color on Drawable", Toast.LENGTH_LONG).show();
        }

    }
}
