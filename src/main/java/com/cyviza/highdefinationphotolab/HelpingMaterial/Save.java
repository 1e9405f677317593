/*
 * Saves a snapshot of a view as a PNG under the "Photo Lab" folder of external storage, then opens
 * ShareActivity. The bitmap is captured in the constructor, written in doInBackground behind a
 * progress dialog, and the result text is shown as a toast in onPostExecute. The static fileTosave
 * holds the path of the last file written, so other screens can read it. The context must be an
 * Activity, because it is cast and finished at the end.
 */
package com.cyviza.highdefinationphotolab.HelpingMaterial;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Save extends AsyncTask<Void, Void, String> {

    private View imageView;
    Context context;
    private ProgressDialog progressDialog;
    private Bitmap imageToSave;
    public static File fileTosave;


    /**
     * The drawing cache is captured when the task is built, so later changes to the view do not
     * reach the saved file.
     */
    public Save(View imageView, Context context) {
        this.context = context;
        this.imageView = imageView;
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();
        imageToSave = imageView.getDrawingCache();
    }

    @Override
    public void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Processing...");
        progressDialog.show();
    }

    @Override
    public String doInBackground(Void... params) {

        File filePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Photo Lab");
        if (!filePath.exists()) {
            filePath.mkdir();
        }
        // The current time in milliseconds gives each save its own file name, for example
        // "1700000000000.png".
        fileTosave = new File(filePath, System.currentTimeMillis() + ".png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(fileTosave);
            try {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                imageToSave.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            // Clears the shared selection so that no sticker stays marked as handled after saving.
            StickerView.handlingSticker = null;

            context.startActivity(new Intent(context, ShareActivity.class));

            // The returned string becomes the toast text; on an IOException the exception message
            // is shown instead.
            return "Successfully Saved";
        } catch (IOException e) {
            return e.getMessage();
        }
    }

    @Override
    public void onPostExecute(String s) {
        progressDialog.dismiss();
        Toast.makeText(imageView.getContext(), s, Toast.LENGTH_SHORT).show();
        // The media scan lets the gallery list the new file.
        imageView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fileTosave)));
        // Drops the cached bitmap made in the constructor.
        imageView.setDrawingCacheEnabled(false);
        ((Activity) context).finish();


    }


}
