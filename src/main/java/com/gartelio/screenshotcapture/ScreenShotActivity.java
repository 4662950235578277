/*
 * Shows the latest screenshot and lets the user edit, share, delete or crop it. The screenshot's
 * path is read from ScreenShotUtil.finapathofscrrenshot. onCreate loads that path into the preview
 * with Glide, sizes the views, requests a banner ad and wires four buttons that share one
 * one-second click guard. Edit opens ScreenshotEditActivity, sometimes behind a fullscreen ad
 * paced by a static counter. Crop hands the file to uCrop, and a successful result replaces the
 * shared path with the cropped file and asks the media scanner to index it. onResume reloads the
 * preview from the shared path, so any change to it shows when the screen returns.
 */
package com.gartelio.screenshotcapture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.gartelio.screenshotcapture.ADStrucher.AdsBannerUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsLoadUtil;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.ScreenShotUtil;
import com.gartelio.screenshotcapture.Util.Screenshot_help;
import com.gartelio.screenshotcapture.Util.Utl;
import com.gartelio.screenshotcapture.databinding.ActivityScreenShotBinding;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScreenShotActivity extends AppCompatActivity {
    ImageView imageViewBack;
    /**
     * Time of the last accepted click on any of the four buttons. Each handler rejects a click
     * within 1000 ms of it, so tapping share and then delete quickly drops the delete.
     */
    private long mLastClickTime = 0;
    /**
     * Counts edit clicks across instances because it is static, and an even value shows the
     * fullscreen ad. Starting at 0, the first click shows the ad and sets 1, and the second skips
     * it and sets 2.
     */
    public static int new_ScreenShotAdFlag = 0;
    /**
     * When this reads "0" in any case, each edit click resets the counter to 0 first, so every
     * click shows the ad.
     */
    public static String new_ScreenShotAdFlagOnline = "1";
    public static final int NEXT_CLICK_TIME = 1500;
    public static ImageView imageViewEditPreview;
    /**
     * Copied from the shared path in onCreate; the edit click does nothing while it is null or
     * empty.
     */
    public static String imagepath;
    private Toolbar toolbar;
    ImageView linearEditPreview, linearSharePreview, linearDeletePreview, linearCrop;
    public static Activity activity;
    ActivityScreenShotBinding binding;

    private static final int REQUEST_SELECT_PICTURE_FOR_FRAGMENT = 2;
    private UCropFragment fragment;
    private int mToolbarWidgetColor, mToolbarCancelDrawable, mToolbarCropDrawable, mStatusBarColor, mToolbarColor;
    private String mToolbarTitle;
    private static final int SDCARD_PERMISSION = 1;
    private static final int FOLDER_PICKER_CODE = 2;
    private static final int FILE_PICKER_CODE = 3;
    /**
     * Compared with REQUEST_SELECT_PICTURE_FOR_FRAGMENT in startCrop; at 6 the crop runs in
     * uCrop's own activity rather than in a fragment.
     */
    private int requestMode = 6;

    private ScrollView settingsView;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScreenShotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        HelperResizer.FS(this);
        // Sets activity_on_off to true in the "ScrrenRecoding" preferences each time this screen
        // is created; apply writes it asynchronously.
        sharedPreferences = getSharedPreferences("ScrrenRecoding", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("activity_on_off",true);
        editor.apply();

        // Public static references reach this screen and its preview without an instance, and they
        // point to the most recently created one.
        activity = this;
        imageViewBack = findViewById(R.id.back);
        imageViewEditPreview = findViewById(R.id.imageViewEditPreview);
        linearEditPreview = findViewById(R.id.linearEditPreview);
        linearSharePreview = findViewById(R.id.linearSharePreview);
        linearDeletePreview = findViewById(R.id.linearDeletePreview);
        linearCrop = findViewById(R.id.linearCrop);

        imagepath = ScreenShotUtil.finapathofscrrenshot;
        // Glide loads the file asynchronously into the preview, and the same load repeats in
        // onResume.
        Glide.with(this).load(ScreenShotUtil.finapathofscrrenshot).into(imageViewEditPreview);


        HelperResizer.getheightandwidth(this);
        HelperResizer.setHeight(1080);
        Utl.SetUILinear(this, findViewById(R.id.topbar), 1080, 150);
        Utl.SetUILinearVivo(this, imageViewBack, 69, 69);
        Utl.SetUILinearVivo(this, linearCrop, 133, 133);
        Utl.SetUILinearVivo(this, linearDeletePreview, 133, 133);
        Utl.SetUILinearVivo(this, linearSharePreview, 133, 133);
        Utl.SetUILinearVivo(this, linearEditPreview, 133, 133);

        Utl.SetUILinear(this, imageViewEditPreview, 844, 1497);
        Utl.SetUILinear(this, findViewById(R.id.bottom), 1080, 207);

        AdsBannerUtils utils = new AdsBannerUtils(getApplicationContext());
        // The shimmer placeholder stays visible until one of the banner callbacks hides it.
        binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);

        utils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.new_banner_screenshot, this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                // Even after a load callback, the whole banner is hidden if no network is
                // connected at that moment.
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
                // On failure the banner root, its container and the shimmer are all set to GONE,
                // so they take no space in the layout.
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        });
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        linearEditPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                if (imagepath != null && !imagepath.isEmpty()) {

                    // Resets the home screen's ad counter to 0 whenever an edit starts.
                    HomeActivity.new_HomeAdFlag = 0;
                    if (new_ScreenShotAdFlagOnline.equalsIgnoreCase("0")) {
                        new_ScreenShotAdFlag = 0;
                    }

                    // A fullscreen ad is shown on every other edit click
                    if (new_ScreenShotAdFlag % 2 == 0) {
                        // Both callbacks open the editor with the shared path under
                        // "scrrenshotimagepath", so editing goes ahead whether or not the ad
                        // shows. The editor's flag is 1 on this path and 0 on the no-ad path.
                        AdsLoadUtil adsLoadUtil = new AdsLoadUtil(ScreenShotActivity.this);
                        adsLoadUtil.callAdMobAds(AdsVariable.new_fullscreen_ScreenShot, ScreenShotActivity.this, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                ScreenshotEditActivity.new_ScreenShoteditAdFlag = 1;
                                Intent intent = new Intent(ScreenShotActivity.this, ScreenshotEditActivity.class);
                                intent.putExtra("scrrenshotimagepath", ScreenShotUtil.finapathofscrrenshot);
                                startActivity(intent);
                            }

                            @Override
                            public void loadToFail() {
                                ScreenshotEditActivity.new_ScreenShoteditAdFlag = 1;
                                Intent intent = new Intent(ScreenShotActivity.this, ScreenshotEditActivity.class);
                                intent.putExtra("scrrenshotimagepath", ScreenShotUtil.finapathofscrrenshot);
                                startActivity(intent);
                            }
                        });
                    } else {
                        ScreenshotEditActivity.new_ScreenShoteditAdFlag = 0;
                        Intent intent = new Intent(ScreenShotActivity.this, ScreenshotEditActivity.class);
                        intent.putExtra("scrrenshotimagepath", ScreenShotUtil.finapathofscrrenshot);
                        startActivity(intent);
                    }
                    // Incremented right after the ad is requested, before either callback runs, so
                    // the next click sees the new parity.
                    new_ScreenShotAdFlag++;
                }
            }
        });
        linearSharePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Uses the shared path, which after a crop is the cropped file.
                Screenshot_help.share(ScreenShotActivity.this, ScreenShotUtil.finapathofscrrenshot);
            }
        });
        linearDeletePreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The screen closes with "Deleted..." only when the file is gone; otherwise it stays.
                boolean deleted = Screenshot_help.delete(ScreenShotActivity.this, ScreenShotUtil.finapathofscrrenshot);
                if (deleted){
                    // The toast uses the application context because this screen is finishing.
                    onBackPressed();
                    Toast.makeText(getApplicationContext(), "Deleted...", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getApplicationContext(), "failed to delete", Toast.LENGTH_SHORT).show();
                }
            }
        });
        linearCrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The path has no scheme, so Uri.parse keeps it as given and startCrop turns it
                // back into a File.
                Uri sourceUri = Uri.parse(ScreenShotUtil.finapathofscrrenshot);
                startCrop(sourceUri);

            }
        });

    }

    // uCrop crop function
    private void startCrop(@NonNull Uri uri) {

        Log.i("TAG", "startCrop: =============" + uri);

        File file = new File(String.valueOf(uri));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
        String timeStamp = simpleDateFormat.format(new Date());
        // Writes the crop beside the source, keeping the original. For /a/b/shot.png, millis 12345
        // and format PNG, the output is /a/b/Screenshot__12345.png; the double underscore comes
        // from the two literals.
        String outputPath = file.getParent() + "/" + "Screenshot_" + "_" + System.currentTimeMillis() + "." + ScreenShotUtil.imageformatetext.toLowerCase();
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(String.valueOf(uri))), Uri.fromFile(new File(outputPath)));

        // With requestMode at 6 the else branch starts uCrop's activity, and its result comes back
        // through onActivityResult as UCrop.REQUEST_CROP.
        if (requestMode == REQUEST_SELECT_PICTURE_FOR_FRAGMENT) {
            setupFragment(uCrop);
        } else {
            uCrop.start(this);
        }
    }

    public void setupFragment(UCrop uCrop) {
        // uCrop's options travel as intent extras, so the fragment and setupViews both read them
        // from uCrop.getIntent.
        fragment = uCrop.getFragment(uCrop.getIntent(this).getExtras());
        setupViews(uCrop.getIntent(this).getExtras());
    }

    public void setupViews(@NonNull Bundle args) {
        settingsView.setVisibility(View.GONE);
        // Each value falls back to a uCrop resource when the extras lack its key.
        mStatusBarColor = args.getInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.ucrop_color_statusbar));
        mToolbarColor = args.getInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        mToolbarCancelDrawable = args.getInt("com.yalantis.ucrop.UcropToolbarCancelDrawable", R.drawable.ucrop_ic_cross);
        mToolbarCropDrawable = args.getInt("com.yalantis.ucrop.UcropToolbarCropDrawable", R.drawable.ucrop_ic_done);
        mToolbarWidgetColor = args.getInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
        mToolbarTitle = args.getString("com.yalantis.ucrop.UcropToolbarTitleText");
        // A missing title falls back to uCrop's edit-photo label, so the toolbar title is never
        // set to null.
        mToolbarTitle = mToolbarTitle != null ? mToolbarTitle : getResources().getString(R.string.ucrop_label_edit_photo);
        setupAppBar();
    }

    private void setupAppBar() {
        setStatusBarColor(mStatusBarColor);

        toolbar = findViewById(R.id.toolbar);

        // Set all of the Toolbar coloring
        toolbar.setBackgroundColor(mToolbarColor);
        toolbar.setTitleTextColor(mToolbarWidgetColor);
        toolbar.setVisibility(View.VISIBLE);

        final TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(mToolbarWidgetColor);
        toolbarTitle.setText(mToolbarTitle);

        // Color buttons inside the Toolbar
        Drawable stateButtonDrawable = ContextCompat.getDrawable(getBaseContext(), mToolbarCancelDrawable);
        if (stateButtonDrawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same resource.
            stateButtonDrawable.mutate();
            // SRC_ATOP paints the widget color over the icon's opaque pixels only, keeping its
            // shape.
            stateButtonDrawable.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationIcon(stateButtonDrawable);
        }

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is shown by the toolbar_title view, so the action bar's own title is
            // turned off.
            actionBar.setDisplayShowTitleEnabled(false);
        }

    }

    private void setStatusBarColor(@ColorInt int color) {
        // The status bar color call exists only from Lollipop on, and earlier versions keep their
        // default. The system-bar flag must be set for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);

        resultUri.toString();
        File urifromfile = new File(resultUri.getPath().replace("file://", ""));
        // The media scan broadcast asks the system to index the new cropped file so gallery apps
        // can list it.
        Intent sendbrodcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        sendbrodcast.setData(Uri.fromFile(urifromfile));
        this.sendBroadcast(sendbrodcast);
        // Replacing the shared path makes share, delete, crop and edit act on the cropped file
        // from now on.
        ScreenShotUtil.finapathofscrrenshot = urifromfile.getPath();
        Glide.with(this).load(ScreenShotUtil.finapathofscrrenshot).into(imageViewEditPreview);
        Log.i("TAG", "handleCropResult: ==========result===="+urifromfile.getPath());

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on every return to this screen, so the preview follows whatever
        // the shared path now holds.
        Glide.with(this).load(ScreenShotUtil.finapathofscrrenshot).into(imageViewEditPreview);
    }

     @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful crop is handled; a cancel or error leaves the shared path and the
        // preview unchanged.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                handleCropResult(intent);
            }
        }

    }

    private boolean isNetworkAvailable() {
        // Returns false when there is no active network, or when the active one is not connected.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
