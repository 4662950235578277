/*
 * Drives three image-editing activities with real touch events and button clicks under native
 * graphics, then checks pixels of the bitmaps they produce. Static fields carry the input into
 * each activity and read the result back out: ImageBlurActivity.tempBit and bitmapClear, and
 * ScreenshotEditActivity.mBitmap. Each test therefore sets them before building its activity. drag
 * sends a down, a single move and an up through touch. For an ImageView, toView first maps each
 * point from bitmap pixels into view coordinates, so test coordinates stay in image pixels
 * whatever scale the view shows the picture at.
 */
package com.gartelio.screenshotcapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.gartelio.screenshotcapture.ImageEditing.ImageBlurActivity;
import com.gartelio.screenshotcapture.ImageEditing.ImageCropActivity;
import com.gartelio.screenshotcapture.ImageEditing.ImageDrawActivity;
import com.gartelio.screenshotcapture.ImageEditing.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The editing screens through their parts: blur brush, cropper, drawing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditingPartsTest {

    @Test
    public void blurStrokePaintsOnlyUnderTheBrushAndUndoRestores() {
        // The source image the blur screen edits; undo is expected to return the drawing to
        // exactly these pixels.
        ImageBlurActivity.tempBit = filled(400, 400, Color.GRAY);
        ImageBlurActivity activity = Robolectric.buildActivity(ImageBlurActivity.class).setup().get();
        // Runs what setup queued on the main looper before the test swaps in its own blurred copy.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's RenderScript does not blur, so the blurred copy is given a colour of its own.
        ImageBlurActivity.bitmapClear = filled(400, 400, Color.BLUE);
        activity.findViewById(R.id.colorBtn).performClick();
        TouchImageView tiv = activity.findViewById(R.id.drawingImageView);
        drag(tiv, 100, 100, 200, 100);
        // The brush radius is held in view pixels. Dividing by the view distance between bitmap
        // columns 0 and 1 converts it. For example, radius 50 with 2.5 view px per bitmap px gives
        // r = 20 bitmap px.
        float r = tiv.radius / (toView(tiv, 1, 0)[0] - toView(tiv, 0, 0)[0]); // in bitmap px
        for (int y = 0; y < 400; y += 3) { // blue within r of the stroke, grey beyond
            for (int x = 0; x < 400; x += 3) {
                // Distance from (x, y) to the stroke segment from (100, 100) to (200, 100).
                // Clamping x into [100, 200] gives the nearest point on it. For example, (50, 130)
                // is nearest (100, 100), so d = hypot(-50, 30) ≈ 58.3.
                double d = Math.hypot(x - Math.max(100, Math.min(x, 200)), y - 100);
                // Points within 2 px of the brush edge are skipped, since antialiasing blends the
                // two colours there.
                if (Math.abs(d - r) > 2) {
                    assertEquals(d < r ? Color.BLUE : Color.GRAY, tiv.drawingBitmap.getPixel(x, y));
                }
            }
        }
        activity.findViewById(R.id.undoBtn).performClick();
        // sameAs needs equal size, config and every pixel, so any leftover stroke pixel fails it.
        assertTrue(tiv.drawingBitmap.sameAs(ImageBlurActivity.tempBit));
    }

    @Test
    public void cropSavesTheFramedRegionAfterARotate() {
        // 200x100: red, green over blue, yellow.
        int[] px = new int[200 * 100];
        for (int i = 0; i < px.length; i++) {
            // Index i is row i / 200 and column i % 200. i < 10000 means the top 50 rows. For
            // example, i = 10150 is row 50, column 150, and gets yellow.
            px[i] = i % 200 < 100 ? (i < 10000 ? Color.RED : Color.BLUE) : (i < 10000 ? Color.GREEN : Color.YELLOW);
        }
        ScreenshotEditActivity.mBitmap = Bitmap.createBitmap(px, 200, 100, Bitmap.Config.ARGB_8888);
        ImageCropActivity activity = Robolectric.buildActivity(ImageCropActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View crop = activity.findViewById(R.id.cropImageView);
        // The image is fitted and centred in the view; its right edge is dragged to x = 150.
        float scale = Math.min(crop.getWidth() / 200f, crop.getHeight() / 100f);
        float left = (crop.getWidth() - 200 * scale) / 2, top = (crop.getHeight() - 100 * scale) / 2;
        // Drags the right edge, at mid-height, from image x = 200 in to x = 150. The frame then
        // covers columns 0 to 149 of all 100 rows.
        drag(crop, left + 200 * scale, top + 50 * scale, left + 150 * scale, top + 50 * scale);
        activity.findViewById(R.id.rotate).performClick();
        activity.findViewById(R.id.img_save_image).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Turned clockwise, the frame's left column (blue under red) becomes its top row.
        Bitmap cropped = ScreenshotEditActivity.mBitmap;
        // The 150x100 frame turned a quarter becomes 100x150. Clockwise sends frame point (x, y)
        // to (99 - y, x). So new (25, 50) comes from (50, 74), lower left, blue. New (75, 50)
        // comes from (50, 24), red. New (25, 125) comes from (125, 74), yellow.
        assertEquals(100, cropped.getWidth());
        assertEquals(150, cropped.getHeight());
        assertEquals(Color.BLUE, cropped.getPixel(25, 50));
        assertEquals(Color.RED, cropped.getPixel(75, 50));
        assertEquals(Color.YELLOW, cropped.getPixel(25, 125));
    }

    @Test
    public void drawLineAndFilledSquareUndoRedoAndSave() {
        ScreenshotEditActivity.mBitmap = filled(200, 200, Color.WHITE);
        ImageDrawActivity activity = Robolectric.buildActivity(ImageDrawActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView img = activity.findViewById(R.id.img);
        activity.findViewById(R.id.line).performClick();
        // Colour is set after the tool, so the line is drawn blue.
        activity.onColorSelected(0, Color.BLUE);
        // A horizontal line across bitmap row 150.
        drag(img, 20, 150, 180, 150);
        activity.findViewById(R.id.square_fill).performClick();
        activity.onColorSelected(0, Color.GREEN);
        // A filled square spanning bitmap x 50 to 150 and y 20 to 80.
        drag(img, 50, 20, 150, 80);
        // Taken before undo: the checks below read this same object, so they pass only if undo
        // redraws into the bitmap already shown.
        Bitmap shown = ((BitmapDrawable) img.getDrawable()).getBitmap();
        activity.findViewById(R.id.undo).performClick();
        // The first undo removes only the square; the earlier line stays.
        assertEquals(Color.WHITE, shown.getPixel(100, 50));
        assertEquals(Color.BLUE, shown.getPixel(100, 150));
        activity.findViewById(R.id.undo).performClick();
        // The second undo removes the line too.
        assertEquals(Color.WHITE, shown.getPixel(100, 150));
        activity.findViewById(R.id.redo).performClick();
        activity.findViewById(R.id.redo).performClick();

        // Robolectric's clock starts near 0, inside the save button's 1 s double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.img_save_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap saved = ScreenshotEditActivity.mBitmap;
        // Redo twice restored both shapes. Point (100, 110) lies between the square's bottom edge
        // at 80 and the line at 150, so it stays white.
        assertEquals(Color.BLUE, saved.getPixel(100, 150));
        assertEquals(Color.GREEN, saved.getPixel(100, 50));
        assertEquals(Color.WHITE, saved.getPixel(100, 110));
    }

    private static Bitmap filled(int w, int h, int color) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    // A point of the bitmap an ImageView shows, in the view's coordinates.
    private static float[] toView(ImageView view, float x, float y) {
        BitmapDrawable d = (BitmapDrawable) view.getDrawable();
        // The drawable's intrinsic size can differ from the bitmap's pixel size through density
        // scaling. So the point is first rescaled to drawable units, which the image matrix works
        // in. With a 200-px bitmap whose intrinsic width is also 200, x is unchanged.
        float[] p = {x * d.getIntrinsicWidth() / d.getBitmap().getWidth(), y * d.getIntrinsicHeight() / d.getBitmap().getHeight()};
        view.getImageMatrix().mapPoints(p);
        // The image matrix places content inside the padding, so the padding is added to reach
        // view coordinates.
        return new float[]{p[0] + view.getPaddingLeft(), p[1] + view.getPaddingTop()};
    }

    // A finger from (x1, y1) to (x2, y2): points of an ImageView's picture, or of another view.
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        boolean image = view instanceof ImageView;
        // Views other than ImageView take the given coordinates as view coordinates unchanged.
        float[] a = image ? toView((ImageView) view, x1, y1) : new float[]{x1, y1};
        float[] b = image ? toView((ImageView) view, x2, y2) : new float[]{x2, y2};
        touch(view, MotionEvent.ACTION_DOWN, a);
        // One move straight to the end point. The stroke runs from the down point to it, with no
        // intermediate samples.
        touch(view, MotionEvent.ACTION_MOVE, b);
        touch(view, MotionEvent.ACTION_UP, b);
    }

    private static void touch(View view, int action, float[] p) {
        // Down time 0 and the current uptime; meta state 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, p[0], p[1], 0);
        view.dispatchTouchEvent(event);
        // dispatchTouchEvent has returned, so the event can go back to the pool.
        event.recycle();
    }
}
