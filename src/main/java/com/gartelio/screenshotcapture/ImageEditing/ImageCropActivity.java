/*
 * Lets the user crop and rotate the bitmap held in ScreenshotEditActivity.mBitmap. onCreate binds
 * the views through ui(), loads that static bitmap into the cropper, and wires the save and back
 * buttons. Save replaces the static bitmap with the cropped one and returns RESULT_OK, so the
 * caller reads the result from that shared field rather than from an Intent.
 */
package com.gartelio.screenshotcapture.ImageEditing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.ScreenshotEditActivity;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.theartofdev.edmodo.cropper.CropImageView;

public class ImageCropActivity extends AppCompatActivity {

    CropImageView cropImageView;
    RelativeLayout relative_crop_image;
    ImageView back,img_save_image;
    TextView text_edit_action_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_crop);

        // ui() must run after setContentView and before cropImageView is used, because that field
        // is assigned there.
        ui();

        cropImageView.setImageBitmap(ScreenshotEditActivity.mBitmap);

        img_save_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap resultBitmap = cropImageView.getCroppedImage();
                // A null crop shows a toast and keeps the activity open, leaving the shared bitmap
                // as it was.
                if (resultBitmap != null) {
                    ScreenshotEditActivity.mBitmap = resultBitmap;

                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(ImageCropActivity.this, "Unable to Crop", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Back leaves without calling setResult, so the shared bitmap keeps its value from before
        // the crop.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        resize();
    }

    /**
     * All sizing calls run after getheightandwidth. The fixed numbers are passed to HelperResizer
     * as given.
     */
    private void resize(){
        HelperResizer.getheightandwidth(this);

        HelperResizer.setSize(findViewById(R.id.cropImageView), 1009, 1297, true);

        HelperResizer.setSize(findViewById(R.id.rotate), 233, 237, true);
        HelperResizer.setSize(findViewById(R.id.img_save_image), 90, 90, true);

        HelperResizer.setHeight(1080);
        HelperResizer.setHeight(this, findViewById(R.id.topbar), 150);
        HelperResizer.setHeight(this, findViewById(R.id.header), 150);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Turns the image in the cropper a further 90 degrees on each call.
     */
    public void rotate_click(View view) {
        cropImageView.rotateImage(90);
    }

    public void ui(){
        relative_crop_image = findViewById(R.id.relative_crop_image);
        back = findViewById(R.id.back);
        img_save_image = findViewById(R.id.img_save_image);
        text_edit_action_name = findViewById(R.id.text_edit_action_name);

        text_edit_action_name.setText("Crop");

        cropImageView = findViewById(R.id.cropImageView);
    }

}
