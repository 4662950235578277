package com.gartelio.screenshotcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.gartelio.screenshotcapture.ADStrucher.AdsBannerUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsLoadUtil;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.ADStrucher.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * The ad layer always lets the app go on: one callback per request, on the UI thread, whether the
 * unit is off, the device is offline or the load fails (every load fails through the stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String UNIT = "ca-app-pub-3940256099942544/1033173712";

    /** Records each callback and whether it ran on the UI thread. */
    static class Calls implements AdsLoadUtil.FullscreenAds, AdsBannerUtils.AdsInterface {
        final List<String> list = Collections.synchronizedList(new ArrayList<>());

        public void nextActivity() {
            list.add("next" + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off UI"));
        }

        public void loadToFail() {
            list.add("fail" + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off UI"));
        }
    }

    @Test
    public void fullscreenAndBannerCallBackOnceOnTheUiThread() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        String[][] requests = {{"11", "online"}, {UNIT, "offline"}, {UNIT, "online"}};
        for (String[] c : requests) {
            shadowOf(cm).setActiveNetworkInfo(c[1].equals("online") ? online : null);
            String unit = c[0];
            String what = unit + " " + c[1];
            assertOneFailure(what + " callAdMobAds", calls -> new AdsLoadUtil(activity).callAdMobAds(unit, activity, calls));
            assertOneFailure(what + " callAdMobAdsSplash", calls -> new AdsLoadUtil(activity).callAdMobAdsSplash(unit, activity, calls));
            FrameLayout container = new FrameLayout(activity);
            assertOneFailure(what + " callAdMobBanner", calls -> new AdsBannerUtils(activity).callAdMobBanner(container, unit, activity, calls));
            // Only a request puts a banner view into the container.
            assertEquals(what, c == requests[2] ? 1 : 0, container.getChildCount());
        }
    }

    /** Requests from a worker thread, so a callback made in place would run off the UI thread. */
    private static void assertOneFailure(String what, Consumer<Calls> request) throws Exception {
        Calls calls = new Calls();
        Thread worker = new Thread(() -> request.accept(calls));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(what, Collections.singletonList("fail"), calls.list);
    }

    @Test
    public void appOpenCallsBackWithNoAdLoaded() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.setupActivity(Activity.class);
        try {
            AdsVariable.new_appOpen = UNIT;
            MyApplication.appOpenAdManager.loadAd(app);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(MyApplication.appOpenAdManager.isFaildLoadingAd());
            assertFalse(MyApplication.appOpenAdManager.isAdAvailable());
            int[] completed = {0};
            app.showAdIfAvailable(activity, () -> completed[0]++);
            assertEquals(1, completed[0]);

            // Switched off: a failed load at once, with no request.
            MyApplication.appOpenAdManager.isFaildLoadingAd = false;
            AdsVariable.new_appOpen = "11";
            MyApplication.appOpenAdManager.loadAd(app);
            assertTrue(MyApplication.appOpenAdManager.isFaildLoadingAd());
        } finally {
            AdsVariable.new_appOpen = "11";
        }
    }
}
