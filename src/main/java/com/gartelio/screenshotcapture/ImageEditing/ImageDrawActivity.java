/*
 * Copies ScreenshotEditActivity.mBitmap into three same-sized bitmaps, so the stroke under the
 * finger can be drawn and discarded without touching the kept strokes or the picture. Each touch
 * is mapped to bitmap pixels and shapes the current Stroke. Each event redraws display from
 * drawing plus that stroke. On lift, the stroke is painted into drawing and pushed onto strokes.
 * Undo replays strokes over original, because painted pixels cannot be taken back. Save goes
 * through a counter-gated full-screen ad before handing drawing back.
 */
package com.gartelio.screenshotcapture.ImageEditing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelio.screenshotcapture.ADStrucher.AdsBannerUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsLoadUtil;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.ScreenshotEditActivity;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.Utl;
import com.gartelio.screenshotcapture.databinding.ImageDrawBinding;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;

/**
 * Drawing screen for the editor's picture, ScreenshotEditActivity.mBitmap. The finger draws with
 * the chosen tool (brush, line, arrow, circle, filled circle, square, filled square, or the eraser,
 * which paints the picture back as it came) in the picked colour and the seek bar's width. Undo,
 * redo and reset step through the strokes. Save hands the drawing back through
 * ScreenshotEditActivity.mBitmap; back leaves it as it was.
 */
@SuppressLint({"NonConstantResourceId", "ClickableViewAccessibility"})
public class ImageDrawActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, ColorPickerDialogListener {
    // Static, so it counts save presses across every opening of this screen. Even counts show the
    // full-screen ad: 0 gets the ad, 1 skips it, 2 gets it again.
    public static int new_ImageDrawAdFlag = 0;
    // When this is "0", in any case, the counter is reset before each save, so every save takes
    // the ad path.
    public static String new_ImageDrawAdFlagOnline = "1";

    ImageDrawBinding binding;
    // The picture as it came; the eraser paints from it.
    Bitmap original;
    // original with every kept stroke on it.
    Bitmap drawing;
    // drawing plus the stroke under the finger; the bitmap img shows.
    Bitmap display;
    Canvas drawingCanvas, displayCanvas;
    // Kept strokes in drawing order; redraw replays them over original.
    ArrayList<Stroke> strokes = new ArrayList<>();
    // Undone strokes, newest last. A new stroke or a reset empties it, so redo only brings back
    // strokes undone since the last new one.
    ArrayList<Stroke> undone = new ArrayList<>();
    // Null between gestures. It is only ever drawn onto display until the finger lifts.
    Stroke current;
    // The id of the selected tool's button.
    int tool = R.id.brush;
    int pick_color = Color.RED;
    // Bitmap-pixel point where the finger went down; line, arrow, circle and square span from
    // here.
    float startX, startY;
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ImageDrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.FS(this);
        AdsBannerUtils adsBannerUtils = new AdsBannerUtils(getApplicationContext());
        binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
        adsBannerUtils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.new_banner_imagesdrow, ImageDrawActivity.this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                if (isNetworkAvailable()) {
                    binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                    binding.mainbanner.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.mainbanner.getRoot().setVisibility(View.GONE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadToFail() {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        });

        // The non-mutable copy keeps the eraser's source unchanged by any stroke. mBitmap itself
        // is not written until save, so it must be non-null here.
        original = ScreenshotEditActivity.mBitmap.copy(Bitmap.Config.ARGB_8888, false);
        drawing = original.copy(Bitmap.Config.ARGB_8888, true);
        display = original.copy(Bitmap.Config.ARGB_8888, true);
        drawingCanvas = new Canvas(drawing);
        displayCanvas = new Canvas(display);
        // display is redrawn in place and img is invalidated, so this is set only once.
        binding.img.setImageBitmap(display);
        binding.img.setOnTouchListener(this);

        View[] buttons = {binding.brush, binding.line, binding.arrow, binding.circle, binding.circleFill,
                binding.square, binding.squareFill, binding.erase, binding.color, binding.undo,
                binding.redo, binding.reset, binding.imgSaveImage, binding.back};
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
        // Matches tool's starting value, because onClick deselects whatever button tool names.
        binding.brush.setSelected(true);

        resize();
    }

