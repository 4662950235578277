package com.gartelio.screenshotcapture.ImageEditing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The brush canvas of ImageBlurActivity (drawingImageView). In mode 0 a finger stroke paints
 * splashBitmap (the blurred copy for the blur brush, the original for the unblur brush) into
 * drawingBitmap with a round brush; in mode 1 one finger pans and two fingers zoom. Each stroke
 * ends by logging the picture as canvasLog<currentImageIndex>.jpg in ImageBlurActivity's temp
 * folder, the snapshots its undo steps back through.
 */
@SuppressLint({"AppCompatCustomView", "ClickableViewAccessibility"})
public class TouchImageView extends ImageView {
    static final float MAX_SCALE = 5f;
    static final int PREVIEW_SIZE = 300;

    // Blur radius (1..25) the blur brush's copy is made with.
    public int opacity = 12;
    // Brush radius in view px at zoom 1 (ImageBlurActivity divides its bar value by saveScale).
    public float radius = 100;
    // Zoom on top of the fitted size, 1..MAX_SCALE.
    public float saveScale = 1;
    // 0 paints, 1 pans and zooms.
    public int mode = 0;
    public Bitmap drawingBitmap;
    public Canvas canvas;
    // Index of the newest snapshot, canvasLog<currentImageIndex>.jpg; 0 is the untouched picture.
    public int currentImageIndex = 0;
    public Bitmap splashBitmap;
    // True for the blur brush, false for the unblur brush.
    public boolean coloring = true;

