/*
 * Lists the Photo Lab folder on external storage and shows the files in a four-column grid, each
 * loaded by Glide into its item view. A tap puts the chosen file in the static Save.fileTosave and
 * then starts ShareActivity, which reads the file from that field.
 */
package com.cyviza.highdefinationphotolab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyviza.highdefinationphotolab.HelpingMaterial.Save;
import com.cyviza.highdefinationphotolab.HelpingMaterial.ShareActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * My creations: the images saved under "Photo Lab", newest first. A tap opens one in the share
 * screen.
 */
public class CreationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        // listFiles returns null when the folder does not exist or cannot be read.
        File[] found = new File(Environment.getExternalStorageDirectory(), "Photo Lab").listFiles();
        // A null listing becomes an empty array, so the grid shows zero items instead of failing.
        final File[] files = found == null ? new File[0] : found;
        // File compares by path name, so reversing it sorts names from last to first. For example,
        // "img_2.jpg" comes before "img_10.jpg", because '2' sorts after '1'.
        Arrays.sort(files, Collections.reverseOrder());

        RecyclerView creationList = findViewById(R.id.creationList);
        creationList.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter holds the array read above and never reads the folder again. Files saved
        // later appear only when the activity is created again.
        creationList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The root of emojis_lay is cast to ImageView when bound, so the root of that
                // layout must be an ImageView.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.emojis_lay, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
                Glide.with(CreationActivity.this).load(files[position]).into((ImageView) holder.itemView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The static field is how ShareActivity learns which file to show, so it
                        // must be set before startActivity.
                        Save.fileTosave = files[position];
                        startActivity(new Intent(CreationActivity.this, ShareActivity.class));
                    }
                });
            }

            @Override
            public int getItemCount() {
                return files.length;
            }
        });
    }
}
