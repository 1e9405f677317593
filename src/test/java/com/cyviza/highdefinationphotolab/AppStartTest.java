/*
 * Drives the launcher through the splash under Robolectric in four feed conditions: no server at
 * the feed address, the local feed server, no network, and a feed address that serves an image.
 * Each test checks which activity the splash opens and what the static CommonArray lists and gift
 * name hold afterwards. setUp empties those statics first, so one test's feed never shows up in
 * another. The feed server is stopped in a finally block, so a failing assertion still releases
 * its port.
 */
package com.cyviza.highdefinationphotolab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyviza.highdefinationphotolab.AD.Comman;
import com.cyviza.highdefinationphotolab.Exit.AllHotAppDataBens;
import com.cyviza.highdefinationphotolab.Exit.CommonArray;
import com.cyviza.highdefinationphotolab.Exit.SkipTestingActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, also the README's start command: the launcher (the splash) runs its course and
 * the screen it reaches is printed, without the feed server and with it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        App.resetFeed();
    }

    @Test
    public void withoutFeedServerSplashOpensHome() throws Exception {
        // No server is started for this address; the splash is still expected to open
        // StartActivity, and the hot-app list must stay empty.
        App.feedAt("http://localhost:1/feed.json");
        Activity reached = App.afterSplash(true);
        System.out.println("Without the feed server the app reaches: " + reached.getClass().getSimpleName());
        assertEquals(StartActivity.class, reached.getClass());
        assertTrue(CommonArray.allHotAppDataBens.isEmpty());
    }

    @Test
    public void withFeedServerSplashOpensSkipScreen() throws Exception {
        HttpServer server = App.feedServer();
        try {
            Activity reached = App.afterSplash(true);
            System.out.println("With the feed server the app reaches: " + reached.getClass().getSimpleName()
                    + ", apps: " + (CommonArray.Cross_platform_data.size() + CommonArray.allHotAppDataBens.size() + CommonArray.Accountwise_App.size())
                    + ", gift: " + CommonArray.giftPackageName);
            assertEquals(SkipTestingActivity.class, reached.getClass());
            // The gift package comes from the served feed, so this only holds if the feed was
            // fetched and read.
            assertEquals("com.example.giftgame", CommonArray.giftPackageName);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineSplashStillMovesOn() throws Exception {
        // Asserting online first shows that the later false comes from App.offline and not from
        // the default shadow state.
        assertTrue(Comman.isNetworkConnected(App.context()));
        App.offline();
        assertFalse(Comman.isNetworkConnected(App.context()));
        App.feedAt("http://localhost:1/feed.json");
        // afterSplash(false) runs no started service; the splash must still reach StartActivity
        // after its wait.
        assertEquals(StartActivity.class, App.afterSplash(false).getClass());
    }

    @Test
    public void badFeedLeavesTheListsAsTheyWere() throws Exception {
        // A marker entry put in before the splash; the asserts below require that an unreadable
        // feed leaves it as the list's only entry and leaves the gift name empty.
        AllHotAppDataBens kept = new AllHotAppDataBens();
        CommonArray.allHotAppDataBens.add(kept);
        HttpServer server = App.feedServer();
        try {
            // The same server, but pointed at a PNG, so the service receives bytes that are not
            // feed data.
            App.feedAt("http://localhost:" + server.getAddress().getPort() + "/sketch.png");
            Activity reached = App.afterSplash(true);
            assertEquals(SkipTestingActivity.class, reached.getClass());
            assertEquals(1, CommonArray.allHotAppDataBens.size());
            assertSame(kept, CommonArray.allHotAppDataBens.get(0));
            assertEquals("", CommonArray.giftPackageName);
        } finally {
            server.stop(0);
        }
    }
}
