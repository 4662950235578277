/*
 * Lets the user paint a blur onto, or wipe it off, a bitmap handed in through the static tempBit
 * field, and returns the result to ScreenshotEditActivity. At startup a blurred copy and the
 * original are kept side by side, and the blur and unblur buttons swap which one the
 * TouchImageView paints from. Three seek bars set brush size, blur strength and touch offset, with
 * live previews shown while dragging. Undo snapshots live as canvasLog<n>.jpg files in a hidden
 * folder that is emptied on start and on reset. Saving may first show a full-screen ad, then hands
 * tiv.drawingBitmap back and finishes.
 */
package com.gartelio.screenshotcapture.ImageEditing;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gartelio.screenshotcapture.ADStrucher.AdsBannerUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsLoadUtil;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.ScreenshotEditActivity;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.Utl;
import com.gartelio.screenshotcapture.databinding.ActivityBlurBinding;

import java.io.File;

@SuppressLint({"NonConstantResourceId", "AppCompatCustomView"})
public class ImageBlurActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    // Screen size in pixels, filled in onCreate from the default display.
    static int displayHight;
    public static int displayWidth;
    // Folder holding the undo snapshots; recreated by clearTempBitmap if it was deleted.
    public static File tempDrawPathFile;
    // Input image; must be set before this activity starts, since onCreate blurs it straight away.
    public static Bitmap tempBit;
    // After onCreate this holds the blurred copy of tempBit, and the blur button paints from it.
    public static Bitmap bitmapClear = null;
    // After onCreate this holds tempBit itself, and the unblur button paints from it to restore
    // original pixels.
    public static Bitmap bitmapBlur = null;
    ImageView resetBtn, undoBtn, fitBtn, zoomBtn, offsetBtn, blur_seekbar_icon,
            offset_seekbar_icon, seekbar_width_icon, saveBtn, backBtn, colorBtn, grayBtn, offsetDemo;
    LinearLayout blurView, layoutwidthSeekbar, layoutblurrinessSeekBar, widthcontainer, offsetLayout;
    TouchImageView tiv;
    public static ImageView prView;
    public static SeekBar offsetBar;
    public static SeekBar radiusBar;
    public static BrushView brushView;
    SeekBar blurrinessBar;
    TextView blurText;
    // True while the blur tool is active and false while the unblur tool is active.
    boolean erase = true;
    // Hidden folder on external storage; the leading dot in the name hides it from most file
    // browsers.
    static String tempDrawPath = Environment.getExternalStorageDirectory().getPath() + "/.Blur Photo Editor-Temp";

    static {
        Log.e("Blur_Activity", "static initializer: " + tempDrawPath);
    }

    private String mCurrentPhotoPath;
    RelativeLayout bottom_lay;
    LinearLayout bottomBar;
    // Blurriness value when a drag starts, shown in blurText until the first progress change
    // updates it.
    int startBlurSeekbarPosition;
    ActivityBlurBinding binding;
    ProgressDialog progressBlurring;
    TextView title;

    // Hand picture scaled to 120x120 and drawn under the circle in the offset preview.
    Bitmap hand;
    Boolean back;

    // Time of the last accepted save tap, on the elapsedRealtime clock, for the one-second guard.
    private long mLastClickTime = 0;
    public static final int NEXT_CLICK_TIME = 1500;
    // Save counter; a full-screen ad is requested when it is even, so on the first, third and
    // later odd-numbered saves.
    public static int new_ImageBlurAdFlag = 0;
    // Remote switch; "0" resets the counter before each save so every save requests an ad.
    public static String new_ImageBlurAdFlagOnline = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Display size is read before setContentView because it only needs the window manager, not
        // the layout.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        displayWidth = size.x;
        displayHight = size.y;
        binding = ActivityBlurBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shimmer stays visible until one of the banner callbacks hides it, whether the ad loads
        // or fails.
        AdsBannerUtils adsBannerUtils = new AdsBannerUtils(getApplicationContext());
        binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
       adsBannerUtils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.new_banner_imageblur, ImageBlurActivity.this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                // A loaded banner is still hidden when there is no connected network.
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
        hand = BitmapFactory.decodeResource(getResources(), R.drawable.hand);

        // 120x120 fits inside the 300x300 offset preview when drawn at (95,150).
        hand = Bitmap.createScaledBitmap(hand, 120, 120, true);
        blurView = findViewById(R.id.blur_view);
        blurText = findViewById(R.id.blur_text);
        tiv = findViewById(R.id.drawingImageView);
        prView = findViewById(R.id.preview);
        offsetDemo = findViewById(R.id.offsetDemo);
        offsetLayout = findViewById(R.id.offsetLayout);
        offset_seekbar_icon = findViewById(R.id.offset_seekbar_icon);

        blur_seekbar_icon = findViewById(R.id.blur_seekbar_icon);
        seekbar_width_icon = findViewById(R.id.seekbar_width_icon);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inMutable = true;
        bitmapClear = tempBit;
        // Blur radius is tiv.opacity, so it must lie in 1..25 for the RenderScript path; outside
        // that range blur returns null and bitmapClear becomes null.
        bitmapClear = blur(ImageBlurActivity.this, tempBit, tiv.opacity);
        bitmapBlur = tempBit;

        resetBtn = findViewById(R.id.resetBtn);
        undoBtn = findViewById(R.id.undoBtn);
        fitBtn = findViewById(R.id.fitBtn);
        saveBtn = findViewById(R.id.img_save_image);
        backBtn = findViewById(R.id.back);

        colorBtn = findViewById(R.id.colorBtn);
        grayBtn = findViewById(R.id.grayBtn);
        zoomBtn = findViewById(R.id.zoomBtn);
        offsetBtn = findViewById(R.id.offsetBtn);

        layoutwidthSeekbar = findViewById(R.id.layoutwidthSeekbar);
        layoutblurrinessSeekBar = findViewById(R.id.layoutblurrinessSeekBar);

        backBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        undoBtn.setOnClickListener(this);
        fitBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        colorBtn.setOnClickListener(this);
        grayBtn.setOnClickListener(this);
        zoomBtn.setOnClickListener(this);
        offsetBtn.setOnClickListener(this);

        offsetBar = findViewById(R.id.offsetBar);
        radiusBar = findViewById(R.id.widthSeekBar);
        blurrinessBar = findViewById(R.id.blurrinessSeekBar);
        brushView = findViewById(R.id.magnifyingView);
        // Uses the bar's progress and max from the layout, since setMax and setProgress below run
        // afterwards.
        brushView.setShapeRadiusRatio((radiusBar.getProgress() / (float) radiusBar.getMax()));

        radiusBar.setMax(300);
        radiusBar.setProgress((int) tiv.radius);
        // Max 24 together with opacity = progress + 1 keeps the strength in 1..25.
        blurrinessBar.setMax(24);
        blurrinessBar.setProgress(tiv.opacity);
        offsetBar.setMax(100);
        offsetBar.setProgress(0);

        radiusBar.setOnSeekBarChangeListener(this);
        blurrinessBar.setOnSeekBarChangeListener(this);
        offsetBar.setOnSeekBarChangeListener(this);
        // Clearing old snapshots before initDrawing keeps undo from loading canvasLog files left
        // by an earlier session.
        clearTempBitmap();
        tiv.initDrawing();

        progressBlurring = new ProgressDialog(ImageBlurActivity.this);

        setLay();
        resize();


    }

    // Passes fixed width and height values for the drawing view, tool buttons, icons, top bar and
    // bottom bar to the resizing helpers.
    private void resize() {


        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(findViewById(R.id.drawingImageView), 1009, 1297, true);
        HelperResizer.setSize(findViewById(R.id.zoomBtn), 96, 130, true);
        HelperResizer.setSize(findViewById(R.id.offsetBtn), 96, 130, true);
        HelperResizer.setSize(findViewById(R.id.offset_seekbar_icon), 55, 55, true);
        HelperResizer.setSize(findViewById(R.id.blur_seekbar_icon), 55, 55, true);
        HelperResizer.setHeight(1080);
        HelperResizer.setHeight(this, findViewById(R.id.topbar), 150);
        Utl.SetUIRelative(this, findViewById(R.id.bottom), 1080, 192);
        Utl.SetUILinearVivo(this, findViewById(R.id.seekbar_width_icon), 75, 75);
        Utl.SetUILinearVivo(this, findViewById(R.id.blur_seekbar_icon), 75, 75);
        Utl.SetUILinearVivo(this, findViewById(R.id.colorBtn), 133, 133);
        Utl.SetUILinearVivo(this, findViewById(R.id.grayBtn), 133, 133);
        Utl.SetUILinearVivo(this, findViewById(R.id.fitBtn), 133, 133);
        Utl.SetUILinearVivo(this, findViewById(R.id.resetBtn), 90, 90);
        Utl.SetUILinearVivo(this, findViewById(R.id.undoBtn), 90, 90);
        Utl.SetUILinearVivo(this, findViewById(R.id.back), 69, 69);
        Utl.SetUILinear(this, findViewById(R.id.topbar), 1080, 150);
        Utl.SetUILinearVivo(this, findViewById(R.id.img_save_image), 70, 70);

    }

    // Looks up the bottom containers that onClick and onBackPressed switch between; it must run
    // before any click, or those fields are null.
    private void setLay() {
        HelperResizer.getheightandwidth(this);
        widthcontainer = findViewById(R.id.widthcontainer);
        ImageView seekbar_width_icon = findViewById(R.id.seekbar_width_icon);
        ImageView blur_seekbar_icon = findViewById(R.id.blur_seekbar_icon);
        ImageView offset_seekbar_icon = findViewById(R.id.offset_seekbar_icon);

        bottom_lay = findViewById(R.id.bottom_lay);
        bottomBar = findViewById(R.id.bottomBar);
    }

    // Deletes only the files directly inside the folder; subfolders are not descended into.
    public void clearTempBitmap() {

        tempDrawPathFile = new File(tempDrawPath);
        if (!tempDrawPathFile.exists()) {
            tempDrawPathFile.mkdirs();
        }
        // isDirectory also guards list(), which returns null when the path is not a directory.
        if (tempDrawPathFile != null && tempDrawPathFile.isDirectory()) {
            String[] allFiles = tempDrawPathFile.list();
            for (String file : allFiles) {
                new File(tempDrawPathFile, file).delete();
            }
        }
    }

    // Returns a new blurred bitmap, or null if anything throws, including a radius outside 1..25
    // on the RenderScript path.
    public static Bitmap blur(Context context, Bitmap image, int r) {

        try {
            // A mutable ARGB_8888 copy matches the four-byte U8_4 element that the blur script
            // reads and writes, whatever config the input has.
            Bitmap bitmap = image.copy(Bitmap.Config.ARGB_8888, true);
            // Output bitmap has the same size as the input so the allocation copy lines up pixel
            // for pixel.
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap);
            Allocation tmpIn = null;
            Allocation tmpOut = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                final RenderScript renderScript = RenderScript.create(context);
                tmpIn = Allocation.createFromBitmap(renderScript, bitmap);
                tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);
                ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(renderScript,
                        Element.U8_4(renderScript));
                // RenderScript accepts only radii greater than 0 and up to 25; for example r = 0
                // throws, the catch logs it and the method returns null.
                theIntrinsic.setRadius(r);
                theIntrinsic.setInput(tmpIn);
                theIntrinsic.forEach(tmpOut);
                // Results sit in the allocation until copied back into outputBitmap.
                tmpOut.copyTo(outputBitmap);
                renderScript.destroy();
            } else {
                // Devices older than API 17 use the pure Java blur in BitmapUtils instead.
                outputBitmap = BitmapUtils.blurify(bitmap, r);
            }
            return outputBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }


    @Override
    public void onClick(View v) {

        Log.wtf("Click : ", "Inside onclick");

        switch (v.getId()) {
            // Blur tool: drawing mode, blurriness bar shown, and the shader source switched to the
            // blurred bitmap.
            case R.id.colorBtn:
                erase = true;
                tiv.mode = 0;
                zoomBtn.setImageResource(R.drawable.bthree_unpress);
                bottom_lay.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
                widthcontainer.setVisibility(View.VISIBLE);
                offsetLayout.setVisibility(View.GONE);
                layoutblurrinessSeekBar.setVisibility(View.VISIBLE);
                layoutwidthSeekbar.setVisibility(View.GONE);
                tiv.splashBitmap = bitmapClear;
                // Reference matrix is refreshed before the shader is rebuilt, so the new bitmap
                // lines up with the current zoom.
                tiv.updateRefMetrix();
                colorBtn.setImageResource(R.drawable.blur_press);
                fitBtn.setImageResource(R.drawable.move_unpress);
                grayBtn.setImageResource(R.drawable.unblure_unpress);
                tiv.changeShaderBitmap();
                tiv.coloring = true;
                break;
            // Unblur tool: same steps as the blur tool, but the shader paints from the original
            // bitmap and the size bar is shown.
            case R.id.grayBtn:
                erase = false;
                tiv.mode = 0;
                zoomBtn.setImageResource(R.drawable.bthree_unpress);
                bottom_lay.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
                widthcontainer.setVisibility(View.VISIBLE);
                offsetLayout.setVisibility(View.GONE);
                layoutblurrinessSeekBar.setVisibility(View.GONE);
                layoutwidthSeekbar.setVisibility(View.VISIBLE);
                colorBtn.setImageResource(R.drawable.blur_unpress);
                fitBtn.setImageResource(R.drawable.move_unpress);
                grayBtn.setImageResource(R.drawable.unblure_press);
                tiv.splashBitmap = bitmapBlur;
                tiv.updateRefMetrix();
                tiv.changeShaderBitmap();
                tiv.coloring = false;
                break;
            case R.id.resetBtn:
                zoomBtn.setImageResource(R.drawable.bthree_unpress);
                offsetLayout.setVisibility(View.GONE);
                resetImage();
                break;
            // Undo loads snapshot index-1 and deletes snapshot index; for example at index 3 it
            // shows canvasLog2.jpg, removes canvasLog3.jpg and leaves index 2.
            case R.id.undoBtn:
                zoomBtn.setImageResource(R.drawable.bthree_unpress);
               offsetLayout.setVisibility(View.GONE);
                String currentImage = tempDrawPath + "/canvasLog" + (tiv.currentImageIndex - 1) + ".jpg";
                Log.wtf("Current Image ", currentImage);
                // When the earlier snapshot is missing, such as at index 0, nothing changes.
                if (new File(currentImage).exists()) {
                    tiv.drawingBitmap = null;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // Canvas.setBitmap throws on an immutable bitmap, so the snapshot must be
                    // decoded mutable.
                    options.inMutable = true;
                    tiv.drawingBitmap = BitmapFactory.decodeFile(currentImage, options);
                    tiv.setImageBitmap(tiv.drawingBitmap);
                    tiv.canvas.setBitmap(tiv.drawingBitmap);
                    File file = new File(tempDrawPath + "/canvasLog" + (tiv.currentImageIndex) + ".jpg");
                    if (file.exists()) {
                        file.delete();
                    }
                    tiv.currentImageIndex--;
                }
                break;

            // Mode 1 switches the view to pan and zoom and brings back the main button row.
            case R.id.zoomBtn:
                tiv.mode = 1;
                bottom_lay.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);
                zoomBtn.setImageResource(R.drawable.bthree_unpress);
                break;
            case R.id.offsetBtn:
                zoomBtn.setImageResource(R.drawable.bthree_unpress);
                bottom_lay.setVisibility(View.GONE);
                bottomBar.setVisibility(View.VISIBLE);
                offsetLayout.setVisibility(View.VISIBLE);
                widthcontainer.setVisibility(View.GONE);
                break;
            // Move tool: resets zoom to 1 so the brush radius becomes progress + 50, for example
            // progress 100 gives 150, then fits the image to the screen.
            case R.id.fitBtn:
                colorBtn.setImageResource(R.drawable.blur_unpress);
                fitBtn.setImageResource(R.drawable.move_press);
                grayBtn.setImageResource(R.drawable.unblure_unpress);
                // performClick runs the zoomBtn case above, setting mode 1 before the fit.
                zoomBtn.performClick();
                zoomBtn.setImageResource(R.drawable.bthree_unpress);
                bottom_lay.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);
                tiv.saveScale = 1;
                tiv.radius = ((radiusBar.getProgress() + 50) / tiv.saveScale);
                brushView.setShapeRadiusRatio((radiusBar.getProgress() + 50) / tiv.saveScale);
                tiv.fitScreen();
                tiv.updatePreviewPaint();
                break;
            // The three seek bar icons and the back arrow all act as back.
            case R.id.offset_seekbar_icon:
            case R.id.blur_seekbar_icon:
            case R.id.seekbar_width_icon:
            case R.id.back:
                zoomBtn.setImageResource(R.drawable.bthree_unpress);
                onBackPressed();
                break;
            case R.id.img_save_image:
                // Taps less than a second after the last accepted one are ignored, so one save is
                // not run twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (new_ImageBlurAdFlagOnline.equalsIgnoreCase("0")) {
                    new_ImageBlurAdFlag = 0;
                }
                // Counter 0 requests an ad, 1 skips it, 2 requests again; with the remote switch
                // at "0" it is reset to 0 every time.
                if (new_ImageBlurAdFlag % 2 == 0) {
                    AdsLoadUtil adsLoadUtil = new AdsLoadUtil(ImageBlurActivity.this);
                    adsLoadUtil.callAdMobAds(AdsVariable.new_fullscreen_ImageBlur, ImageBlurActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            // Whether the ad shows or fails, the drawing goes back with flag 1;
                            // the no-ad branch below passes 0.
                            ScreenshotEditActivity.new_ScreenShoteditAdFlag = 1;
                            zoomBtn.setImageResource(R.drawable.bthree_unpress);
                            ScreenshotEditActivity.mBitmap = tiv.drawingBitmap;
                            setResult(RESULT_OK);
                            finish();

                        }

                        @Override
                        public void loadToFail() {
                            ScreenshotEditActivity.new_ScreenShoteditAdFlag = 1;
                            zoomBtn.setImageResource(R.drawable.bthree_unpress);
                            ScreenshotEditActivity.mBitmap = tiv.drawingBitmap;
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                } else {
                    ScreenshotEditActivity.new_ScreenShoteditAdFlag = 0;
                    zoomBtn.setImageResource(R.drawable.bthree_unpress);
                    ScreenshotEditActivity.mBitmap = tiv.drawingBitmap;
                    setResult(RESULT_OK);
                    finish();
                }
                // Runs right after the ad request is started, before its callbacks fire.
                new_ImageBlurAdFlag++;
                break;
        }
    }

    // Asks for confirmation; Yes wipes the snapshots, reinitialises the drawing at zoom 1, then
    // refreshes the preview and brush paints.
    public void resetImage() {
        AlertDialog.Builder alert = new AlertDialog.Builder(ImageBlurActivity.this);
        alert.setTitle("Warning!");
        alert.setMessage("Your current progress will be lost. Are you sure?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                clearTempBitmap();
                tiv.initDrawing();
                tiv.saveScale = 1;
                tiv.fitScreen();
                tiv.updatePreviewPaint();
                tiv.updatePaintBrush();
            }
        });
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        alert.show();
    }


    @Override
    public void onBackPressed() {
        if (bottom_lay.getVisibility() == View.GONE) {
            bottom_lay.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.GONE);
        } else {

            finish();

        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        switch (seekBar.getId()) {
            case R.id.widthSeekBar:
                brushView.isBrushSize = true;
                brushView.brushSize.setPaintOpacity(255);
                // Radius is (progress + 50) / saveScale; for example progress 100 at zoom 2 gives
                // 75.
                brushView.setShapeRadiusRatio((radiusBar.getProgress() + 50) / tiv.saveScale);
                Log.wtf("radious :", String.valueOf((radiusBar.getProgress())));
                brushView.invalidate();
                tiv.radius = (radiusBar.getProgress() + 50) / tiv.saveScale;
                tiv.updatePaintBrush();
                break;
            case R.id.blurrinessSeekBar:
                brushView.isBrushSize = false;
                // Preview circle keeps the current radius and shows the blurriness value as its
                // opacity.
                brushView.setShapeRadiusRatio(tiv.radius);
                brushView.brushSize.setPaintOpacity(blurrinessBar.getProgress());
                brushView.invalidate();
                // Shift by one maps the bar's 0..24 to a strength of 1..25; progress 24 gives 25.
                tiv.opacity = progress + 1;
                blurText.setText(String.valueOf(blurrinessBar.getProgress()));
                tiv.updatePaintBrush();
                break;
            case R.id.offsetBar:
                // Redraws a 300x300 preview: the circle sits progress pixels above y = 150, the
                // hand's top edge, so progress 40 puts its centre at y = 110.
                Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(getResources().getColor(R.color.text_color, null));

                canvas.drawCircle(150.0f, 150 - offsetBar.getProgress(), 30, paint);

                canvas.drawBitmap(hand, 95, 150, null);

                offsetDemo.setImageBitmap(bitmap);

                break;


        }


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Shows each bar's preview as soon as a drag begins.
        switch (seekBar.getId()) {
            case R.id.widthSeekBar:
                brushView.setVisibility(View.VISIBLE);
                break;
            case R.id.blurrinessSeekBar:
                blurView.setVisibility(View.VISIBLE);
                startBlurSeekbarPosition = blurrinessBar.getProgress();
                blurText.setText(String.valueOf(startBlurSeekbarPosition));
                break;
            case R.id.offsetBar:
                offsetDemo.setVisibility(View.VISIBLE);
                // Draws the offset preview here too, because no progress change has fired when the
                // drag starts.
                Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

                paint.setColor(ContextCompat.getColor(this, R.color.text_color));

                canvas.drawCircle(150.0f, 150 - offsetBar.getProgress(), 30, paint);

                canvas.drawBitmap(hand, 95, 150, null);

                offsetDemo.setImageBitmap(bitmap);
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // blurView is hidden for every bar; the other previews are hidden per bar below.
        blurView.setVisibility(View.INVISIBLE);
        switch (seekBar.getId()) {
            case R.id.widthSeekBar:
                brushView.setVisibility(View.INVISIBLE);
                break;
            case R.id.offsetBar:
                offsetDemo.setVisibility(View.INVISIBLE);
                break;
        }
    }

    // Custom discard dialog with no title and a transparent background; No closes it and sets back
    // to false, Yes finishes the activity.
    public void discartdailog() {
        final Dialog discart = new Dialog(this);
        discart.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        discart.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        discart.setContentView(R.layout.custom_dialog);
        LinearLayout liner_main_dailog = discart.findViewById(R.id.liner_main_dailog);

        Button img_no = discart.findViewById(R.id.img_no);
        Button img_yes = discart.findViewById(R.id.img_yes);
        HelperResizer.getheightandwidth(this);
        HelperResizer.setHeight(1080);
        // Dialog body is given a fixed 980x630 through the resizing helper.
        HelperResizer.setSize(liner_main_dailog, 980, 630, true);

        discart.show();


        img_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                discart.dismiss();
                back = false;
            }
        });

        img_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }

        });

    }

    // True only when there is an active network and it reports connected; no active network gives
    // false.
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }


}
