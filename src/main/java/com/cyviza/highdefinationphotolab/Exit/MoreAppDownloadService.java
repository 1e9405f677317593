/*
 * Each start command reads the feed address, then downloads and parses the feed on a new thread.
 * It swaps the parsed lists into CommonArray in place and stops the service whether or not parsing
 * succeeded.
 */
package com.cyviza.highdefinationphotolab.Exit;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.cyviza.highdefinationphotolab.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the promoted-apps feed off the main thread, fills CommonArray's three lists and
 * giftPackageName, then stops itself. The feed is one JSON object holding the three lists under
 * their CommonArray names (each entry's keys are AllHotAppDataBens' field names) and
 * "giftPackageName". Without a server, or on a bad feed, CommonArray stays as it was.
 */
public class MoreAppDownloadService extends Service {

    /** Preference in AppPrefs.USER_PREFS that overrides the feed address of R.string.feed_url. */
    public static final String FEED_URL = "feed_url";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A stored preference wins; without one, the address comes from the string resource.
        final String feedUrl = getSharedPreferences(AppPrefs.USER_PREFS, MODE_PRIVATE).getString(FEED_URL, getString(R.string.feed_url));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // All four values are parsed before any list is touched. A missing key or a bad
                // entry throws before the first replace call, so the lists are not half updated.
                try {
                    JSONObject feed = new JSONObject(download(feedUrl));
                    ArrayList<AllHotAppDataBens> cross = beans(feed.getJSONArray("Cross_platform_data"));
                    ArrayList<AllHotAppDataBens> hot = beans(feed.getJSONArray("allHotAppDataBens"));
                    ArrayList<AllHotAppDataBens> account = beans(feed.getJSONArray("Accountwise_App"));
                    String gift = feed.getString("giftPackageName");
                    replace(CommonArray.Cross_platform_data, cross);
                    replace(CommonArray.allHotAppDataBens, hot);
                    replace(CommonArray.Accountwise_App, account);
                    CommonArray.giftPackageName = gift;
                } catch (Exception e) {
                    Log.e("MoreAppDownloadService", "feed not loaded: " + e);
                }
                // This sits outside the try block, so the service stops after both success and
                // failure.
                stopSelf();
            }
        }).start();
        // With START_NOT_STICKY, the system does not recreate the service after killing it. The
        // feed loads again only on the next startService call.
        return START_NOT_STICKY;
    }

    private static String download(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Connecting and each read are limited to 10 seconds. A stalled server ends in an
        // exception, which run catches, instead of holding the thread.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The body is read in chunks of up to 8192 bytes until read returns -1 at end of
            // stream, and the whole body is kept in memory.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8, whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            // Disconnects after try-with-resources has closed the stream, on both success and
            // exception.
            connection.disconnect();
        }
    }

    /**
     * Each JSON object becomes one bean by reflection: every declared field is set to the string
     * under the same-named key, or to null when the key is absent. A field that cannot take a
     * String makes field.set throw, which aborts the whole feed.
     */
    private static ArrayList<AllHotAppDataBens> beans(JSONArray array) throws Exception {
        ArrayList<AllHotAppDataBens> beans = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            AllHotAppDataBens bean = new AllHotAppDataBens();
            for (Field field : AllHotAppDataBens.class.getDeclaredFields()) {
                field.set(bean, object.has(field.getName()) ? object.getString(field.getName()) : null);
            }
            beans.add(bean);
        }
        return beans;
    }

    /**
     * Clears and refills the list object itself, so other code holding a reference to the same
     * list sees the new entries.
     */
    private static void replace(ArrayList<AllHotAppDataBens> list, ArrayList<AllHotAppDataBens> beans) {
        list.clear();
        list.addAll(beans);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and is only started.
        return null;
    }
}