    private void resize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setHeight(1080);
        Utl.SetUILinear(this, binding.topbar, 1080, 150);
        Utl.SetUILinearVivo(this, binding.back, 69, 69);
        Utl.SetUILinearVivo(this, binding.imgSaveImage, 70, 70);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.brush:
            case R.id.line:
            case R.id.arrow:
            case R.id.circle:
            case R.id.circle_fill:
            case R.id.square:
            case R.id.square_fill:
            case R.id.erase:
                // tool holds a button id, so the old button can be found and deselected before the
                // new one is marked.
                findViewById(tool).setSelected(false);
                tool = v.getId();
                v.setSelected(true);
                break;
            case R.id.color:
                // The picked colour arrives in onColorSelected; the alpha slider means it may be
                // translucent.
                ColorPickerDialog.newBuilder()
                        .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                        .setAllowPresets(true)
                        .setDialogId(0)
                        .setColor(pick_color)
                        .setShowAlphaSlider(true)
                        .show(ImageDrawActivity.this);
                break;
            case R.id.undo:
                if (!strokes.isEmpty()) {
                    // Strokes live only as pixels in drawing, so undo rebuilds drawing from
                    // original without the removed stroke.
                    undone.add(strokes.remove(strokes.size() - 1));
                    redraw();
                }
                break;
            case R.id.redo:
                if (!undone.isEmpty()) {
                    Stroke stroke = undone.remove(undone.size() - 1);
                    strokes.add(stroke);
                    // drawing already holds every stroke before this one, so painting it on top
                    // gives the same result as a full redraw.
                    stroke.draw(drawingCanvas);
                    showDrawing();
                }
                break;
            case R.id.reset:
                strokes.clear();
                undone.clear();
                redraw();
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.img_save_image:
                // A second press within 1000 ms of the last one is ignored, so one tap cannot save
                // twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (new_ImageDrawAdFlagOnline.equalsIgnoreCase("0")) {
                    new_ImageDrawAdFlag = 0;
                }
                // Both ad callbacks return the same result and set the editor's flag to 1; the
                // odd-count path skips the ad and sets it to 0.
                if (new_ImageDrawAdFlag % 2 == 0) {
                    AdsLoadUtil adsLoadUtil = new AdsLoadUtil(ImageDrawActivity.this);
                    adsLoadUtil.callAdMobAds(AdsVariable.new_fullscreen_ImageDraw, ImageDrawActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            ScreenshotEditActivity.new_ScreenShoteditAdFlag = 1;
                            // Hands over drawing itself; after finish nothing here draws on it
                            // again.
                            ScreenshotEditActivity.mBitmap = drawing;
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void loadToFail() {
                            ScreenshotEditActivity.new_ScreenShoteditAdFlag = 1;
                            ScreenshotEditActivity.mBitmap = drawing;
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } else {
                    ScreenshotEditActivity.new_ScreenShoteditAdFlag = 0;
                    ScreenshotEditActivity.mBitmap = drawing;
                    setResult(RESULT_OK);
                    finish();
                }
                // Counted as soon as the ad is requested, not when it closes.
                new_ImageDrawAdFlag++;
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Mapped first, so every path coordinate below is in bitmap pixels.
        float[] p = toBitmap(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = p[0];
                startY = p[1];
                current = newStroke();
                current.path.moveTo(p[0], p[1]);
                // A zero-length segment, so a tap without movement still leaves a round dot for
                // the freehand tools.
                current.path.lineTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                shape(p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
                // The lift point shapes the stroke one last time before it is committed. current
                // is cleared before showDrawing, so display then shows drawing alone.
                shape(p[0], p[1]);
                strokes.add(current);
                undone.clear();
                current.draw(drawingCanvas);
                current = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped without being kept.
                current = null;
                break;
        }
        showDrawing();
        // Returning true keeps the move and up events of this gesture coming.
        return true;
    }

    // Maps the touch from img's view to the bitmap's pixels, whatever img's scale type.
    private float[] toBitmap(MotionEvent event) {
        // The image matrix works inside the padding, so padding is removed before inverting it.
        // The drawable's bounds can differ from the bitmap's size, so the last step rescales. For
        // example, bounds 540 wide over a 1080-wide bitmap turn drawable x 270 into pixel 540.
        float[] p = {event.getX() - binding.img.getPaddingLeft(), event.getY() - binding.img.getPaddingTop()};
        Matrix inverse = new Matrix();
        binding.img.getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        Rect bounds = binding.img.getDrawable().getBounds();
        p[0] = (p[0] - bounds.left) * display.getWidth() / bounds.width();
        p[1] = (p[1] - bounds.top) * display.getHeight() / bounds.height();
        return p;
    }

    private Stroke newStroke() {
        Stroke stroke = new Stroke();
        Paint paint = stroke.paint;
        // Width is in bitmap pixels; progress 0 still gives a 1 px line.
        paint.setStrokeWidth(Math.max(1, binding.seek.getProgress()));
        paint.setColor(pick_color);
        // Only the two filled tools fill; brush, line, arrow, circle, square and eraser stroke.
        paint.setStyle(tool == R.id.circle_fill || tool == R.id.square_fill ? Paint.Style.FILL : Paint.Style.STROKE);
        if (tool == R.id.erase) {
            // An opaque colour resets the paint's alpha to 255 even if the picked colour was
            // translucent. The shader then supplies original's pixel at each point, 1:1, since
            // both bitmaps are the same size.
            paint.setColor(Color.BLACK);
            paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        return stroke;
    }

    // Shapes the current stroke for the finger at (x, y): freehand tools extend their path, the
    // others span from where the finger went down.
    private void shape(float x, float y) {
        if (current == null) {
            return;
        }
        Path path = current.path;
        switch (tool) {
            case R.id.brush:
            case R.id.erase:
                path.lineTo(x, y);
                break;
            case R.id.line:
            case R.id.arrow:
                // Rebuilt from scratch on each move, so the line always runs from start to finger.
                path.reset();
                path.moveTo(startX, startY);
                path.lineTo(x, y);
                if (tool == R.id.arrow) {
                    // Two head segments of length head, at 30 degrees on each side of the line,
                    // drawn back from the tip. Width 10 gives head 30; width 5 gives the floor of
                    // 20.
                    double angle = Math.atan2(y - startY, x - startX);
                    float head = Math.max(20, current.paint.getStrokeWidth() * 3);
                    path.moveTo(x, y);
                    path.lineTo(x - head * (float) Math.cos(angle - Math.PI / 6), y - head * (float) Math.sin(angle - Math.PI / 6));
                    path.moveTo(x, y);
                    path.lineTo(x - head * (float) Math.cos(angle + Math.PI / 6), y - head * (float) Math.sin(angle + Math.PI / 6));
                }
                break;
            case R.id.circle:
            case R.id.circle_fill:
                path.reset();
                // min and max order the corners, so dragging up or left still gives a box of
                // positive size. The oval is inscribed in it.
                path.addOval(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y), Path.Direction.CW);
                break;
            case R.id.square:
            case R.id.square_fill:
                path.reset();
                path.addRect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y), Path.Direction.CW);
                break;
        }
    }

    // Rebuilds drawing from the original and the kept strokes.
    private void redraw() {
        // Cleared first, so any transparent pixels in original do not blend with old strokes.
        drawingCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        drawingCanvas.drawBitmap(original, 0, 0, null);
        for (Stroke stroke : strokes) {
            stroke.draw(drawingCanvas);
        }
        showDrawing();
    }

    private void showDrawing() {
        // Same clearing as in redraw, so the previous in-progress stroke does not linger.
        displayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        displayCanvas.drawBitmap(drawing, 0, 0, null);
        if (current != null) {
            current.draw(displayCanvas);
        }
        // The bitmap changed in place, which ImageView cannot detect on its own.
        binding.img.invalidate();
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // Used by the next stroke's newStroke; kept strokes keep their colour.
        pick_color = color;
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onBackPressed() {
        // Leaves mBitmap and the result unset, so the editor keeps its picture.
        finish();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network counts as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /** One kept drawing step: its outline and the paint it was drawn with. */
    static class Stroke {
        /**
         * In bitmap pixels, so the stroke draws the same on drawing and display.
         */
        Path path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke() {
            // Round caps make tap dots and line ends round; round joins smooth the corners of
            // freehand paths.
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        void draw(Canvas canvas) {
            // The same call serves drawingCanvas for kept strokes and displayCanvas for the live
            // one.
            canvas.drawPath(path, paint);
        }
    }
}
