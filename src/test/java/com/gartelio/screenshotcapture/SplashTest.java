/*
 * Runs SplashActivity and AdsSplashUtils against a MockWebServer that answers the settings
 * request. The tests check that fetched settings land in SharedPreferences and static fields, that
 * they are read back when offline, and that an error answer, no server or refused consent still
 * lead to HomeActivity. startSplash builds the splash and polls for the next started activity,
 * because the fetch answers on another thread. Each test starts the server itself on the fixed
 * port, and stop shuts it down afterwards.
 */
package com.gartelio.screenshotcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.gartelio.screenshotcapture.ADStrucher.AdsSplashUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The splash as launched: it fetches its settings from ads_settings_link
 * (http://127.0.0.1:8089/settings.txt), served here by MockWebServer on that port.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh server.
     */
    MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        // Frees the fixed port for the next test.
        server.shutdown();
    }

    /** Starts the splash and waits (the answer comes on OkHttp's thread) for the screen it opens. */
    private String startSplash() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // Up to 200 rounds of a 50 ms real sleep plus one second of looper time, so both the
        // network thread and any delayed splash steps can finish; returns null if nothing was
        // started.
        for (int i = 0; i < 200 && (next = shadowOf(app).getNextStartedActivity()) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void settingsFromTheServerAreCachedAndReadBackOffline() throws Exception {
        // An entry with an empty value or no '$' keeps the cached value.
        server.enqueue(new MockResponse().setBody("new_banner_main$unit-main#new_HomeAdFlagOnline$0#new_banner_screenshot$#new_pubId#\nnew_native_bg_color$112233#new_fullscreen_Splash$unit-splash#"));
        // Started after enqueueing, so the first request gets this body.
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        assertEquals(HomeActivity.class.getName(), startSplash());
        assertEquals("/settings.txt", server.takeRequest().getPath());
        SharedPreferences cache = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);
        // The colour is stored with a leading '#' added; the two keys left alone hold "11", the
        // same value new_banner_main has after the failed fetch in the next test.
        for (String[] kv : new String[][]{{"new_banner_main", "unit-main"}, {"new_HomeAdFlagOnline", "0"}, {"new_native_bg_color", "#112233"}, {"new_banner_screenshot", "11"}, {"new_pubId", "11"}}) {
            assertEquals(kv[1], cache.getString(kv[0], null));
        }
        assertEquals("#112233", AdsVariable.new_native_bg_color);
        assertEquals("0", HomeActivity.new_HomeAdFlagOnline);

        // Offline, a second start reads them back from the cache.
        AdsVariable.new_banner_main = AdsVariable.new_native_bg_color = AdsVariable.new_HomeAdFlagOnline = HomeActivity.new_HomeAdFlagOnline = null;
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(HomeActivity.class.getName(), startSplash());
        // Still one request: offline, the splash does not contact the server.
        assertEquals(1, server.getRequestCount());
        assertEquals("unit-main", AdsVariable.new_banner_main);
        assertEquals("#112233", AdsVariable.new_native_bg_color);
        assertEquals("0", AdsVariable.new_HomeAdFlagOnline);
        // The online flag is restored into both AdsVariable and HomeActivity.
        assertEquals("0", HomeActivity.new_HomeAdFlagOnline);
    }

    @Test
    public void anErrorAnswerOrNoServerStillOpensHome() throws Exception {
        // A 500 with a well-formed body: the body is ignored, nothing is cached and the static
        // keeps "11".
        server.enqueue(new MockResponse().setResponseCode(500).setBody("new_banner_main$unit-main#"));
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        assertEquals(HomeActivity.class.getName(), startSplash());
        assertEquals(1, server.getRequestCount());
        assertFalse(app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).contains("new_banner_main"));
        assertEquals("11", AdsVariable.new_banner_main);

        // With the server gone the request cannot connect, yet home still opens.
        server.shutdown();
        assertEquals(HomeActivity.class.getName(), startSplash());
    }

    @Test
    public void anErrorAnswerStillGoesThroughConsentAndTheAdsSdkOnTheUiThread() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        server.start(InetAddress.getByName("127.0.0.1"), 8089);
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        // Calls AdsSplashUtils directly on a bare activity to record which callbacks run, in what
        // order and on which thread.
        new AdsSplashUtils(Robolectric.setupActivity(Activity.class), app.getString(R.string.ads_settings_link), new AdsSplashUtils.SplashInterface() {
            public void nextActivity() {
                // A call from a thread other than the main looper's would record "next off UI" and
                // fail the list check.
                calls.add("next" + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off UI"));
            }

            public void callNativePreload() {
                calls.add("native preload");
            }
        });
        // Stops as soon as either form of next is recorded.
        for (int i = 0; i < 200 && !calls.contains("next") && !calls.contains("next off UI"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly native preload and then next, once each, with next on the UI thread.
        assertEquals(Arrays.asList("native preload", "next"), calls);
    }

    /** Consent that leaves ads off. */
    @Implements(ConsentInformation.class)
    public static class AdsRefused {
        @Implementation
        public boolean canRequestAds() {
            return false;
        }
    }

    @Test
    @Config(shadows = AdsRefused.class, instrumentedPackages = "com.google.android.ump")
    public void consentThatRefusesAdsStillOpensHome() throws Exception {
        // Offline, so no server is needed before consent is reached.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(HomeActivity.class.getName(), startSplash());
    }
}
