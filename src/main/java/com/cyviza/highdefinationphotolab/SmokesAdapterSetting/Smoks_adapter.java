/*
 * Reuses the grid and binding of Shapes_Adapter and changes only the tap. The tapped drawable
 * becomes a sticker in MainActivity.stickerView instead of the overlay layer.
 */
package com.cyviza.highdefinationphotolab.SmokesAdapterSetting;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cyviza.highdefinationphotolab.MainActivity;
import com.cyviza.highdefinationphotolab.OverlyAdapterSettings.OverlyItems;
import com.cyviza.highdefinationphotolab.OverlyAdapterSettings.Shapes_Adapter;
import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.DrawableSticker;

import java.util.ArrayList;

/**
 * Smoke thumbnails. A tap adds that smoke as a sticker, as the emoji picker does.
 */
public class Smoks_adapter extends Shapes_Adapter {

    public Smoks_adapter(ArrayList<OverlyItems> list, Context context) {
        super(list, context);
    }

    @Override
    protected void onItemClick(View view, int drawableId) {
        // The sticker takes the intrinsic size of the drawable. addSticker centres it and makes it
        // current, so the sticker opacity slider and later taps act on it.
        MainActivity.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(view.getContext(), drawableId)));
    }
}
