package com.gartelio.screenshotcapture.ImageCroping;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the crop_image_activity layout. Nothing drives it beyond showing what the
 * layout gives it.
 */
@SuppressLint("AppCompatCustomView")
public class CropImageView extends ImageView {

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
