/*
 * Taps buttons on the home and exit screens and checks the intent each starts, read from the
 * application's queue of started activities. tap idles the main looper after the click, so work
 * posted after it, such as a full-screen ad step, runs before the queue is read. Each read
 * consumes one intent, so assertions must follow the taps in order.
 */
package com.gartelio.screenshotcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen's buttons and back, and the exit screen's rating prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeExitTest {
    /**
     * The store page address; both the share text and the five-star path use it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.gartelio.screenshotcapture";
    Application app = RuntimeEnvironment.getApplication();

    /** Taps the view and returns the intent it started (after the full-screen ad, if any, is done). */
    private Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the next started intent, or returns null when nothing was started (checked at
        // the first submit).
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeButtonsOpenTheirScreensAndBackOpensExit() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), tap(home, R.id.capture).getComponent().getClassName());
        assertEquals(ScreenRecorderActivity.class.getName(), tap(home, R.id.recoding).getComponent().getClassName());
        assertEquals(MyCreationActivity.class.getName(), tap(home, R.id.mycreation).getComponent().getClassName());

        // The share button wraps its ACTION_SEND intent in a chooser; the inner intent is read
        // from EXTRA_INTENT.
        Intent chooser = tap(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent privacy = tap(home, R.id.privacy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(home.getString(R.string.privacy_policy_link)), privacy.getData());

        home.onBackPressed();
        // Read without idling, so the exit screen must be started within onBackPressed itself.
        assertEquals(ExitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exitSubmitNeedsAStarThenRatesOrMailsAndNotNowCloses() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // With no star chosen, submit starts nothing and only shows a toast.
        assertNull(tap(exit, R.id.submit));
        assertEquals("Please Select at least one star", ShadowToast.getTextOfLatestToast());

        exit.findViewById(R.id.r5).performClick();
        // Five stars lead to the store page.
        Intent store = tap(exit, R.id.submit);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse(STORE), store.getData());

        exit.findViewById(R.id.r2).performClick();
        // Two stars lead to a mail intent wrapped in a chooser.
        Intent mail = tap(exit, R.id.submit).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());

        exit.findViewById(R.id.notnow).performClick();
        assertTrue(exit.isFinishing());
    }
}
