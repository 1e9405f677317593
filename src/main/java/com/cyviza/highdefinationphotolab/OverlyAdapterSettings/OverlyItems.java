package com.cyviza.highdefinationphotolab.OverlyAdapterSettings;

/**
 * One picker entry: a drawable resource id (overlay, emoji or smoke).
 */
public class OverlyItems {

    int imageView;

    public OverlyItems(int imageView) {
        this.imageView = imageView;
    }

    public int getImageView() {
        return imageView;
    }
}
