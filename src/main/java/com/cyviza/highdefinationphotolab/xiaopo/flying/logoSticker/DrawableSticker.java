/*
 * Wraps a Drawable as a Sticker whose size is the intrinsic width and height of the drawable, and
 * draws it at its own origin.
 */
package com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // The bounds are set once, to the intrinsic size. A drawable without an intrinsic size
        // reports -1, which gives empty bounds.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the drawable changes; alpha runs from 0 to 255.
        drawable.setAlpha(alpha);
    }
}
