/*
 * Decodes the file in Save.fileTosave, which must be set before this screen starts, into a
 * full-size bitmap for the preview. A tap sends an ACTION_SEND chooser that carries a content URI
 * for the same file, read again from the field at tap time.
 */
package com.cyviza.highdefinationphotolab.HelpingMaterial;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.cyviza.highdefinationphotolab.R;

/**
 * Shows the image in Save.fileTosave and shares it as an image through the app's FileProvider.
 */
public class ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.shareImage)).setImageBitmap(BitmapFactory.decodeFile(Save.fileTosave.getPath()));
        findViewById(R.id.shareButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority must match a provider declared for the package name plus
                // ".fileprovider", and the file must lie under a path that provider covers.
                // Otherwise getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(ShareActivity.this, getPackageName() + ".fileprovider", Save.fileTosave);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Without this grant, the receiving app could not open the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share image"));
            }
        });
    }
}
