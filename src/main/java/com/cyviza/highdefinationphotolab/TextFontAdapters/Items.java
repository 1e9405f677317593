package com.cyviza.highdefinationphotolab.TextFontAdapters;

/**
 * One row of the font or font colour picker: a background (colour resource), a sample text and a
 * font file in assets.
 */
public class Items {

    int image;
    String text;
    String style;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String gettext() {
        return text;
    }

    public void settext(String text) {
        this.text = text;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
