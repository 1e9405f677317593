/*
 * Renders one string as a sticker; measuring, drawing and alpha all go through the public
 * textPaint, which starts black at the given size, so colour or typeface changes made to it show
 * on the next draw.
 */
package com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;

/**
 * A line of text drawn with textPaint, which the editor recolours and gives fonts.
 */
public class TextSticker extends Sticker {

    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final String text;

    public TextSticker(String text, float textSize) {
        this.text = text;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
    }

    @Override
    public int getWidth() {
        return (int) Math.ceil(textPaint.measureText(text));
    }

    @Override
    public int getHeight() {
        return (int) Math.ceil(textPaint.getFontSpacing());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Drawing at y = -ascent places the glyph tops at the box's top edge, because ascent is
        // negative.
        canvas.drawText(text, 0, -textPaint.ascent(), textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }
}
