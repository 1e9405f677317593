/*
 * Each bind loads the font of the row from its assets path and shows the sample text over the
 * row's background resource. A tap loads the font again by adapter position and sets it on the
 * current sticker when that sticker is a TextSticker; otherwise it shows a toast.
 */
package com.cyviza.highdefinationphotolab.TextFontAdapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.highdefinationphotolab.MainActivity;
import com.cyviza.highdefinationphotolab.R;
import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.TextSticker;

import java.util.ArrayList;

/**
 * Font picker: each row shows its sample text in its font. A tap gives that font to the current
 * text sticker.
 */
public class TextFontAdapter extends RecyclerView.Adapter<TextFontAdapter.FontHolder> {

    Context context;
    ArrayList<Items> items;

    public TextFontAdapter(Context context, ArrayList<Items> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Each call creates a new Typeface from the asset path, once per bind and once per tap.
     * createFromAsset throws when no asset exists at that path.
     */
    private Typeface typeface(int position) {
        return Typeface.createFromAsset(context.getAssets(), items.get(position).getStyle());
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.text_font_lay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontHolder holder, int position) {
        holder.textView.setText(items.get(position).gettext());
        holder.textView.setTypeface(typeface(position));
        // getImage must be a resource id; 0 clears the background.
        holder.textView.setBackgroundResource(items.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FontHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public FontHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.fontText);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current sticker is the static in StickerView. When it is null, the
                    // instanceof test fails and the toast shows too.
                    if (MainActivity.stickerView.getCurrentSticker() instanceof TextSticker) {
                        // Also records this sticker as MainActivity.textSticker, so later edits
                        // reach the one picked up here.
                        MainActivity.textSticker = (TextSticker) MainActivity.stickerView.getCurrentSticker();
                        MainActivity.textSticker.textPaint.setTypeface(typeface(getAdapterPosition()));
                        // Changing the paint does not redraw the view by itself, so the view is
                        // invalidated here.
                        MainActivity.stickerView.invalidate();
                    } else {
                        Toast.makeText(v.getContext(), "Cant Apply font on Drawable", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
