package com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something drawn over the photo in a StickerView. The matrix places it; width and height are its
 * own size before that.
 */
public abstract class Sticker {

    protected final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Draws the sticker at its own origin; StickerView applies the matrix first. */
    protected abstract void drawContent(Canvas canvas);

    /** 0 (transparent) to 255 (opaque). */
    public abstract void setAlpha(int alpha);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** Whether the view point (x, y) falls on this sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    public void moveTo(float left, float top) {
        matrix.setTranslate(left, top);
    }

    public void moveBy(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }
}
