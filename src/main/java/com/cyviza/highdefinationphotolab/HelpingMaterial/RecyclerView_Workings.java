/*
 * Wires MainActivity's static RecyclerViews (fonts, font colours, overlays, emojis and smokes) to
 * their adapters, each with a horizontal LinearLayoutManager. Each setup method builds its item
 * list from one of the data methods below: font file names, colour resource ids from
 * R.array.androidcolors, or drawable ids from the arrays in Data. MainActivity's RecyclerView
 * fields must already be set before any setup method is called, since they are read directly. The
 * stored Context supplies resources and is handed to every adapter.
 */
package com.cyviza.highdefinationphotolab.HelpingMaterial;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyviza.highdefinationphotolab.EmojisAdapterSettings.Emojis_adapter;
import com.cyviza.highdefinationphotolab.FontColorAdapters.FontColorAdapter;
import com.cyviza.highdefinationphotolab.MainActivity;
import com.cyviza.highdefinationphotolab.OverlyAdapterSettings.OverlyItems;
import com.cyviza.highdefinationphotolab.OverlyAdapterSettings.Shapes_Adapter;
import com.cyviza.highdefinationphotolab.R;
import com.cyviza.highdefinationphotolab.SmokesAdapterSetting.Smoks_adapter;
import com.cyviza.highdefinationphotolab.TextFontAdapters.Items;
import com.cyviza.highdefinationphotolab.TextFontAdapters.TextFontAdapter;

import java.util.ArrayList;

public class RecyclerView_Workings {

    /**
     * Receives every colour resource id read by clrs(); it is never cleared, so each call to
     * clrs() appends the full set again.
     */
    ArrayList<Integer> color = new ArrayList<>();

    Context context;

    public RecyclerView_Workings(Context context) {
        this.context = context;
    }

    /**
     * Builds the font list first, then sets the layout manager and adapter; each call replaces
     * whatever adapter the view held.
     */
    public void Fonts() {

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context);

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        TextFontAdapter textFontAdapter =
                new TextFontAdapter(context, optiongendata());
        MainActivity.mFonts_RV.setLayoutManager(linearLayoutManager);

        MainActivity.mFonts_RV.setAdapter(textFontAdapter);
    }

    public void fontColors() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        MainActivity.mFontColors_RV.setLayoutManager(linearLayoutManager);
        MainActivity.mFontColors_RV.setAdapter(new FontColorAdapter(context, clrs()));
    }

    //Effects
    public void overlays() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        MainActivity.mOverlays_RV.setLayoutManager(linearLayoutManager);
        MainActivity.mOverlays_RV.setAdapter(new Shapes_Adapter(overlaysArray(), context));
    }

    public void emojiss() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        MainActivity.mEmojis_RV.setLayoutManager(linearLayoutManager);
        MainActivity.mEmojis_RV.setAdapter(new Emojis_adapter(emojisArray(), context));
    }

    public void smokes() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        MainActivity.mSmokes_RV.setLayoutManager(linearLayoutManager);
        MainActivity.mSmokes_RV.setAdapter(new Smoks_adapter(smokesAray(), context));
    }


    //Font Color Adapter
    public ArrayList<Items> clrs() {
        ArrayList<Items> items = new ArrayList<>();
        // The string array is read only for its length; the ids come from the TypedArray of the
        // same resource, so both have the same number of entries.
        String[] s = context.getResources().getStringArray(R.array.androidcolors);
        TypedArray colorArray = context.getResources().obtainTypedArray(R.array.androidcolors);
        for (int i = 0; i < s.length; i++) {
            // getResourceId gives the id of the referenced colour resource, or 0 if the entry is a
            // literal value rather than a reference. FontColorHolder reads the colour value
            // separately by position.
            int resId = colorArray.getResourceId(i, 0);
            color.add(resId);
            Items item = new Items();
            item.setImage(resId);
            // Colour items carry no label, only a swatch.
            item.settext("");
            items.add(item);
        }
        colorArray.recycle();
        return items;
    }

    //Font Adapter
    public ArrayList<Items> optiongendata() {

        ArrayList<Items> items = new ArrayList<>();
        // Produces exactly 99 entries, indices 0 to 98, so the font files are expected to be named
        // f0.ttf through f98.ttf; for example, i = 7 gives "f7.ttf".
        for (int i = 0; i < 99; i++) {

            Items item = new Items();
            // Every font row shares the same light background, with the sample word "Text" drawn
            // in its own font.
            item.setImage(R.color.cardview_light_background);
            item.setStyle("f" + i + ".ttf");
            item.settext("Text");
            items.add(item);
        }
        return items;
    }

    public ArrayList<OverlyItems> overlaysArray() {

        ArrayList<OverlyItems> overlyItems = new ArrayList<>();

        // Each drawable id in Data.imgs becomes one OverlyItems, in array order, and the result is
        // shown by Shapes_Adapter in overlays().
        for (int i : Data.imgs) {

            overlyItems.add(new OverlyItems(i));
        }
        return overlyItems;
    }

    public ArrayList<OverlyItems> emojisArray() {
        ArrayList<OverlyItems> emoji = new ArrayList<>();
        // Same wrapping as overlaysArray(), taken from Data.emojis for Emojis_adapter.
        for (int i : Data.emojis) {

            emoji.add(new OverlyItems(i));
        }
        return emoji;
    }

    public ArrayList<OverlyItems> smokesAray() {
        ArrayList<OverlyItems> smoke = new ArrayList<>();
        // Same wrapping again, taken from Data.smokesArray for Smoks_adapter.
        for (int i : Data.smokesArray) {

            smoke.add(new OverlyItems(i));
        }
        return smoke;
    }
}
