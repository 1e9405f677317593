/*
 * Tests the editor by building MainActivity around a blank 400 x 500 bitmap placed in
 * StartActivity.bmp and reaching its widgets through MainActivity's static fields. Taps on picker
 * rows, slider moves and synthetic touch events on the static stickerView stand in for the user.
 * The save test waits for the save to finish, then follows the started ShareActivity into the send
 * chooser. The creations test writes PNGs into the same Photo Lab folder that saving uses and
 * checks the list that CreationActivity builds from them.
 */
package com.cyviza.highdefinationphotolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.highdefinationphotolab.HelpingMaterial.Data;
import com.cyviza.highdefinationphotolab.HelpingMaterial.Save;
import com.cyviza.highdefinationphotolab.HelpingMaterial.ShareActivity;
import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.DrawableSticker;
import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.Sticker;
import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.StickerView;
import com.cyviza.highdefinationphotolab.xiaopo.flying.logoSticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The editor's pickers, stickers and sliders; save, share and my creations. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Built fresh for each test in setUp; the tests also use MainActivity's statics, which this
     * activity sets up when it is created.
     */
    MainActivity editor;

    @Before
    public void setUp() throws Exception {
        // Needed before any FileProvider URI is built, as the share step of the save test does.
        App.freshFileProvider();
        // The editor takes its photo from this static field, so it must be set before MainActivity
        // is started; 400 x 500 is the 4:5 shape the crop step produces.
        StartActivity.bmp = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        editor = App.start(new Intent(App.context(), MainActivity.class));
    }

    private static void tap(RecyclerView picker, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // positions visible after setup can be tapped.
        picker.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void touch(int action, float x, float y) {
        // Down time and event time are both 0 and no meta state is set; only the action and
        // coordinates matter to the sticker view.
        MainActivity.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void addText(String text) {
        ((EditText) editor.findViewById(R.id.textInput)).setText(text);
        editor.findViewById(R.id.addText).performClick();
    }

    @Test
    public void showsThePhotoAndAnOverlayWhoseSliderSetsItsAlpha() {
        assertSame(StartActivity.bmp, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.mainImage)).getDrawable()).getBitmap());
        tap(MainActivity.mOverlays_RV, 2);
        // The overlay picked at position 2 must be built from the resource at index 2 of
        // Data.imgs, so the picker order and that array stay in step.
        assertEquals(Data.imgs[2], shadowOf(MainActivity.effctsImagevw.getDrawable()).getCreatedFromResId());
        MainActivity.overlyOpacity_SB.setProgress(40);
        // Progress 40 gives alpha 0.4, i.e. progress divided by 100.
        assertEquals(0.4f, MainActivity.effctsImagevw.getAlpha(), 0.001f);
    }

    @Test
    public void emojiAndSmokeTapsAddStickersThatTapSelectsAndDragMoves() {
        StickerView view = MainActivity.stickerView;
        tap(MainActivity.mEmojis_RV, 0);
        Sticker first = view.getCurrentSticker();
        assertTrue(first instanceof DrawableSticker);
        // Relies on a new sticker covering the view's centre, so a touch there grabs it.
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, cx, cy);
        touch(MotionEvent.ACTION_MOVE, cx - 100, cy);
        // Dragging 100 px left from the centre moves the sticker with the finger, so it now covers
        // the point cx - 100.
        assertTrue(first.contains(cx - 100, cy));
        tap(MainActivity.mEmojis_RV, 1);
        Sticker second = view.getCurrentSticker();
        assertNotSame(first, second);
        touch(MotionEvent.ACTION_DOWN, cx - 100, cy);
        // Touching the first sticker's new place makes it current again, even though the second
        // sticker was added after it.
        assertSame(first, view.getCurrentSticker());
        tap(MainActivity.mSmokes_RV, 0);
        assertTrue(view.getCurrentSticker() instanceof DrawableSticker);
        assertNotSame(first, view.getCurrentSticker());
    }

    @Test
    public void typedTextBecomesStickerThatFontsColoursAndOpacityChange() {
        // Text made only of spaces is refused with a toast and adds no sticker.
        addText("  ");
        assertEquals("Please enter some text", ShadowToast.getTextOfLatestToast());
        assertNull(MainActivity.stickerView.getCurrentSticker());
        // Moved while no sticker is selected; this must not throw, and the later move to 100
        // decides the text's alpha.
        MainActivity.stickerOpacity_SB.setProgress(50);
        addText("Hello");
        TextSticker text = (TextSticker) MainActivity.stickerView.getCurrentSticker();
        tap(MainActivity.mFonts_RV, 3);
        assertNotNull(text.textPaint.getTypeface());
        tap(MainActivity.mFontColors_RV, 2);
        assertEquals(0xFFE53935, text.textPaint.getColor());
        MainActivity.stickerOpacity_SB.setProgress(100);
        // Progress 100 gives paint alpha 100: for stickers the progress goes to setAlpha as is,
        // unlike the overlay slider's 0 to 1 scale.
        assertEquals(100, text.textPaint.getAlpha());

        tap(MainActivity.mEmojis_RV, 0);
        tap(MainActivity.mFontColors_RV, 2);
        // With an emoji sticker current, colour and font taps only show a toast, since only a
        // TextSticker has a paint to change.
        assertEquals("Cant Apply color on Drawable", ShadowToast.getTextOfLatestToast());
        tap(MainActivity.mFonts_RV, 3);
        assertEquals("Cant Apply font on Drawable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesThePhotoAreaAndSharesIt() throws Exception {
        tap(MainActivity.mEmojis_RV, 0);
        editor.findViewById(R.id.save).performClick();
        // The save is awaited: each round sleeps 50 ms, then idle(0) runs the main looper's due
        // tasks so a posted toast can appear, for at most 100 rounds (about 5 s).
        for (int i = 0; i < 100 && !"Successfully Saved".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            App.idle(0);
        }
        assertEquals("Successfully Saved", ShadowToast.getTextOfLatestToast());
        // Save.fileTosave is static; it points at the written PNG inside a folder named Photo Lab.
        assertEquals("Photo Lab", Save.fileTosave.getParentFile().getName());
        assertTrue(Save.fileTosave.length() > 0);
        // After saving, no sticker is left selected in the static handlingSticker, and the editor
        // is finishing.
        assertNull(StickerView.handlingSticker);
        assertTrue(editor.isFinishing());

        ShareActivity share = App.next(editor);
        assertNotNull(((ImageView) share.findViewById(R.id.shareImage)).getDrawable());
        share.findViewById(R.id.shareButton).performClick();
        // The share button starts a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through the app's FileProvider authority, which is why setUp clears
        // that provider's cache.
        assertEquals("com.cyviza.highdefinationphotolab.fileprovider", stream.getAuthority());
    }

    @Test
    public void creationsListSavedImagesAndOpenOneInShareScreen() throws Exception {
        // The same folder name that the save test finds as the parent of Save.fileTosave.
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Lab");
        folder.mkdirs();
        for (String name : new String[]{"1000.png", "2000.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                StartActivity.bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Home is reached without running the feed service, as in AppStartTest's offline case.
        App.feedAt("http://localhost:1/feed.json");
        StartActivity home = App.afterSplash(false);
        home.findViewById(R.id.cration).performClick();
        CreationActivity creations = App.next(home);
        RecyclerView list = creations.findViewById(R.id.creationList);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(list, 1);
        // Position 1 holds 1000.png, so 2000.png is listed first, and the tap sets Save.fileTosave
        // before ShareActivity is started.
        assertEquals(new File(folder, "1000.png"), Save.fileTosave);
        assertEquals(ShareActivity.class.getName(), shadowOf(creations).getNextStartedActivity().getComponent().getClassName());
    }
}
