package com.gartelio.screenshotcapture.ImageEditing;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The brush preview of ImageBlurActivity (magnifyingView): a circle in its middle. While the width
 * bar moves (isBrushSize) it is a solid circle of the brush radius; while the blurriness bar moves
 * its edge is blurred by the bar's value.
 */
public class BrushView extends View {
    public boolean isBrushSize = true;
    public BrushSize brushSize = new BrushSize();
    float radius;

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // BlurMaskFilter is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** The circle's radius in px. */
    public void setShapeRadiusRatio(float radius) {
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        brushSize.paint.setMaskFilter(!isBrushSize && brushSize.opacity > 0
                ? new BlurMaskFilter(brushSize.opacity, BlurMaskFilter.Blur.NORMAL) : null);
        brushSize.paint.setAlpha(isBrushSize ? brushSize.opacity : 255);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, brushSize.paint);
    }

    /** The preview circle's paint and the value the last moved bar gave it. */
    public static class BrushSize {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An alpha (0..255) for the width bar, a blur radius (0..24) for the blurriness bar.
        int opacity = 255;

        BrushSize() {
            paint.setColor(Color.WHITE);
        }

        public void setPaintOpacity(int opacity) {
            this.opacity = opacity;
        }
    }
}
