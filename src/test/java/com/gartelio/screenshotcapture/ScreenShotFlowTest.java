/*
 * Robolectric tests of the screenshot path end to end. They cover MainActivity's settings, kept in
 * the "ScrrenRecoding" preferences; ScreenShotService, started after a capture grant, with the
 * windows and foreground notification it adds; captures saved in the chosen format; and the
 * preview screens' edit, share, crop and delete. main holds the settings screen each test builds.
 * pick, startService, onScreen and clickNotification drive the activity and service through the
 * same views a user touches. The capture test swaps two platform binders for dynamic proxies by
 * reflection, so a projection can be granted and a frame posted with no real display.
 */
package com.gartelio.screenshotcapture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.display.VirtualDisplayConfig;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import com.gartelio.screenshotcapture.Util.ScreenShotUtil;
import com.gartelio.screenshotcapture.service.ScreenShotService;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The screenshot jobs: capture settings, the capture service and its notification, a capture saved
 * in the chosen format, and the preview's edit, share, crop and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenShotFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the activity and service write, so the tests can seed and read
     * settings directly.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("ScrrenRecoding", Context.MODE_PRIVATE);
    /**
     * Reassigned by each test and read by the helpers below, so it must be built before they are
     * called.
     */
    private MainActivity main;

    private static void idle(int seconds) {
        // Advances the looper clock, running every task that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void assertFor(Class<?> target, Intent intent) {
        assertEquals(target.getName(), intent.getComponent().getClassName());
    }

    private void pick(int anchor, int entry) {
        main.findViewById(anchor).performClick();
        // The anchor selects the popup: the file-format row opens popupimageformate, and any other
        // anchor is taken as the icon-size row.
        View popup = (anchor == R.id.linerImageFileFormate ? main.popupimageformate : main.popforIconSize).getContentView();
        popup.findViewById(entry).performClick();
    }

    private void assertShown(int[] toggles, boolean[] on, String... labels) {
        for (int i = 0; i < toggles.length; i++) {
            // getCreatedFromResId gives the resource the background was loaded from, which tells
            // the on state from off. The message i names the toggle.
            assertEquals(i + "", on[i] ? R.drawable.on : R.drawable.off, shadowOf(main.findViewById(toggles[i]).getBackground()).getCreatedFromResId());
        }
        // Labels match these views by position: format, icon size, quality. Passing fewer labels
        // checks fewer views.
        int[] ids = {R.id.textViewFileFormate, R.id.textViewIconSizeIS, R.id.qty};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((TextView) main.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void settingsPersistAndShowTheirState() {
        // The floating display only changes while the service is on.
        prefs.edit().putBoolean("ss_servicecheck", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] toggles = {R.id.btnFloatingDisplay, R.id.btnsound, R.id.btnshake, R.id.btnStatusbar, R.id.btnnavigation};
        // The expected state after one click on each toggle: every default is flipped.
        boolean[] now = {false, false, true, true, true};
        // Defaults: floating display and sound on, the other three off, JPEG, Medium, 100%.
        assertShown(toggles, new boolean[]{true, true, false, false, false}, "JPEG", "Medium", "100%");
        for (int id : toggles) main.findViewById(id).performClick();
        pick(R.id.linerImageFileFormate, R.id.textViewWEBP);
        pick(R.id.linerImageIconSize, R.id.textViewLARGE);
        main.findViewById(R.id.imgQuality).performClick();
        // The quality button opens a dialog; i70 picks 70%.
        ShadowDialog.getLatestDialog().findViewById(R.id.i70).performClick();
        assertShown(toggles, now, "WEBP", "Large", "70%");
        // A new settings screen reads all of it back from "ScrrenRecoding".
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(toggles, now, "WEBP", "Large", "70%");
    }

    /** Grants capture through the settings switch and starts the service with the intent it sent. */
    private ServiceController<ScreenShotService> startService(Intent data) {
        // The switch asks for capture consent through startActivityForResult. The test answers
        // that request with RESULT_OK and data, as the consent screen would.
        main.findViewById(R.id.imgService).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        Intent started = shadowOf(app).getNextStartedService();
        assertFor(ScreenShotService.class, started);
        // The service intent must carry both the result code and the data, under these keys.
        assertEquals(Activity.RESULT_OK, started.getIntExtra("resultcode", 0));
        assertEquals(data, started.getParcelableExtra("intentdata"));
        // Builds the service from that intent, then runs onCreate and onStartCommand with flags 0
        // and start id 1.
        return Robolectric.buildService(ScreenShotService.class, started).create().startCommand(0, 1);
    }

    /** The view with this id in the windows the service added. */
    private static View onScreen(Context service, int id) {
        // Searches every root view the service added to its window manager, so this finds overlay
        // views whichever window holds them.
        for (Object root : ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (((View) root).findViewById(id) != null) return ((View) root).findViewById(id);
        }
        return null;
    }

    /** Clicks a button of the notification as the shade shows it. */
    private static void clickNotification(ScreenShotService service, int button) {
        // Inflates the notification's RemoteViews into real views; clicking a button fires its
        // pending intent, and the second of idle lets it arrive.
        shadowOf(service).getLastForegroundNotification().contentView.apply(service, null).findViewById(button).performClick();
        idle(1);
    }

    @Test
    public void grantedCaptureRunsTheServiceUntilItsStopButton() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.imgService).performClick();
        // Without overlay permission, the grant leads to PermissionNot and no service starts.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertFor(PermissionNot.class, shadowOf(app).getNextStartedActivity());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<ScreenShotService> running = startService(new Intent());
        ScreenShotService service = running.get();
        // The running service records itself in preferences.
        assertTrue(prefs.getBoolean("ss_servicecheck", false));
        assertEquals(R.layout.notifivation_view, shadowOf(service).getLastForegroundNotification().contentView.getLayoutId());
        assertNotNull(onScreen(service, R.id.imageViewCollapsed));
        assertNotNull(onScreen(service, R.id.imageViewCloseService));

        // The notification's close button clears the flag and stops the service; destroy then runs
        // its teardown.
        clickNotification(service, R.id.close_ss_notification_service);
        assertFalse(prefs.getBoolean("ss_servicecheck", true));
        assertFor(ScreenShotService.class, shadowOf(app).getNextStoppedService());
        running.destroy();
        assertNull(onScreen(service, R.id.imageViewCollapsed));
        assertNull(onScreen(service, R.id.imageViewCloseService));
        // Shake capture is off, yet its listener was registered: it goes too.
        assertTrue(shadowOf((SensorManager) service.getSystemService(Context.SENSOR_SERVICE)).getListeners().isEmpty());
        // The icon size still changes once the service is gone.
        pick(R.id.linerImageIconSize, R.id.textViewSMALL);
        // The choice is stored under "iconSize".
        assertEquals("Small", prefs.getString("iconSize", null));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captureIsSavedInTheChosenFormat() throws Exception {
        // The capture grant: a token for the platform's MediaProjection, whose stop is reported
        // back as the system does.
        Class<?> projection = Class.forName("android.media.projection.IMediaProjection");
        Binder token = new Binder();
        Object[] callback = new Object[1];
        // A proxy for the projection interface. start keeps its callback argument, and stop calls
        // that callback's onStop. asBinder returns the token, and other calls return null.
        // attachInterface makes the token's local lookup return this proxy, so the platform's
        // MediaProjection talks to it in-process.
        token.attachInterface((IInterface) Proxy.newProxyInstance(projection.getClassLoader(), new Class<?>[]{projection}, (p, m, a) -> {
            if (m.getName().equals("start")) callback[0] = a[0];
            if (m.getName().equals("stop")) Class.forName(projection.getName() + "Callback").getMethod("onStop").invoke(callback[0]);
            return m.getName().equals("asBinder") ? token : null;
        }), projection.getName());
        Bundle grant = new Bundle();
        // The grant data holds the token under the extra key the platform reads the projection
        // binder from.
        grant.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        // Nothing draws the screen here: each virtual display's surface is kept to post a frame.
        Class<?> global = Class.forName("android.hardware.display.DisplayManagerGlobal");
        Object displays = global.getMethod("getInstance").invoke(null);
        Field server = global.getDeclaredField("mDm");
        server.setAccessible(true);
        Object real = server.get(displays);
        Surface[] surface = new Surface[1];
        // Replaces the display manager's service binder with a proxy that forwards every call to
        // the real one. It keeps the surface of each createVirtualDisplay config, so surface[0]
        // always holds the most recent one.
        server.set(displays, Proxy.newProxyInstance(global.getClassLoader(), real.getClass().getInterfaces(), (p, m, a) -> {
            if (m.getName().equals("createVirtualDisplay")) surface[0] = ((VirtualDisplayConfig) a[0]).getSurface();
            return m.invoke(real, a);
        }));
        // AsyncTask work runs inline on the calling thread, so saving finishes within the idle
        // calls below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Gives the sensor manager an accelerometer, so the service's shake detection has one to
        // listen to.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);

        ShadowSettings.setCanDrawOverlays(true);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnsound).performClick();
        // From the defaults, this turns sound off and shake on, so the third capture can come from
        // a shake.
        main.findViewById(R.id.btnshake).performClick();
        ServiceController<ScreenShotService> running = startService(new Intent().putExtras(grant));
        ScreenShotService shots = running.get();
        View bubble = onScreen(shots, R.id.imageViewCollapsed);

        // Parallel arrays: entry i gives the format to pick, the extension expected, and the
        // leading bytes of that format's file.
        int[] formats = {R.id.textViewJPEG, R.id.textViewPNG, R.id.textViewWEBP};
        String[] extensions = {".jpeg", ".png", ".webp"};
        byte[][] magic = {{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, {(byte) 0x89, 'P', 'N', 'G'}, {'R', 'I', 'F', 'F'}};
        for (int i = 0; i < formats.length; i++) {
            pick(R.id.linerImageFileFormate, formats[i]);
            // JPEG from the notification's button, PNG from a tap on the bubble, WEBP from a shake.
            if (i == 0) {
                clickNotification(shots, R.id.ss_shot);
            } else if (i == 1) {
                bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
                // A down and an up at the same point, with no move between, count as a tap on the
                // bubble.
                bubble.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
            } else {
                // A single reading of 20 on the x axis triggers the shake capture.
                shadowOf((SensorManager) shots.getSystemService(Context.SENSOR_SERVICE))
                        .sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 0, 0}).build());
            }
            // Lets the delayed steps after the trigger run; surface[0] must hold the new virtual
            // display's surface by the next line.
            idle(8);
            Canvas canvas = surface[0].lockCanvas(null);
            // Posts one frame of a fixed colour as the screen's content.
            canvas.drawColor(0xFF3366CC);
            surface[0].unlockCanvasAndPost(canvas);
            // Gives the reader's frame handling time to save the file and open the preview.
            idle(1);

            File saved = new File(ScreenShotUtil.finapathofscrrenshot);
            assertFalse(surface[0].isValid()); // the reader is closed
            assertTrue(saved.getName(), saved.getName().endsWith(extensions[i]));
            // Comparing the file's first bytes checks the real encoding, not only the name.
            assertArrayEquals(saved.getName(), magic[i], Arrays.copyOf(Files.readAllBytes(saved.toPath()), magic[i].length));
            // Every capture opens ScreenShotActivity.
            assertFor(ScreenShotActivity.class, shadowOf(app).getNextStartedActivity());
            // The bubble is visible again after each capture.
            assertEquals(View.VISIBLE, bubble.getVisibility());
        }
        running.destroy();
    }

    @Test
    public void previewEditsSharesCropsAndDeletes() throws Exception {
        // As on a device, the public folders lie in external storage, where the FileProvider looks.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The file the preview shows; the crop test later checks that deleting the cropped copy
        // leaves it in place.
        File shot = new File(Environment.getExternalStoragePublicDirectory("Pictures/ScreenshotCapture/Screenshot"), "Screenshot__1.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A blank 40x60 PNG.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The preview is built with no intent and reads the file path and format from these
        // statics.
        ScreenShotUtil.finapathofscrrenshot = shot.getPath();
        ScreenShotUtil.imageformatetext = "PNG";
        ScreenShotActivity preview = Robolectric.buildActivity(ScreenShotActivity.class).setup().get();

        idle(2); // past the buttons' shared one-second guard
        preview.findViewById(R.id.linearEditPreview).performClick();
        idle(1);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertFor(ScreenshotEditActivity.class, edit);
        // Edit passes the file path under this key.
        assertEquals(shot.getPath(), edit.getStringExtra("scrrenshotimagepath"));

        idle(2);
        preview.findViewById(R.id.linearSharePreview).performClick();
        // Share starts a chooser wrapping ACTION_SEND.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        try (InputStream in = app.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            // Reading the stream URI through the content resolver must give the file's exact
            // bytes, so the shared URI serves this file.
            assertArrayEquals(Files.readAllBytes(shot.toPath()), in.readAllBytes());
        }

        // ScreenShotPreview shares the same file; without a path its share does nothing.
        ScreenShotPreview other = Robolectric.buildActivity(ScreenShotPreview.class, new Intent().putExtra("scrrenshotimagepath", shot.getPath())).setup().get();
        other.findViewById(R.id.share).performClick();
        try (InputStream in = app.getContentResolver().openInputStream(shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(Files.readAllBytes(shot.toPath()), in.readAllBytes());
        }
        Robolectric.buildActivity(ScreenShotPreview.class).setup().get().findViewById(R.id.share).performClick();
        // Built without a path, so its share starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        idle(2);
        preview.findViewById(R.id.linearCrop).performClick();
        // The crop request preview sent for a result; UCropActivity is built from it.
        Intent request = shadowOf(preview).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, request).setup().get();
        ArrayList<View> done = new ArrayList<>();
        // The Done action is found by its content description.
        crop.getWindow().getDecorView().findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The stand-in decodes the source on its own thread; done writes once it has loaded.
        for (int i = 0; i < 300 && !crop.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Clicks Done each round until the crop screen finishes, for up to 300 rounds of 10
            // ms. If no Done view was found, get(0) fails at once.
            done.get(0).performClick();
        }
        // Delivers the crop result back to the preview as the system would.
        shadowOf(preview).receiveResult(request, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        File cropped = new File(UCrop.getOutput(shadowOf(crop).getResultIntent()).getPath());
        assertTrue(cropped.exists());
        // After cropping, the preview's current path is the cropped output.
        assertEquals(cropped.getPath(), ScreenShotUtil.finapathofscrrenshot);

        idle(2);
        preview.findViewById(R.id.linearDeletePreview).performClick();
        assertFalse(cropped.exists());
        assertTrue(shot.exists());
        // Delete removes only the current, cropped file, keeps the original, and closes the
        // preview.
        assertTrue(preview.isFinishing());
    }
}
