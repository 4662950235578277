/*
 * Robolectric tests of the Util helpers and the PermissionNot screen. HelperResizer keeps screen
 * width and design height in static state: getheightandwidth and setHeight must run before the
 * size helpers, which scale by width over design height. ScreenShotUtil likewise holds the image
 * format and quality that storeImage reads, so the test sets them first. Expected values are
 * worked out independently: from the screen qualifiers, from files on disk, or from the intent the
 * permission screen starts.
 */
package com.gartelio.screenshotcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.ScreenHelper;
import com.gartelio.screenshotcapture.Util.ScreenShotUtil;
import com.gartelio.screenshotcapture.Util.Screenshot_help;
import com.gartelio.screenshotcapture.Util.Shakedetactor;
import com.gartelio.screenshotcapture.Util.Utl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The shared helpers: design-size scaling, asset lists, saving and deleting a
 * screenshot, and the overlay-permission screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /** 360 dp at xhdpi is 720 px: a 1080-wide design value shrinks by two thirds. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void designSizesScaleToTheScreenWidth() {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the screen width from the w360dp-xhdpi config: 360 dp × 2 = 720 px.
        HelperResizer.getheightandwidth(context);
        HelperResizer.setHeight(1080);
        assertEquals(720, HelperResizer.width);
        // xhdpi is 320 dpi.
        assertEquals(320, ScreenHelper.getScreenDensity(context));
        View view = new View(context);
        // A LinearLayout parent gives the view LinearLayout.LayoutParams, which the margin check
        // below casts to.
        new LinearLayout(context).addView(view, new LinearLayout.LayoutParams(0, 0));

        HelperResizer.setSize(view, 540, 100, true);
        // With scaling on, each value is multiplied by 720 / 1080. So 540 → 360, and 100 → 66.67,
        // truncated to 66.
        assertSize(view, 360, 66);
        HelperResizer.setSize(view, 50, 50, false);
        // With the flag off, the values are used as raw pixels.
        assertSize(view, 50, 50);
        HelperResizer.setMargin(view, 30, 0, 40, 0, true);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        assertEquals(20, params.leftMargin);
        // Left 30 → 20. Right 40 → 26.67, truncated to 26. Top and bottom 0 stay 0.
        assertEquals(26, params.rightMargin);
        HelperResizer.setHeight(context, view, 150);
        // Only the height changes: 150 × 720 / 1080 = 100, while the width keeps its earlier 50.
        assertSize(view, 50, 100);
        Utl.SetUILinear(context, view, 512, 599);
        // Same ratio: 512 → 341.33 → 341, and 599 → 399.33 → 399.
        assertSize(view, 341, 399);
    }

    private static void assertSize(View view, int w, int h) {
        assertEquals(w, view.getLayoutParams().width);
        assertEquals(h, view.getLayoutParams().height);
    }

    /** The events of one shake are reported once. */
    @Test
    public void oneShakeIsReportedOnce() {
        List<Integer> counts = new ArrayList<>();
        Shakedetactor detector = new Shakedetactor();
        // counts records every value the listener receives. Exactly one call, with 1, is expected
        // after three strong readings.
        detector.setOnShakeListener(counts::add);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 3; i++) {
            // 30 on the x axis, repeated three times, as one shake.
            detector.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{30, 0, 0}).build());
        }
        assertEquals(Collections.singletonList(1), counts);
    }

    @Test
    public void setListNamesTheShippedAssets() {
        Context context = RuntimeEnvironment.getApplication();
        for (String folder : new String[]{"art", "fonts"}) {
            // The folder on disk is the source of truth; a missing folder returns null and fails
            // on the sort.
            String[] shipped = new File("src/main/assets/" + folder).list();
            Arrays.sort(shipped);
            ArrayList<String> listed = HelperResizer.setList(context, folder);
            // Both sides are sorted, so the order setList returns entries in does not matter.
            Collections.sort(listed);
            assertEquals(folder, Arrays.asList(shipped), listed);
        }
    }

    /** The file goes where the screenshot list reads, in the format the settings hold. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void storeImageSavesAScreenshotThatDeleteRemoves() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // storeImage reads these static settings for the encoding and its quality.
        ScreenShotUtil.imageformatetext = "PNG";
        ScreenShotUtil.imagequailty = 100;

        String path = Screenshot_help.storeImage(bitmap, activity);
        File file = new File(path);
        // Pictures/<app_name>/Screenshot under the public external directory.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name) + "/Screenshot");
        assertEquals(folder.getAbsolutePath(), file.getParent());
        assertTrue(path, path.endsWith(".png"));
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap read = BitmapFactory.decodeFile(path, options);
        // outMimeType comes from the file's contents, so this checks the real encoding, not just
        // the extension.
        assertEquals("image/png", options.outMimeType);
        assertEquals(40, read.getWidth());
        assertEquals(Color.RED, read.getPixel(20, 15));

        assertTrue(Screenshot_help.delete(activity, path));
        assertFalse(file.exists());
        // The file is already gone, so a second delete reports false.
        assertFalse(Screenshot_help.delete(activity, path));
    }

    @Test
    public void permissionScreenAllowOpensOverlaySettingsAndSkipCloses() {
        PermissionNot activity = Robolectric.setupActivity(PermissionNot.class);
        activity.findViewById(R.id.tvallow).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), intent.getData());
        // Allow both starts the overlay-settings screen for this package and closes itself.
        assertTrue(activity.isFinishing());

        // A fresh instance, since the first one is already finishing.
        PermissionNot skipped = Robolectric.setupActivity(PermissionNot.class);
        skipped.findViewById(R.id.skip).performClick();
        assertNull(shadowOf(skipped).getNextStartedActivity());
        assertTrue(skipped.isFinishing());
    }
}
