/*
 * Home screen that lets the user pick a photo from the gallery or take one with the camera, crop
 * it to 4:5 with UCrop, decode the result into the static bmp field and open MainActivity. Each
 * action first checks the network; online it waits for AllAdCommonClass.AdShowActivityQue to call
 * back before going on, offline it goes on at once. Gallery and camera replies both arrive with
 * request code 1, so the static isGalleryPick and isCameraPick flags set before launching decide
 * which branch of onActivityResult handles them, and the crop reply then returns under
 * UCrop.REQUEST_CROP. Back opens an exit dialog whose Yes button unlocks after a countdown.
 */
package com.cyviza.highdefinationphotolab;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.cyviza.highdefinationphotolab.AD.AllAdCommonClass;
import com.cyviza.highdefinationphotolab.AD.Comman;
import com.cyviza.highdefinationphotolab.AD.CommonAds;
import com.cyviza.highdefinationphotolab.Exit.CommonArray;
import com.cyviza.highdefinationphotolab.Exit.ExitTestingActivity;
import com.cyviza.highdefinationphotolab.HelpingMaterial.Utility;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class StartActivity extends AppCompatActivity {
        /**
         * Same value as the literal 1 used by pickImageFromGallery, so the request code alone
         * cannot tell the two replies apart.
         */
        private static final int REQUEST_IMAGE_CAPTURE = 1;
       ImageView gift, share, more, ratus, cration;
        ImageView mGallery, mCamera;

        String mCurrentPhotoPath;
        /**
         * Written just before each picker starts; onActivityResult checks these together with the
         * request code to know whether the reply came from the gallery or the camera. Setting one
         * always clears the other.
         */
        public static boolean isGalleryPick = false;
        public static boolean isCameraPick = false;
        public static boolean isCropRequested = false;
        /**
         * Static, so the decoded image outlives this activity instance; onActivityResult fills it
         * first with the raw pick and, after cropping, with the cropped image just before
         * MainActivity starts.
         */
        public static Bitmap bmp;
        public static Bitmap mBitmap;
        /**
         * Kept in a field because the camera reply is read from this URI rather than from the
         * result Intent, which the camera branch of onActivityResult does not require to be
         * non-null.
         */
        public Uri photoURI;
        Uri image_selected_Uri;
        Uri selectedImage;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_start);
            AllAdCommonClass.AdSplashRequestQue(StartActivity.this);
            CommonAds.NativeAdd(this, findViewById(R.id.nativeAdContainer), findViewById(R.id.img), findViewById(R.id.imgBLur));
            cration = findViewById(R.id.cration);
            gift = findViewById(R.id.gift);
            share = findViewById(R.id.share);
            more = findViewById(R.id.more);
            ratus = findViewById(R.id.ratus);
            RelativeLayout add = findViewById(R.id.add);

            Glide.with(getApplicationContext()).load(R.raw.y).into(gift);

            // Shares plain text that names the app and its store listing by a fixed package id,
            // through a chooser so the user picks the target app.
            share.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, StartActivity.this.getResources().getString(R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + "com.cyviza.highdefinationphotolab" + "\n\n");
                    StartActivity.this.startActivity(Intent.createChooser(sendIntent, "choose one"));
                }
            });
            ratus.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The market: scheme needs an installed store app; without one startActivity
                    // throws ActivityNotFoundException and a toast is shown instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + StartActivity.this.getPackageName()));
                    try {
                        StartActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(StartActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                    }
                }
            });

            more.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });

            gift.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CommonArray.getApp(StartActivity.this, CommonArray.giftPackageName);
                }
            });
            cration.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (Comman.isNetworkConnected(StartActivity.this)) {
                        AllAdCommonClass.AdShowActivityQue(StartActivity.this, new AllAdCommonClass.MyListener() {
                            public void callback() {
                                Intent intent = new Intent(StartActivity.this.getApplicationContext(), CreationActivity.class);
                                StartActivity.this.startActivity(intent);
                            }
                        });
                        // Returning here keeps the direct start below from opening
                        // CreationActivity a second time; online, only the ad callback opens it.
                        return;
                    }
                    Intent intent = new Intent(StartActivity.this.getApplicationContext(), CreationActivity.class);
                    StartActivity.this.startActivity(intent);
                }
            });

            new Utility();
            // Read access is asked for only when write is not granted, checkPermissionContects
            // returns true for write, and read is not granted either.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (Utility.checkPermissionContects(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Utility.checkPermissionContects(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }

            mGallery = findViewById(R.id.main_Gallery);
            mGallery.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Online, the flags are set and the picker opened only once the ad callback
                    // runs, so nothing happens until then.
                    if (Comman.isNetworkConnected(StartActivity.this)) {
                        AllAdCommonClass.AdShowActivityQue(StartActivity.this, new AllAdCommonClass.MyListener() {
                            @Override
                            public void callback() {
                                isGalleryPick = true;
                                isCameraPick = false;
                                pickImageFromGallery();
                            }
                        });
                    } else {
                        isGalleryPick = true;
                        isCameraPick = false;
                        pickImageFromGallery();
                    }
                }
            });

            mCamera = findViewById(R.id.main_Camera);
            mCamera.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (Comman.isNetworkConnected(StartActivity.this)) {
                        AllAdCommonClass.AdShowActivityQue(StartActivity.this, new AllAdCommonClass.MyListener() {
                            @Override
                            public void callback() {
                                isCameraPick = true;
                                isGalleryPick = false;
                                dispatchTakePictureIntent();
                            }
                        });
                    } else {
                        isCameraPick = true;
                        isGalleryPick = false;
                        dispatchTakePictureIntent();
                    }
                }
            });
        }

    public void pickImageFromGallery() {
        // ACTION_PICK on the external images collection returns the chosen item's content URI as
        // the result Intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra("return-data", true);
        // Request code 1 matches REQUEST_IMAGE_CAPTURE, so isGalleryPick is what marks this reply
        // as a gallery pick.
        startActivityForResult(intent, 1);
    }

    public void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            // If the file cannot be created, the exception message is shown and the camera is not
            // launched.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority is the package name plus .fileprovider; it must match a FileProvider
        // declared for this app, or getUriForFile throws IllegalArgumentException.
        this.photoURI = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", photoFile);
        takePictureIntent.putExtra("return-data", true);
        // The full-size capture is written to this URI.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, this.photoURI);
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
    }

        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled pick or a null Intent skips the crop entirely.
            if (isGalleryPick && requestCode == 1 && resultCode == RESULT_OK && data != null) {
                selectedImage = data.getData();
                // Looks up the legacy DATA path column for the picked item; the crop below works
                // from the content URI, not from this path.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // Providers without a file path column, or a null cursor, still go on to the crop.
                if (cursor != null) {
                    try {
                        // getColumnIndex gives -1 for a missing column and moveToFirst gives false
                        // for no rows; either case skips the read.
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            cursor.getString(columnIndex);
                        }
                    } finally {
                        // The cursor is closed even if reading it throws.
                        cursor.close();
                    }
                }
                // Cleared first so a failed decode leaves bmp null rather than an earlier image;
                // the error is only printed and the crop still starts.
                bmp = null;
                try {
                    bmp = getBitmapFromUri(selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Each crop writes to a new UUID-named JPEG in the cache directory. The result is
                // fixed at 4:5 and scaled down to at most 640 on a side, so a crop at the limit
                // comes out 512 wide by 640 tall.
                UCrop.of(selectedImage, Uri.fromFile(new File(getCacheDir(), UUID.randomUUID() + ".jpeg"))).withAspectRatio(4.0f, 5.0f).withMaxResultSize(640, 640).start(this);
            }
            // No data check here: with EXTRA_OUTPUT the image is at photoURI and the result Intent
            // may carry nothing.
            if (isCameraPick && requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
                bmp = null;
                try {
                    bmp = getBitmapFromUri(this.photoURI);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                UCrop.of(this.photoURI, Uri.fromFile(new File(getCacheDir(), UUID.randomUUID() + ".jpeg"))).withAspectRatio(4.0f, 5.0f).withMaxResultSize(640, 640).start(this);
            }
            // A crop result with data decodes the cropped file and then opens MainActivity. Online,
            // both steps wait for the ad callback.
            if (requestCode == UCrop.REQUEST_CROP && resultCode != UCrop.RESULT_ERROR && data != null) {
                this.image_selected_Uri = data.getData();
                // getOutput returns the destination URI given to UCrop.of, the cache file that now
                // holds the cropped image.
                this.image_selected_Uri = UCrop.getOutput(data);
                if (Comman.isNetworkConnected(this)) {
                    AllAdCommonClass.AdShowActivityQue(this, new AllAdCommonClass.MyListener() {
                        @Override
                        public void callback() {
                            try {
                                // If decoding throws, the exception message is shown and
                                // MainActivity is not started.
                                StartActivity.bmp = getBitmapFromUri(StartActivity.this.image_selected_Uri);
                                startActivity(new Intent(StartActivity.this, MainActivity.class));
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(StartActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    try {
                        bmp = getBitmapFromUri(this.image_selected_Uri);
                        startActivity(new Intent(this, MainActivity.class));
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            // Checked for any request whose result code equals UCrop.RESULT_ERROR; when no error
            // is attached, a generic message is shown instead.
            if (resultCode == UCrop.RESULT_ERROR) {
                Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    Toast.makeText(this, "" + cropError.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "UnExpected Error", Toast.LENGTH_SHORT).show();
                }
            }
        }

    private void handleError(Intent intent) {
    }

    private void handleCrop(Intent intent) {
        // Unlike the crop branch of onActivityResult, this starts MainActivity even when decoding
        // fails, leaving bmp as it was.
        Uri resultUri = UCrop.getOutput(intent);
        if (resultUri != null) {
            try {
                bmp = getBitmapFromUri(resultUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    private void startCrop(Uri uri) {
    }

    private File createImageFile() throws IOException {
        // The capture goes under the app-specific Pictures directory, which the FileProvider must
        // expose for getUriForFile to succeed.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile adds a unique part between prefix and suffix, so two captures in the same
        // second still get distinct files; mCurrentPhotoPath records the absolute path.
        File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        this.mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

        /**
         * Decodes the image behind uri at full size. A failure to open the descriptor or to decode
         * the image surfaces as IOException, which every caller here catches and prints.
         */
        public Bitmap getBitmapFromUri(Uri uri) throws IOException {
            // Opened read-only through the ContentResolver, which handles both the content URIs
            // from the pickers and the file URI that UCrop writes to.
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            try {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                FileOutputStream out = new FileOutputStream(fileDescriptor);
                try {
                    // A null result means the data could not be decoded as an image.
                    Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
                    if (image == null) {
                        throw new IOException("Unable to decode image");
                    }
                    image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    return image;
                } finally {
                    out.close();
                }
            } finally {
                parcelFileDescriptor.close();
            }
        }

        public void onBackPressed() {
            // Replaces the default back behaviour with an exit dialog; setCancelable(false) keeps
            // back presses and outside taps from closing it, so only its buttons do.
            final Dialog dialog = new Dialog(this, R.style.DialogTheme);
            dialog.setContentView(R.layout.exit_dailog);
            dialog.setCancelable(false);
            CommonAds.NativeAdd(this, dialog.findViewById(R.id.nativeAdContainer), dialog.findViewById(R.id.img), dialog.findViewById(R.id.imgBLur));
            Button btnYes = dialog.findViewById(R.id.btnYes);
            Button btnNo = dialog.findViewById(R.id.btnNo);
            ImageView ratingbarLay = dialog.findViewById(R.id.ratingbar1);
            Glide.with(getApplicationContext()).load(R.raw.s_rating).into(ratingbarLay);
            // Yes stays disabled for the 6000 ms countdown. onTick shows whole seconds by integer
            // division, so 4999 ms left shows 4, and onFinish restores the label and enables the
            // button.
            btnYes.setEnabled(false);
            new CountDownTimer(6000, 1000) {
                public void onTick(long l) {
                    btnYes.setText(l / 1000 + "");
                }

                public void onFinish() {
                    btnYes.setText("Yes");
                    btnYes.setEnabled(true);
                }
            }.start();

            RelativeLayout rlAdv = dialog.findViewById(R.id.ad_view);
            // Tapping the rating image opens the store page; with no app to handle market: URIs, a
            // toast is shown.
            ratingbarLay.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        StartActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + StartActivity.this.getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(StartActivity.this.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });

            btnYes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (Comman.isNetworkConnected(StartActivity.this)) {
                        AllAdCommonClass.AdShowActivityQue(StartActivity.this, new AllAdCommonClass.MyListener() {
                            public void callback() {
                                // Same three-list rule as the splash: all empty dismisses the
                                // dialog and calls finishAffinity, which finishes this activity
                                // and those below it in the task that share its affinity;
                                // otherwise ExitTestingActivity opens and the dialog closes.
                                if (CommonArray.Cross_platform_data.size() == 0 && CommonArray.allHotAppDataBens.size() == 0 && CommonArray.Accountwise_App.size() == 0) {
                                    dialog.dismiss();
                                    StartActivity.this.finishAffinity();
                                } else {
                                    StartActivity.this.startActivity(new Intent(StartActivity.this, ExitTestingActivity.class));
                                    StartActivity.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                    dialog.dismiss();
                                }
                            }
                        });
                    } else if (CommonArray.Cross_platform_data.size() == 0 && CommonArray.allHotAppDataBens.size() == 0 && CommonArray.Accountwise_App.size() == 0) {
                        dialog.dismiss();
                        StartActivity.this.finishAffinity();
                    } else {
                        StartActivity.this.startActivity(new Intent(StartActivity.this, ExitTestingActivity.class));
                        StartActivity.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                        dialog.dismiss();
                    }
                }
            });

            btnNo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
