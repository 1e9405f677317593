/*
 * Checks three public helpers in isolation, without starting any activity. getAssestImageArray is
 * given a two-app list and must repeat it in order to the requested length, using new objects.
 * AppPrefs is written through one instance and read back through another. PlaybackStateCompatApi22
 * must build a framework PlaybackState whose fields and extras come from its arguments.
 */
package com.cyviza.highdefinationphotolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.media.session.PlaybackState;
import android.os.Bundle;

import com.cyviza.highdefinationphotolab.Exit.AllHotAppDataBens;
import com.cyviza.highdefinationphotolab.Exit.AppPrefs;
import com.cyviza.highdefinationphotolab.Exit.CommonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** The public helpers: CommonArray.getAssestImageArray, AppPrefs, PlaybackStateCompatApi22. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void assetImageArrayCyclesThroughFreshCopies() {
        ArrayList<AllHotAppDataBens> apps = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            AllHotAppDataBens app = new AllHotAppDataBens();
            app.setAppName(name);
            app.setIcon(name + ".png");
            apps.add(app);
        }
        StringBuilder order = new StringBuilder();
        ArrayList<AllHotAppDataBens> sequence = CommonArray.getAssestImageArray(5, apps);
        for (AllHotAppDataBens app : sequence) order.append(app.getAppName());
        // With 5 slots and 2 apps the result is a, b, a, b, a: index 4 wraps back to the first app
        // (4 mod 2 = 0), with that app's icon.
        assertEquals("ababa", order.toString());
        assertEquals("a.png", sequence.get(4).getIcon());
        // Entries are different objects from the input ones, so changing the result leaves the
        // caller's list untouched.
        assertNotSame(apps.get(0), sequence.get(0));
        // A count of zero with an empty list gives an empty result rather than an error.
        assertTrue(CommonArray.getAssestImageArray(0, new ArrayList<AllHotAppDataBens>()).isEmpty());
    }

    @Test
    public void appPrefsKeepsBothFlagsAndGivesEmptyWhenUnset() {
        AppPrefs prefs = new AppPrefs(App.context());
        // Keys that were never set read back as an empty string, not null.
        assertEquals("", prefs.getads_show_flag());
        assertEquals("", prefs.getAlterNetInter());
        prefs.setads_show_flag("1");
        prefs.setAlterNetInter("interstitial");
        // A second instance reads the values, so the setters persist them instead of only keeping
        // them in the first object.
        AppPrefs again = new AppPrefs(App.context());
        assertEquals("1", again.getads_show_flag());
        assertEquals("interstitial", again.getAlterNetInter());
    }

    @Test
    public void playbackStateIsBuiltWithItsExtras() {
        Bundle extras = new Bundle();
        extras.putString("track", "one");
        // The asserts tie the third argument (20) to the buffered position and the ninth (7) to
        // the active queue item id; the extras bundle is read back through getExtras.
        Object state = PlaybackStateCompatApi22.newInstance(PlaybackState.STATE_PLAYING, 10, 20, 1f,
                PlaybackState.ACTION_PLAY, null, 5, Collections.emptyList(), 7, extras);
        assertEquals(PlaybackState.STATE_PLAYING, ((PlaybackState) state).getState());
        assertEquals(20, ((PlaybackState) state).getBufferedPosition());
        assertEquals(7, ((PlaybackState) state).getActiveQueueItemId());
        assertEquals("one", PlaybackStateCompatApi22.getExtras(state).getString("track"));
    }
}
