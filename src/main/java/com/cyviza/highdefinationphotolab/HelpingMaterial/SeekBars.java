/*
 * Connects MainActivity's two DiscreteSeekBars to visible opacity. One sets the alpha of the
 * effects image view on a 0 to 1 scale, and the other sets the alpha of the selected sticker on a
 * 0 to 255 scale. Each method sets the bar's range and full starting value before it adds the
 * listener.
 */
package com.cyviza.highdefinationphotolab.HelpingMaterial;

import android.content.Context;

import com.cyviza.highdefinationphotolab.MainActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class SeekBars {

    Context context;

    public SeekBars(Context context) {
        this.context = context;

    }

    public void onSeekbardChange() {
        MainActivity.overlyOpacity_SB.setMax(100);
        // Starting at the maximum means the overlay starts fully opaque.
        MainActivity.overlyOpacity_SB.setProgress(100);
        MainActivity.overlyOpacity_SB.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {

            // Read once when the listener is created, after setMax(100), so it stays 100.
            int maxProgress = MainActivity.overlyOpacity_SB.getMax();

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // The float cast avoids integer division; for example, value 50 gives 50 / 100 =
                // 0.5, half transparent.
                float alphaValue = (float) value / maxProgress;
                MainActivity.effctsImagevw.setAlpha(alphaValue);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    public  void onStickerOpacityChangedListenter(){
        // Sticker alpha takes an int from 0 to 255, so the bar uses that range directly with no
        // scaling.
        MainActivity.stickerOpacity_SB.setMax(255);
        MainActivity.stickerOpacity_SB.setProgress(255);
        MainActivity.stickerOpacity_SB.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean b) {
                // With no sticker selected the value is ignored, but the view is still redrawn.
                if (MainActivity.stickerView.getCurrentSticker() != null) {
                    MainActivity.stickerView.getCurrentSticker().setAlpha(value);
                }
                MainActivity.stickerView.invalidate();

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });

    }

}
