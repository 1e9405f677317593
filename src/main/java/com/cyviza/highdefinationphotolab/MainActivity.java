/*
 * Sets up the editor: it stores its views in the public static fields, then lets
 * RecyclerView_Workings fill the five pickers and SeekBars hook up the two sliders. Those helpers
 * reach the views through the statics, so the assignments must come before them. The add-text
 * button turns the entry into a TextSticker, and Save receives the whole photo area.
 */
package com.cyviza.highdefinationphotolab;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.highdefinationphotolab.HelpingMaterial.RecyclerView_Workings;
import com.cyviza.highdefinationphotolab.HelpingMaterial.Save;
import com.cyviza.highdefinationphotolab.HelpingMaterial.SeekBars;
import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.StickerView;
import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.TextSticker;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Editor. Shows StartActivity.bmp with an overlay layer and stickers over it; the pickers and
 * sliders below reach these views through the static fields.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These statics hold the views of the most recently created MainActivity; each new instance
     * overwrites them.
     */
    public static RecyclerView mFonts_RV, mFontColors_RV, mOverlays_RV, mEmojis_RV, mSmokes_RV;
    public static DiscreteSeekBar overlyOpacity_SB, stickerOpacity_SB;
    public static ImageView effctsImagevw;
    public static StickerView stickerView;
    /**
     * Set to the newest text sticker, or to the text sticker a font tap picked up as the current
     * one.
     */
    public static TextSticker textSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This container is what Save receives; it is final so the click listener can capture it.
        final View photoArea = findViewById(R.id.photoArea);
        ((ImageView) findViewById(R.id.mainImage)).setImageBitmap(StartActivity.bmp);
        effctsImagevw = findViewById(R.id.effctsImagevw);
        stickerView = findViewById(R.id.stickerView);
        mFonts_RV = findViewById(R.id.mFonts_RV);
        mFontColors_RV = findViewById(R.id.mFontColors_RV);
        mOverlays_RV = findViewById(R.id.mOverlays_RV);
        mEmojis_RV = findViewById(R.id.mEmojis_RV);
        mSmokes_RV = findViewById(R.id.mSmokes_RV);
        overlyOpacity_SB = findViewById(R.id.overlyOpacity_SB);
        stickerOpacity_SB = findViewById(R.id.stickerOpacity_SB);

        // Created only after every static field above is assigned, because the pickers and sliders
        // use them.
        RecyclerView_Workings workings = new RecyclerView_Workings(this);
        workings.Fonts();
        workings.fontColors();
        workings.overlays();
        workings.emojiss();
        workings.smokes();
        SeekBars seekBars = new SeekBars(this);
        seekBars.onSeekbardChange();
        seekBars.onStickerOpacityChangedListenter();

        final EditText textInput = findViewById(R.id.textInput);
        findViewById(R.id.addText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty; for example, "   " becomes
                // "" and shows the toast.
                String text = textInput.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Please enter some text", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 30 scaled pixels follow the user's font scale. With a scaledDensity of 3.0 the
                // text is 90 px.
                textSticker = new TextSticker(text, 30 * getResources().getDisplayMetrics().scaledDensity);
                // addSticker centres the sticker and makes it current, so a font tap right after
                // this applies to it.
                stickerView.addSticker(textSticker);
                textInput.setText("");
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new Save for the current photo area.
                new Save(photoArea, MainActivity.this).execute();
            }
        });
    }
}
