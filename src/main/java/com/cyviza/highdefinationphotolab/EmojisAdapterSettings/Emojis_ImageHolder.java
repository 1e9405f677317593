/*
 * Each emoji cell holds one image, and tapping it turns that emoji's drawable into a new sticker
 * on MainActivity's shared sticker view, then redraws that view. The click reads Emojis_adapter's
 * static list, so the adapter must have set that list before any tap.
 */
package com.cyviza.highdefinationphotolab.EmojisAdapterSettings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.highdefinationphotolab.MainActivity;
import com.cyviza.highdefinationphotolab.R;
import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.DrawableSticker;

public class Emojis_ImageHolder  extends RecyclerView.ViewHolder {

    ImageView imageView;
    public Emojis_ImageHolder(@NonNull View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.emojisImage);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getImageView() is passed as a drawable resource id, and the position is read at
                // tap time rather than bind time.
                MainActivity.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(view.getContext(), Emojis_adapter.emojisList.get(getAdapterPosition()).getImageView())));
                MainActivity.stickerView.invalidate();

            }
        });
    }
}
