/*
 * Crops an image loaded asynchronously from HelperResizer.mUri, then scales the crop to fit within
 * HelperResizer.width by HelperResizer.height. The scaled crop is stored in HelperResizer.mBitmap
 * and the activity returns RESULT_OK. Input and output both pass through static fields of
 * HelperResizer, so mUri must be set before this activity starts, and mBitmap is read after it
 * returns OK.
 */
package com.gartelio.screenshotcapture.ImageEditing;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropActivity2 extends Activity {
    CropImageView img;
    ImageView back, rotate;
    TextView title;
    Context mContext;
    ImageView done;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.iamge_crop);
        mContext = this;
        img = findViewById(R.id.img);
        back = findViewById(R.id.back);
        done = findViewById(R.id.done);
        rotate = findViewById(R.id.rotate);
        title = findViewById(R.id.title);

        // Loading is asynchronous, so done can be tapped before the image is ready.
        img.setImageUriAsync(HelperResizer.mUri);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A null crop makes bitmapResize throw on getWidth, and the catch below turns
                    // that into the same toast.
                    HelperResizer.mBitmap = bitmapResize(img.getCroppedImage());
                    if (HelperResizer.mBitmap != null) {
                        setResult(RESULT_OK);
                        finish();
                    } else
                        HelperResizer.Toast(mContext, "Something went wrong");
                } catch (Exception e) {
                    // No cropped image yet (it is still loading): the activity stays open and says so.
                    HelperResizer.Toast(mContext, "Something went wrong");
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds 90 to the current angle on each tap.
                img.setRotatedDegrees(img.getRotatedDegrees() + 90);
            }
        });
        // setLayout runs first, so the header height set in resize is the one applied last.
        setLayout();
        resize();
    }

    private void resize(){
        HelperResizer.getheightandwidth(this);

        HelperResizer.setSize(findViewById(R.id.img), 1009, 1297, true);
        HelperResizer.setSize(findViewById(R.id.rotate), 233, 237, true);

        HelperResizer.setHeight(1080);
        HelperResizer.setHeight(this, findViewById(R.id.header), 150);
    }

    public void setLayout() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setHeight(1080);
        HelperResizer.setSize(findViewById(R.id.header), 1080, 150, true);
    }

    /**
     * Fits bmp inside the limits while keeping its aspect ratio, and also enlarges images smaller
     * than the limits. Landscape or square images start at full width and portrait images at full
     * height; the other side comes from integer division. Example with limits 1080x400: a
     * 1200x1000 crop gives w=1080 and h=900. Since 900 exceeds 400, w becomes 1080*400/900 = 480
     * and h becomes 400.
     */
    public Bitmap bitmapResize(Bitmap bmp) {

        int maxWidth = HelperResizer.width, maxHeight = HelperResizer.height;
        int h = 0, w = 0;
        int bmp_width = bmp.getWidth();
        int bmp_height = bmp.getHeight();
        if (bmp_width >= bmp_height) {
            w = maxWidth;
            h = (w * bmp_height) / bmp_width;
            if (h > maxHeight) {
                w = (w * maxHeight) / h;
                h = maxHeight;
            }
        } else {
            h = maxHeight;
            w = (h * bmp_width) / bmp_height;
            if (w > maxWidth) {
                h = (h * maxWidth) / w;
                w = maxWidth;
            }
        }
        return Bitmap.createScaledBitmap(bmp, w, h, true);
    }
}
