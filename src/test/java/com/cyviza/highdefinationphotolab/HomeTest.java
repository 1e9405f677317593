/*
 * Tests the home screen, StartActivity, which setUp reaches through the splash with no server at
 * the feed address and empty feed lists. Gallery and camera results are fed in with receiveResult;
 * Home must then ask UCrop for a 4:5 crop, and crop() does UCrop's part by copying the photo to
 * the requested output and returning it. The editor opened next must show the decoded bitmap that
 * Home keeps in StartActivity.bmp. Other tests cover the permission request, the share, rate and
 * creations buttons, and the paths taken offline or after a cancelled pick or a crop error.
 */
package com.cyviza.highdefinationphotolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Home: permissions, share, rate, creations, and the gallery and camera paths into the editor. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A PNG read relative to the working directory; it is both the picked image and the cropped
     * result.
     */
    static final File PHOTO = new File("stubs/feed/sketch.png");

    /** Plays the system gallery: one picked image with its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * A provider registered as test.gallery in the gallery test. query answers any projection
         * or selection with one _data row holding PHOTO's path, and openFile serves the same file
         * read-only; the write methods change nothing.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{PHOTO.getAbsolutePath()});
            return cursor;
        }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(PHOTO, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public String getType(Uri uri) { return "image/png"; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    StartActivity home;

    @Before
    public void setUp() throws Exception {
        App.freshFileProvider();
        App.resetFeed();
        App.feedAt("http://localhost:1/feed.json");
        home = App.afterSplash(true);
        // Drops whatever Home started while being created, so each test's getNextStartedActivity
        // calls see only what its own clicks start.
        shadowOf(home).clearNextStartedActivities();
    }

    /** Answers UCrop's request with a cropped file and returns the screen Home opens then. */
    private MainActivity crop(Intent cropRequest) throws Exception {
        // 69 is UCrop's request code, so Home must have started the crop through UCrop's own
        // startActivityForResult.
        assertEquals(69, shadowOf(home).getNextStartedActivityForResult().requestCode);
        // The crop is fixed at 4:5 with a maximum width of 640.
        assertEquals(4f, cropRequest.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        assertEquals(5f, cropRequest.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        assertEquals(640, cropRequest.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        Uri output = cropRequest.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // UCrop does not run in the test, so the photo is copied to the output URI's path before
        // the result is delivered.
        Files.copy(PHOTO.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Delivered with RESULT_OK and the output URI in UCrop's extra, as UCrop returns it.
        shadowOf(home).receiveResult(cropRequest, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        MainActivity editor = App.next(home);
        assertNotNull(StartActivity.bmp);
        // The editor shows the very bitmap that Home decoded into StartActivity.bmp, not a copy of
        // it.
        assertSame(StartActivity.bmp, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.mainImage)).getDrawable()).getBitmap());
        return editor;
    }

    @Test
    public void opensWithButtonsAndAsksForStorage() {
        // The first permission Home asks for is read access to external storage.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertNotNull(home.findViewById(R.id.main_Gallery));
        assertNotNull(home.findViewById(R.id.main_Camera));
    }

    @Test
    public void galleryPickIsCroppedAndOpensTheEditor() throws Exception {
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        home.findViewById(R.id.main_Gallery).performClick();
        // peek leaves the pick request queued, so the getNext call below can consume it when
        // delivering the result.
        Intent pick = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://test.gallery/images/1")));
        // The crop request is only peeked, so crop() can still take it with
        // getNextStartedActivityForResult.
        Intent cropRequest = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(Uri.parse("content://test.gallery/images/1"), cropRequest.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        crop(cropRequest);

        // A provider with no file path column, such as the app's own FileProvider, is cropped too.
        File picked = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picked.png");
        Files.copy(PHOTO.toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Uri noPathColumn = FileProvider.getUriForFile(home, "com.cyviza.highdefinationphotolab.fileprovider", picked);
        home.findViewById(R.id.main_Gallery).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(noPathColumn));
        // Only the crop request is checked here; this second crop is not completed.
        assertEquals(noPathColumn, shadowOf(home).peekNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    @Test
    public void cameraPhotoGoesThroughTheFileProviderAndCrop() throws Exception {
        // The camera path is taken with the network off.
        App.offline();
        home.findViewById(R.id.main_Camera).performClick();
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.cyviza.highdefinationphotolab.fileprovider", output.getAuthority());
        // Writes the photo where Home's mCurrentPhotoPath says the capture goes, as a camera app
        // would for EXTRA_OUTPUT.
        Files.copy(PHOTO.toPath(), new File(home.mCurrentPhotoPath).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // A camera that writes to EXTRA_OUTPUT returns no data intent, so Home must find the photo
        // through its own stored path.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        Intent cropRequest = shadowOf(home).peekNextStartedActivityForResult().intent;
        // The crop input is the same FileProvider URI that the camera was given.
        assertEquals(output, cropRequest.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        crop(cropRequest);
    }

    @Test
    public void offlinePickerCancelledDoesNothingAndCropErrorShowsToast() {
        App.offline();
        home.findViewById(R.id.main_Gallery).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A cancelled pick starts nothing further.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
        // onActivityResult is called directly with UCrop's error code: the toast shows the message
        // of the Throwable in UCrop.EXTRA_ERROR.
        home.onActivityResult(69, UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, new RuntimeException("bad crop")));
        assertEquals("bad crop", ShadowToast.getTextOfLatestToast());
        home.onActivityResult(69, UCrop.RESULT_ERROR, new Intent());
        // Without that extra the toast falls back to a fixed text.
        assertEquals("UnExpected Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensChooserWithTheAppText() {
        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text carries the store link, identified by the app's package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.cyviza.highdefinationphotolab"));
    }

    @Test
    public void rateOpensStoreOrToastsWithoutStore() {
        home.findViewById(R.id.ratus).performClick();
        assertEquals("market://details?id=com.cyviza.highdefinationphotolab", shadowOf(home).getNextStartedActivity().getDataString());
        // With checkActivities on, Robolectric throws ActivityNotFoundException when nothing
        // resolves the intent, so this second click takes Home's no-store path.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.ratus).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void creationsOpensCreationActivityOnlineAndOffline() {
        home.findViewById(R.id.cration).performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        App.offline();
        home.findViewById(R.id.cration).performClick();
        // The creations button opens the same screen whether or not a network is present.
        assertEquals(CreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
