package com.cyviza.highdefinationphotolab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.cyviza.highdefinationphotolab.Exit.AppPrefs;
import com.cyviza.highdefinationphotolab.Exit.CommonArray;
import com.cyviza.highdefinationphotolab.Exit.MoreAppDownloadService;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import feedserver.FeedServer;

/** Test helper: starts the app as the system would and follows it from screen to screen. */
final class App {

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * FileProvider keeps its roots in a static cache, while Robolectric gives each test new storage
     * folders: a new process starts with the cache empty.
     */
    static void freshFileProvider() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Empties the process-wide feed lists, as a new process has them. */
    static void resetFeed() {
        CommonArray.Cross_platform_data.clear();
        CommonArray.allHotAppDataBens.clear();
        CommonArray.Accountwise_App.clear();
        CommonArray.giftPackageName = "";
    }

    /** Points the app's feed setting at the given address. */
    static void feedAt(String url) {
        context().getSharedPreferences(AppPrefs.USER_PREFS, Context.MODE_PRIVATE).edit().putString(MoreAppDownloadService.FEED_URL, url).commit();
    }

    static void offline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the feed stand-in on a free port and points the app's feed setting at it. */
    static HttpServer feedServer() throws Exception {
        HttpServer server = FeedServer.start(new File("stubs/feed"), 0);
        feedAt("http://localhost:" + server.getAddress().getPort() + "/feed.json");
        return server;
    }

    /** Launches the manifest's launcher activity. */
    static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        String name = context().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        return start(main.setClassName(context(), name));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the activity that the given one started last. */
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        return start(intent);
    }

    /** Plays the system for the service the activity started, and waits until it stops itself. */
    static void runStartedService(Activity from) throws InterruptedException {
        Intent intent = shadowOf(from.getApplication()).getNextStartedService();
        Service service = Robolectric.buildService(MoreAppDownloadService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        for (int i = 0; i < 200 && !shadowOf(service).isStoppedBySelf(); i++) Thread.sleep(50);
    }

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** From the launcher, through the splash's 6 s, to the screen it opens. */
    static <T extends Activity> T afterSplash(boolean withFeed) throws InterruptedException {
        Activity splash = launch();
        if (withFeed) runStartedService(splash);
        idle(6);
        return next(splash);
    }
}
