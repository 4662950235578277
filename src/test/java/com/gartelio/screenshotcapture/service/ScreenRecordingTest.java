/*
 * Drives ScreenRecorderActivity, ScreenRecordingService, HomeActivity and VideoPreviewActivity
 * under Robolectric. It checks their effects through the "ScrrenRecoding" preferences and through
 * shadows of the activity, the application, the window manager and MediaRecorder. The first test
 * follows one path: choose settings, mute, ask for the microphone, grant a faked projection
 * consent, start the service, tap the bubble, count down, end by a system stop, record again, end
 * by broadcast, open the preview. The second test answers with a cancelled consent, a missing
 * overlay permission and a denied microphone. The third opens every settings popup after reaching
 * the screen from home, then checks the choices in a new instance. The helpers pick, open,
 * wholeInView and consentData hold the popup lookup and the faked consent data.
 */
package com.gartelio.screenshotcapture.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartelio.screenshotcapture.HomeActivity;
import com.gartelio.screenshotcapture.PermissionNot;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.ScreenRecorderActivity;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.VideoPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Proxy;
import java.time.Duration;

/**
 * The recorder's settings screen, its consent and permission answers, and ScreenRecordingService
 * from the bubble to the preview. A phone-sized screen keeps the bubble out of the close target.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreenRecordingTest {
    /**
     * The application Robolectric builds for the test; its shadow records started services and
     * activities and the latest popup window, which the assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the screens write; stored choices are checked here rather than
     * through the app's own getters.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("ScrrenRecoding", 0);

    @Test
    public void recordsWithTheChosenSettingsFromConsentToPreview() throws Exception {
        // Robolectric's camera shadows start empty; camera 0 gets one 480p profile (2,500,000 bps
        // video at 30 fps, 720x480), and the recorder assertions later show the chosen 2000 kbps
        // and 60 fps used instead.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P,
                ShadowCamcorderProfile.createProfile(30, CamcorderProfile.QUALITY_480P, 2, 2, 2500000, 30, 720, 480, 3, 96000, 48000, 2));
        // With this false the consent result opens PermissionNot instead of starting the service,
        // as the second test checks.
        ShadowSettings.setCanDrawOverlays(true);
        // setup() runs create, start, resume and visible, so every view and click listener exists
        // before the clicks below.
        ScreenRecorderActivity activity = Robolectric.buildActivity(ScreenRecorderActivity.class).setup().get();
        pick(activity, R.id.linerResolutionAnchor, R.id.textView480, R.id.textViewResolution, "480p");
        pick(activity, R.id.linerVideoBitrateAnchor, R.id.textView2000, R.id.textViewVideoBitRate, "2000");
        pick(activity, R.id.linerVideoFrameRateAnchor, R.id.textView60, R.id.textViewVideoFrameRate, "60");
        pick(activity, R.id.linerFrameIntervalAnchor, R.id.textView5, R.id.textViewVideoFrameInterval, "5");
        // A fresh install shows 240 kbps audio; the recording is to use it.
        assertEquals("240", ((TextView) activity.findViewById(R.id.textViewVideoAudioBitRate)).getText().toString());
        // Each pick is stored at once: the resolution as the string "480p", the others as ints
        // (2000, 60, 5).
        assertEquals("480p", prefs.getString("screenresolution", null));
        assertEquals(2000, prefs.getInt("videobitratevalue", 0));
        assertEquals(60, prefs.getInt("videoframerate", 0));
        assertEquals(5, prefs.getInt("videoframeintervalvalue", 0));

        // Recording with the microphone muted.
        activity.findViewById(R.id.btnRecordingAudio).performClick();
        // The mute button stores true under "recordingaudiocheck"; this is why the microphone is
        // expected muted once recording starts.
        assertTrue(prefs.getBoolean("recordingaudiocheck", false));
        // The service switch: microphone, then capture consent, granted.
        activity.findViewById(R.id.imgRService).performClick();
        // The service switch asks for RECORD_AUDIO and also launches the capture consent for a
        // result; the permission answer is left pending and only the consent is answered.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Popping the started-for-result intent lets receiveResult match it to its request code.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent data = consentData();
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, data);
        assertTrue(prefs.getBoolean("onoffserviceval", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(Activity.RESULT_OK, started.getIntExtra("resultcode", 0));
        // Intent does not override equals, so this holds only when the service receives the very
        // Intent instance the consent result carried.
        assertEquals(data, started.getParcelableExtra("intentdata"));

        // startCommand(0, 1) delivers the started intent with flags 0 and start id 1, as
        // onStartCommand receives it.
        ScreenRecordingService service = Robolectric.buildService(ScreenRecordingService.class, started).create().startCommand(0, 1).get();
        // The window manager shadow lists the views added through addView; the collapsed bubble's
        // root must be one of them, and the service must be in the foreground.
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(WindowManager.class));
        assertTrue(windows.getViews().contains(service.imageViewCollapsed.getRootView()));
        assertEquals(NotificationScreenRecodingService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());

        // A tap on the bubble shows the toggle; the toggle counts down 3 s, then records.
        service.imageViewCollapsed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // DOWN and UP both sit at (0,0) at time 0, so no movement or delay separates them.
        service.imageViewCollapsed.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        service.recordingToggle.performClick();
        // Worked timing: after 3 s the counter still reads "1"; 4 s more (7 in all) passes the end
        // of the countdown, so the recorder is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("1", service.txtcounter.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowMediaRecorder recorder = shadowOf(service.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        // Settings arrive scaled: 2000 kbps becomes 2,000,000 bps and 240 kbps becomes 240,000
        // bps, while 60 fps is passed unchanged.
        assertEquals(2000000, recorder.getVideoEncodingBitRate());
        assertEquals(240000, recorder.getAudioEncodingBitRate());
        assertEquals(60, recorder.getVideoFrameRate());
        String path = recorder.getOutputPath();
        // The path itself is the failure message; digits vary between runs, so only the folder,
        // the prefix and .mp4 are fixed.
        assertTrue(path, path.matches(".*/Pictures/ScreenshotCapture/ScreenRecording/Screenrecording\\d+\\.mp4"));
        AudioManager audio = app.getSystemService(AudioManager.class);
        assertTrue(audio.isMicrophoneMute());

        // The system ends the projection (casting stopped from the status bar): the recording is
        // finished, the microphone unmuted and the bubble is back, ready to record again.
        ((MediaProjection.Callback) service.mediaProjectionCallback).onStop();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertFalse(audio.isMicrophoneMute());
        assertEquals(View.VISIBLE, service.imageViewCollapsed.getVisibility());
        // With this false the same toggle click starts a new recording, and 7 s covers the whole
        // countdown.
        assertFalse(prefs.getBoolean("checkrecordingonoff", true));
        service.recordingToggle.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The shadow is taken again from the field, so the check is on whichever recorder the
        // service now holds.
        recorder = shadowOf(service.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        path = recorder.getOutputPath();

        // The notification's stop button broadcasts this action.
        shadowOf(app).clearNextStartedActivities();
        // setPackage limits the broadcast to this app's receivers; idle() below delivers it on the
        // main looper.
        app.sendBroadcast(new Intent("STOPSCREENRECODINGSERVICE").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the path of the second recording, and that recorder is released.
        assertEquals(path, preview.getStringExtra("videopath"));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
        assertFalse(prefs.getBoolean("onoffserviceval", true));
        // Building the preview from that exact intent checks it starts from the path; idle() runs
        // whatever it posts.
        Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusedConsentOrPermissionLeavesTheSwitchesOff() {
        // Floating-icon switch, consent cancelled: stored back to off, no crash.
        ShadowSettings.setCanDrawOverlays(true);
        // commit() writes synchronously, so the activity built next reads both keys as true.
        prefs.edit().putBoolean("floatingiconcheck", true).putBoolean("onoffserviceval", true).commit();
        ScreenRecorderActivity activity = Robolectric.buildActivity(ScreenRecorderActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btnRFloatingDisplay).performClick();
        // The click stores false at once; after the cancelled result the key reads true again
        // while the button shows R.drawable.off.
        assertFalse(prefs.getBoolean("floatingiconcheck", true));
        // The cancelled result carries null data, so this also exercises the no-intent case.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(prefs.getBoolean("floatingiconcheck", false));
        // The background's shadow tells which drawable resource it was built from.
        assertEquals(R.drawable.off, shadowOf(activity.findViewById(R.id.btnRFloatingDisplay).getBackground()).getCreatedFromResId());

        // Service switch without overlay permission: consent granted opens PermissionNot.
        ShadowSettings.setCanDrawOverlays(false);
        // Cleared so the click below asks to start the service, not to stop it.
        prefs.edit().putBoolean("onoffserviceval", false).commit();
        activity.findViewById(R.id.imgRService).performClick();
        // An empty Intent is enough: with overlays refused the assertions expect PermissionNot and
        // an unchanged false switch.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertEquals(PermissionNot.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs.getBoolean("onoffserviceval", true));

        // The microphone refused: the switch stays off and the screen closes.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The last request comes from the service switch click above; answering it denied through
        // onRequestPermissionsResult must finish the activity.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachPopupOpensOnScreenFromHomeAndItsLastOptionScrollsIntoReachAndIsKept() {
        // Resolution last: its popup reads the screen size itself, which would hide a home that doesn't.
        int[][] popups = {
                {R.id.linerAudioBitRateAnchor, R.id.textView480, R.id.textViewVideoAudioBitRate},
                {R.id.linerVideoBitrateAnchor, R.id.textView25000, R.id.textViewVideoBitRate},
                {R.id.linerVideoFrameRateAnchor, R.id.textView120, R.id.textViewVideoFrameRate},
                {R.id.linerFrameIntervalAnchor, R.id.textView30, R.id.textViewVideoFrameInterval},
                {R.id.linerResolutionAnchor, R.id.textView1080, R.id.textViewResolution}};
        // Static fields of app classes survive between tests in one JVM, so the size is cleared by
        // hand.
        HelperResizer.width = HelperResizer.height = 0; // as in a new process
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The activity ScreenRecorderActivity is built from the intent the home click started;
        // idle() first runs what the click posts.
        home.findViewById(R.id.recoding).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScreenRecorderActivity activity = Robolectric.buildActivity(ScreenRecorderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int[] popup : popups) {
            View box = open(activity, popup[0]);
            // The popup's root window gives its position; the w360dp-h640dp-xxhdpi qualifier makes
            // the screen 1080x1920 px (360×3 by 640×3).
            WindowManager.LayoutParams window = (WindowManager.LayoutParams) box.getRootView().getLayoutParams();
            // The top must not be above 0, the bottom not below 1920 and the right edge not past
            // 1080.
            assertTrue(window.y >= 0 && window.y + box.getRootView().getHeight() <= 1920 && window.x + box.getRootView().getWidth() <= 1080);
            TextView last = box.findViewById(popup[1]);
            assertFalse(wholeInView(last)); // below the box until scrolled
            ((ScrollView) last.getParent().getParent()).scrollTo(0, last.getBottom());
            // ScrollView clamps scrollTo to its content, so asking for the option's bottom scrolls
            // as far as it goes, where the last option is whole.
            assertTrue(wholeInView(last));
            last.performClick();
        }
        // A new instance, reading only the stored choices, so what the popups showed must come
        // from the preferences.
        ScreenRecorderActivity reopened = Robolectric.buildActivity(ScreenRecorderActivity.class).setup().get();
        for (int[] popup : popups) {
            TextView last = open(reopened, popup[0]).findViewById(popup[1]);
            assertEquals(last.getText().toString(), ((TextView) reopened.findViewById(popup[2])).getText().toString());
            // Black is the text colour of options not chosen; the stored choice must stand out.
            assertNotEquals(Color.BLACK, last.getCurrentTextColor()); // marked as chosen
            last.performClick();
        }
    }

    /**
     * getGlobalVisibleRect is false when nothing shows; equal heights mean no part is clipped,
     * e.g. a 150 px option with 40 px hidden gives 110 and so false.
     */
    private static boolean wholeInView(View view) {
        Rect shown = new Rect();
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    /**
     * idle() runs anything the click posts before the latest popup is read, so its content view is
     * the one this row opened.
     */
    private View open(Activity activity, int row) {
        activity.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /**
     * Unlike open, the looper is not idled: the label must already show the text straight after
     * the option's click.
     */
    private void pick(Activity activity, int row, int option, int label, String text) {
        activity.findViewById(row).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(option).performClick();
        assertEquals(text, ((TextView) activity.findViewById(label)).getText().toString());
    }

    /** The consent's data as the system hands it over: a projection token the framework accepts. */
    private static Intent consentData() {
        Binder token = new Binder();
        // attachInterface makes queryLocalInterface return the proxy, so
        // IMediaProjection.Stub.asInterface uses it without IPC; asBinder gives back the token,
        // int methods answer 0, boolean methods true and the rest null.
        token.attachInterface((IInterface) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? token
                        : method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? true : null),
                IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        // MediaProjectionManager reads the binder from this key when it turns a consent result
        // into a MediaProjection.
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }
}