    // drawingBitmap's pixels to the view (inside the padding).
    Matrix matrix = new Matrix();
    // splashBitmap's pixels to drawingBitmap's.
    Matrix refMatrix = new Matrix();
    // View px per bitmap px at zoom 1.
    float fitScale = 1;
    // The opacity the blur brush's copy was last made with (ImageBlurActivity makes the first with
    // the starting opacity).
    int blurredOpacity = opacity;
    Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float previewScale = 1;
    Bitmap previewBitmap;
    float lastX, lastY;
    boolean anchorPan;
    ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        previewPaint.setStyle(Paint.Style.STROKE);
        previewPaint.setColor(Color.WHITE);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(saveScale * detector.getScaleFactor(), MAX_SCALE));
                float factor = scale / saveScale;
                saveScale = scale;
                matrix.postScale(factor, factor, detector.getFocusX() - getPaddingLeft(), detector.getFocusY() - getPaddingTop());
                applyMatrix();
                updatePreviewPaint();
                return true;
            }
        });
    }

    /**
     * Starts over from the original (ImageBlurActivity.bitmapBlur) with the blur brush, and logs it
     * as snapshot 0.
     */
    public void initDrawing() {
        drawingBitmap = ImageBlurActivity.bitmapBlur.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(drawingBitmap);
        setImageBitmap(drawingBitmap);
        splashBitmap = ImageBlurActivity.bitmapClear;
        coloring = true;
        updateRefMetrix();
        changeShaderBitmap();
        currentImageIndex = 0;
        saveCanvasLog();
        updatePaintBrush();
        updatePreviewPaint();
        fitScreen();
    }

    /** Scales splashBitmap onto drawingBitmap, should their sizes differ. */
    public void updateRefMetrix() {
        refMatrix.reset();
        if (splashBitmap != null && drawingBitmap != null) {
            refMatrix.setScale(drawingBitmap.getWidth() / (float) splashBitmap.getWidth(),
                    drawingBitmap.getHeight() / (float) splashBitmap.getHeight());
        }
    }

    /** Makes the brush paint from the current splashBitmap. */
    public void changeShaderBitmap() {
        if (splashBitmap == null) {
            brushPaint.setShader(null);
            return;
        }
        BitmapShader shader = new BitmapShader(splashBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(refMatrix);
        brushPaint.setShader(shader);
    }

    /** Shows the whole picture, centred, at zoom 1. */
    public void fitScreen() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawingBitmap == null || w <= 0 || h <= 0) {
            return;
        }
        saveScale = 1;
        fitScale = Math.min(w / (float) drawingBitmap.getWidth(), h / (float) drawingBitmap.getHeight());
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate((w - drawingBitmap.getWidth() * fitScale) / 2, (h - drawingBitmap.getHeight() * fitScale) / 2);
        applyMatrix();
        updatePaintBrush();
        updatePreviewPaint();
    }

    /** The preview shows the picture at the zoom the view shows it. */
    public void updatePreviewPaint() {
        previewScale = fitScale * saveScale;
        previewPaint.setStrokeWidth(3);
    }

    /** The brush's width in bitmap px follows radius. */
    public void updatePaintBrush() {
        brushPaint.setStrokeWidth(2 * radius / fitScale);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitScreen();
    }

    // ImageView scales the drawable's own size, which differs from the bitmap's when their
    // densities differ, so matrix is applied to bitmap pixels.
    void applyMatrix() {
        Matrix m = new Matrix(matrix);
        Drawable d = getDrawable();
        if (d != null && drawingBitmap != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            m.preScale(drawingBitmap.getWidth() / (float) d.getIntrinsicWidth(),
                    drawingBitmap.getHeight() / (float) d.getIntrinsicHeight());
        }
        setImageMatrix(m);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == 1) {
            return pan(event);
        }
        return paint(event);
    }

    private boolean pan(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                anchorPan = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!anchorPan && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                anchorPan = false;
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private boolean paint(MotionEvent event) {
        if (drawingBitmap == null || splashBitmap == null) {
            return false;
        }
        // The brush works offsetBar's value above the finger, so the finger does not hide it.
        float offset = ImageBlurActivity.offsetBar != null ? ImageBlurActivity.offsetBar.getProgress() : 0;
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - offset - getPaddingTop()};
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (coloring && opacity != blurredOpacity) {
                    // The blurriness bar moved since the blurred copy was made.
                    Bitmap blurred = ImageBlurActivity.blur(getContext(), ImageBlurActivity.bitmapBlur, opacity);
                    if (blurred != null) {
                        ImageBlurActivity.bitmapClear = blurred;
                        splashBitmap = blurred;
                        updateRefMetrix();
                        changeShaderBitmap();
                    }
                    blurredOpacity = opacity;
                }
                brushPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(p[0], p[1], brushPaint.getStrokeWidth() / 2, brushPaint);
                showPreview(p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                brushPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(lastX, lastY, p[0], p[1], brushPaint);
                showPreview(p[0], p[1]);
                break;
            case MotionEvent.ACTION_UP:
                if (ImageBlurActivity.prView != null) {
                    ImageBlurActivity.prView.setVisibility(INVISIBLE);
                }
                currentImageIndex++;
                saveCanvasLog();
                break;
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }

    // Draws what lies around the brush, with the brush's outline, into ImageBlurActivity.prView.
    private void showPreview(float x, float y) {
        if (ImageBlurActivity.prView == null) {
            return;
        }
        if (previewBitmap == null) {
            previewBitmap = Bitmap.createBitmap(PREVIEW_SIZE, PREVIEW_SIZE, Bitmap.Config.ARGB_8888);
        }
        Canvas c = new Canvas(previewBitmap);
        c.drawColor(Color.BLACK);
        c.save();
        c.translate(PREVIEW_SIZE / 2f, PREVIEW_SIZE / 2f);
        c.scale(previewScale, previewScale);
        c.translate(-x, -y);
        c.drawBitmap(drawingBitmap, 0, 0, null);
        c.restore();
        c.drawCircle(PREVIEW_SIZE / 2f, PREVIEW_SIZE / 2f, brushPaint.getStrokeWidth() / 2 * previewScale, previewPaint);
        ImageBlurActivity.prView.setImageBitmap(previewBitmap);
        ImageBlurActivity.prView.setVisibility(VISIBLE);
    }

    private void saveCanvasLog() {
        File file = new File(ImageBlurActivity.tempDrawPath + "/canvasLog" + currentImageIndex + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG data under the .jpg name the undo reads: BitmapFactory goes by the content, and
            // PNG gives back the exact pixels.
            drawingBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("TouchImageView", "cannot write " + file, e);
        }
    }
}
