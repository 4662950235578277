package com.gartelio.screenshotcapture.ImageEditing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * An EditText that sizes its text to the largest size at which all of it fits its box, without
 * splitting a word across lines where a smaller size would avoid it. The text
 * is fitted again whenever it changes or the box is resized, as when a text sticker is dragged
 * larger or smaller.
 */
@SuppressLint("AppCompatCustomView")
public class AutoFitEditText extends EditText {
    // Smallest text size in px; text that does not fit even at this size is left at it.
    private final float minTextSize;
    // False while EditText's constructor runs, which sets the text before our fields exist.
    private boolean ready;

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
        ready = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (ready) {
            fitText();
        }
    }

    /** Binary search, in whole px, for the largest size whose wrapped text fits the box. */
    private void fitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        CharSequence text = getText().length() > 0 ? getText() : getHint();
        if (text == null || text.length() == 0) {
            return;
        }
        int low = (int) minTextSize;
        int high = Math.max(low, height);
        while (low < high) {
            int mid = (low + high + 1) / 2;
            if (fits(text, mid, width, height)) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        if (getTextSize() != low) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
        }
    }

    private boolean fits(CharSequence text, float size, int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        // A size at which a single word is wider than the box would split that word across lines.
        for (String word : text.toString().split("\\s+")) {
            if (paint.measureText(word) > width) {
                return false;
            }
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        int maxLines = getMaxLines();
        if (maxLines > 0 && layout.getLineCount() > maxLines) {
            return false;
        }
        return layout.getHeight() <= height;
    }
}
