// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (the Android Image Cropper library is
// not served here): shows an image fitted to the view under a crop frame the user drags by an
// edge, a corner or its middle, turns the image in whole degrees and cuts out the framed region.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

/**
 * The public CropImageView is a FrameLayout holding an image view and a separate crop overlay with
 * zoom; this stub draws image and frame itself as one plain View and never zooms.
 */
public class CropImageView extends View {
    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8, MOVE = 16;

    private Bitmap mSource;
    // mSource turned by mDegrees: the image shown and cut.
    private Bitmap mBitmap;
    private int mDegrees;
    // The crop frame, in mBitmap's pixels. A new image starts framed whole.
    private final RectF mFrame = new RectF();
    // Maps mBitmap's pixels onto the view (fitted and centred inside the padding).
    private final Matrix mMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // How near (view px) a touch must come to an edge to drag it.
    private final float mTouchRadius;
    private int mDrag;
    private float mLastX, mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mShadePaint.setColor(0x99000000);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(Color.WHITE);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mSource = bitmap;
        mBitmap = bitmap;
        mDegrees = 0;
        if (bitmap != null) {
            mFrame.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        updateMatrix();
        invalidate();
    }

    /** Decodes the Uri off the UI thread, then shows it as setImageBitmap does. */
    public void setImageUriAsync(final Uri uri) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // The public library samples large images down, turns them by their EXIF
                // orientation and reports the outcome to an OnSetImageUriCompleteListener; this
                // stub decodes the stream at full size as stored, and on failure only logs it and
                // shows no image.
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    Log.e("CropImageView", "cannot load " + uri, e);
                }
                final Bitmap loaded = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        setImageBitmap(loaded);
                    }
                });
            }
        }).start();
    }

    public void rotateImage(int degrees) {
        setRotatedDegrees(mDegrees + degrees);
    }

    public int getRotatedDegrees() {
        return mDegrees;
    }

    /** Turns the image to degrees (kept in 0..359); the frame turns with it. */
    public void setRotatedDegrees(int degrees) {
        int target = ((degrees % 360) + 360) % 360;
        if (mSource == null || target == mDegrees) {
            mDegrees = target;
            return;
        }
        // The same turn-then-shift that Bitmap.createBitmap applies, so the frame keeps covering
        // the same part of the picture.
        Matrix turn = new Matrix();
        turn.setRotate(target - mDegrees);
        RectF bounds = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        turn.mapRect(bounds);
        turn.postTranslate(-bounds.left, -bounds.top);
        turn.mapRect(mFrame);

        mDegrees = target;
        if (target == 0) {
            mBitmap = mSource;
        } else {
            Matrix m = new Matrix();
            m.setRotate(target);
            mBitmap = Bitmap.createBitmap(mSource, 0, 0, mSource.getWidth(), mSource.getHeight(), m, true);
        }
        if (!mFrame.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight())) {
            mFrame.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        }
        updateMatrix();
        invalidate();
    }

    /** The framed part of the (turned) image, or null when there is no image. */
    public Bitmap getCroppedImage() {
        if (mBitmap == null) {
            return null;
        }
        Rect r = new Rect();
        mFrame.round(r);
        if (!r.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight())) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    private void updateMatrix() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (mBitmap == null || w <= 0 || h <= 0) {
            return;
        }
        float scale = Math.min(w / (float) mBitmap.getWidth(), h / (float) mBitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(getPaddingLeft() + (w - mBitmap.getWidth() * scale) / 2,
                getPaddingTop() + (h - mBitmap.getHeight() * scale) / 2);
        mMatrix.invert(mInverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        RectF frame = new RectF(mFrame);
        mMatrix.mapRect(image);
        mMatrix.mapRect(frame);
        // Shade the image outside the frame.
        canvas.drawRect(image.left, image.top, image.right, frame.top, mShadePaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, mShadePaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, mShadePaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, mShadePaint);
        canvas.drawRect(frame, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float[] p = {event.getX(), event.getY()};
        mInverse.mapPoints(p);
        float width = mBitmap.getWidth();
        float height = mBitmap.getHeight();
        // The touch radius and the smallest frame side, in image pixels.
        float r = mTouchRadius / mMatrix.mapRadius(1f);
        float min = Math.min(r, Math.min(width, height));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDrag = 0;
                if (p[1] > mFrame.top - r && p[1] < mFrame.bottom + r) {
                    if (Math.abs(p[0] - mFrame.left) <= r) {
                        mDrag |= LEFT;
                    } else if (Math.abs(p[0] - mFrame.right) <= r) {
                        mDrag |= RIGHT;
                    }
                }
                if (p[0] > mFrame.left - r && p[0] < mFrame.right + r) {
                    if (Math.abs(p[1] - mFrame.top) <= r) {
                        mDrag |= TOP;
                    } else if (Math.abs(p[1] - mFrame.bottom) <= r) {
                        mDrag |= BOTTOM;
                    }
                }
                if (mDrag == 0 && mFrame.contains(p[0], p[1])) {
                    mDrag = MOVE;
                }
                mLastX = p[0];
                mLastY = p[1];
                if (mDrag != 0 && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return mDrag != 0;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == MOVE) {
                    float dx = Math.max(-mFrame.left, Math.min(p[0] - mLastX, width - mFrame.right));
                    float dy = Math.max(-mFrame.top, Math.min(p[1] - mLastY, height - mFrame.bottom));
                    mFrame.offset(dx, dy);
                    mLastX += dx;
                    mLastY += dy;
                } else {
                    if ((mDrag & LEFT) != 0) {
                        mFrame.left = Math.max(0, Math.min(p[0], mFrame.right - min));
                    }
                    if ((mDrag & RIGHT) != 0) {
                        mFrame.right = Math.min(width, Math.max(p[0], mFrame.left + min));
                    }
                    if ((mDrag & TOP) != 0) {
                        mFrame.top = Math.max(0, Math.min(p[1], mFrame.bottom - min));
                    }
                    if ((mDrag & BOTTOM) != 0) {
                        mFrame.bottom = Math.min(height, Math.max(p[1], mFrame.top + min));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDrag = 0;
                return true;
        }
        return true;
    }
}
