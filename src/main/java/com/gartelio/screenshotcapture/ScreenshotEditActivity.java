/*
 * Lets the user edit a captured screenshot. It loads the image whose path arrives in the launch
 * intent and shrinks the canvas layout to the bitmap's aspect ratio. The draw, blur, sticker and
 * text tools each run in their own activity, and bitmaps, paths and text views pass between them
 * through static fields on this class, ImageBlurActivity and HelperResizer. Returned stickers and
 * text become movable overlay views in sticker_lay, and the views list is kept in step with them
 * by index. Tapping done renders mainLay to a bitmap, stores it off the UI thread, publishes the
 * saved path on ScreenShotUtil and finishes.
 */
package com.gartelio.screenshotcapture;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.gartelio.screenshotcapture.ADStrucher.AdsBannerUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsLoadUtil;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.ImageEditing.AutoFitEditText;
import com.gartelio.screenshotcapture.ImageEditing.ImageBlurActivity;
import com.gartelio.screenshotcapture.ImageEditing.ImageCropActivity2;
import com.gartelio.screenshotcapture.ImageEditing.ImageDrawActivity;
import com.gartelio.screenshotcapture.ImageEditing.RotationColor;
import com.gartelio.screenshotcapture.Util.Screenshot_help;
import com.gartelio.screenshotcapture.ImageEditing.StickerOnImageActivity;
import com.gartelio.screenshotcapture.ImageEditing.Sticker_Adapter;
import com.gartelio.screenshotcapture.ImageEditing.TextOnImageActivity2;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.ScreenShotUtil;
import com.gartelio.screenshotcapture.Util.Utl;
import com.gartelio.screenshotcapture.databinding.ActivityScreenshotEditBinding;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ScreenshotEditActivity extends AppCompatActivity {
    /**
     * Text view of the sticker most recently added or touched. An EDIT_TEXT result copies the
     * edited text, typeface and colour into it.
     */
    public static AutoFitEditText currentEditText;
    /**
     * Working image shared across activities. It is set by the initial decode, the mainLay-sized
     * Glide load, a crop result and the save step. Blur receives it through
     * ImageBlurActivity.tempBit, and img is reloaded from it after a draw or blur result that is
     * not cancelled.
     */
    public static Bitmap mBitmap;
    public static String mImageUrl;
    public static float scaleWidth;
    public static float scaleHeight;
    /**
     * Reset to true in init and cleared by the first text sticker, so the double-tap hint toast
     * appears once per activity start.
     */
    public static boolean isFirstText;
    public static boolean blur;
    RelativeLayout sticker_lay;
    RecyclerView sticker_list;
    ImageView img, draw, btn_blur, sticker, text, done;
    ArrayList<String> art_arr;
    String thing;
    ImageView currentImageView;
    ImageView back;
    RelativeLayout mainLay;
    int IMG_CROP = 200, IMG_DRAW = 100, IMG_BLUR = 400, SEL_ART = 444, SEL_IMAGE = 555, EDIT_TEXT = 666;
    int Gallery_Image = 121;
    /**
     * One RotationColor per sticker, appended right after the sticker is added to sticker_lay and
     * removed together with it. The index returned by getCurrent therefore addresses both.
     */
    ArrayList<RotationColor> views = new ArrayList<>();
    ProgressDialog progress;
    Activity mContext;
    Uri uri;
    View view;
    TextView totalCount;
    /**
     * Static counter shared by all four tool buttons, and kept across instances of this activity.
     * An even value sends the tap through the fullscreen ad callback; an odd value opens the tool
     * directly.
     */
    public static int new_ScreenShoteditAdFlag = 0;
    /**
     * When this is "0", every accepted tap resets the counter to 0 first, so each tap takes the ad
     * path.
     */
    public static String new_ScreenShoteditAdFlagOnline = "1";
    SharedPreferences sharedPreferences;
    ActivityScreenshotEditBinding binding;
    /**
     * Compared with REQUEST_SELECT_PICTURE_FOR_FRAGMENT (2) in startCrop. Any other value, such as
     * this 6, starts UCrop as its own activity.
     */
    private int requestMode = 6;
    /**
     * Shared by all four tool buttons, so a tap on any tool within 1000 ms of an accepted tap on
     * any tool is ignored.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's root becomes the content view, so the later findViewById calls search this
        // same hierarchy.
        binding = ActivityScreenshotEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Screen size in pixels is stored in HelperResizer's static fields before any sizing
        // helper runs.
        HelperResizer.width = getResources().getDisplayMetrics().widthPixels;
        HelperResizer.height = getResources().getDisplayMetrics().heightPixels;

        mContext = this;
        HelperResizer.FS(ScreenshotEditActivity.this);
        // Writes activity_on_off = true. commit() writes synchronously, so the value is on disk
        // before the rest of onCreate runs.
        sharedPreferences = getSharedPreferences("ScrrenRecoding", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("activity_on_off", true);
        editor.commit();

        AdsBannerUtils adsBannerUtils = new AdsBannerUtils(getApplicationContext());
        // The shimmer placeholder stays visible until one of the banner callbacks below hides it.
        binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
        adsBannerUtils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.new_banner_screenshotedit, ScreenshotEditActivity.this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                // The banner area is shown only while a connected network exists. Otherwise the
                // whole banner root is hidden along with the shimmer.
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
                // On failure the root, shimmer and container are all hidden, so no empty banner
                // space remains.
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        });


        back = findViewById(R.id.back);
        done = findViewById(R.id.img_save_image);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every sticker's border and handles before ImageSave draws mainLay in
                // onPreExecute.
                mainLay.performClick();
                new ImageSave().execute();
            }
        });

        // init must run before setClick, because setClick attaches listeners to the views that
        // init looks up.
        init();
        setClick();
        setLay();

        resize();
    }


    /**
     * Refreshes HelperResizer's stored size, then gives the image, the four tool buttons, both
     * bars and the two top icons fixed design dimensions through Utl.
     */
    private void resize() {
        HelperResizer.getheightandwidth(this);
        Utl.SetUIRelative(ScreenshotEditActivity.this, findViewById(R.id.img), 844, 1497);

        Utl.SetUILinearVivo(ScreenshotEditActivity.this, findViewById(R.id.draw), 133, 133);
        Utl.SetUILinearVivo(ScreenshotEditActivity.this, findViewById(R.id.btn_blur), 133, 133);
        Utl.SetUILinearVivo(ScreenshotEditActivity.this, findViewById(R.id.sticker), 133, 133);
        Utl.SetUILinearVivo(ScreenshotEditActivity.this, findViewById(R.id.text), 133, 133);

        Utl.SetUILinear(ScreenshotEditActivity.this, findViewById(R.id.bottom), 1080, 207);
        Utl.SetUILinear(ScreenshotEditActivity.this, findViewById(R.id.topbar), 1080, 150);

        Utl.SetUILinearVivo(ScreenshotEditActivity.this, back, 69, 69);
        Utl.SetUILinearVivo(ScreenshotEditActivity.this, done, 70, 70);
    }


    /**
     * Looks up the views and fills the sticker strip. It then loads the screenshot twice: once at
     * once for display, and once sized to mainLay after layout so the canvas can be fitted to it.
     */
    void init() {

        mainLay = findViewById(R.id.mainLay);
        sticker_lay = findViewById(R.id.sticker_lay);
        img = findViewById(R.id.img);

        draw = findViewById(R.id.draw);
        btn_blur = findViewById(R.id.btn_blur);
        sticker = findViewById(R.id.sticker);
        text = findViewById(R.id.text);

        sticker_list = findViewById(R.id.sticker_list);
        // The same "art" list is indexed later by setImage, so adapter positions and setImage
        // positions refer to one list.
        art_arr = HelperResizer.setList(mContext, "art");
        Sticker_Adapter sticker_adapter = new Sticker_Adapter(mContext, art_arr, "art");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        sticker_list.setLayoutManager(linearLayoutManager);
        sticker_list.setAdapter(sticker_adapter);

        // mImageUrl is assigned inside the Uri.parse argument, so uri and mImageUrl come from the
        // same intent extra.
        uri = Uri.parse(mImageUrl = getIntent().getStringExtra("scrrenshotimagepath"));
        // Full-size synchronous decode, so mBitmap holds something before the Glide callback
        // replaces it. BitmapFactory.decodeFile returns null for a file it cannot decode.
        mBitmap = BitmapFactory.decodeFile(mImageUrl);
        Glide.with(mContext).load(mImageUrl).into(img);
        // A non-cancelable "Loading" dialog stays up until the mainLay-sized bitmap arrives in
        // onResourceReady.
        progress = HelperResizer.setPD(mContext, "Loading", false);
        progress.show();
        // Posting defers the request until mainLay has been laid out, so getWidth and getHeight
        // give real sizes for the target instead of 0.
        mainLay.post(new Runnable() {
            @Override
            public void run() {

                Glide
                        .with(mContext)
                        .asBitmap()
                        .load(mImageUrl)
                        .into(new SimpleTarget<Bitmap>(mainLay.getWidth(), mainLay.getHeight()) {
                            @Override
                            public void onResourceReady(final Bitmap finalBitmap, Transition<? super Bitmap> transition) {
                                // The fitted bitmap replaces mBitmap before Resize reads its size
                                // to shrink mainLay to the same aspect ratio.
                                mBitmap = finalBitmap;
                                img.setImageBitmap(mBitmap);
                                Resize(mBitmap, mainLay);
                                progress.dismiss();
                            }
                        });
            }
        });
        isFirstText = true;

    }

    void setClick() {


        draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the draw button resets ScreenShotActivity's counter, and it does so before
                // the throttle check, so even ignored taps reset it.
                ScreenShotActivity.new_ScreenShotAdFlag = 0;

                // Throttle example: a tap at 5000 ms is accepted, a tap at 5600 ms is ignored
                // because 600 < 1000, and a tap at 6100 ms is accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (new_ScreenShoteditAdFlagOnline.equalsIgnoreCase("0")) {
                    new_ScreenShoteditAdFlag = 0;
                }

                // Counter trace: at 0 this tap takes the ad path and the counter becomes 1. The
                // next tap opens the tool directly with the draw flag at 0, and a third tap at 2
                // takes the ad path again.
                if (new_ScreenShoteditAdFlag % 2 == 0) {
                    AdsLoadUtil adsLoadUtil = new AdsLoadUtil(ScreenshotEditActivity.this);
                    // Both callbacks open the tool in the same way, so the draw screen opens
                    // whether the ad shows or fails. On this path the draw activity's flag is set
                    // to 1.
                    adsLoadUtil.callAdMobAds(AdsVariable.new_fullscreen_ScreenShotedit, ScreenshotEditActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            ImageDrawActivity.new_ImageDrawAdFlag = 1 ;
                            Intent intent = new Intent(ScreenshotEditActivity.this, ImageDrawActivity.class);
                            startActivityForResult(intent, IMG_DRAW);
                        }

                        @Override
                        public void loadToFail() {
                            ImageDrawActivity.new_ImageDrawAdFlag = 1 ;
                            Intent intent = new Intent(ScreenshotEditActivity.this, ImageDrawActivity.class);
                            startActivityForResult(intent, IMG_DRAW);
                        }
                    });
                } else {
                    ImageDrawActivity.new_ImageDrawAdFlag = 0 ;
                    Intent intent = new Intent(ScreenshotEditActivity.this, ImageDrawActivity.class);
                    startActivityForResult(intent, IMG_DRAW);
                }

                // The counter is bumped as soon as the tap is accepted, not when an ad callback
                // later fires.
                new_ScreenShoteditAdFlag++;

            }
        });
        btn_blur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (new_ScreenShoteditAdFlagOnline.equalsIgnoreCase("0")) {
                    new_ScreenShoteditAdFlag = 0;
                }

                if (new_ScreenShoteditAdFlag % 2 == 0) {
                    AdsLoadUtil adsLoadUtil = new AdsLoadUtil(ScreenshotEditActivity.this);
                    adsLoadUtil.callAdMobAds(AdsVariable.new_fullscreen_ScreenShotedit, ScreenshotEditActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            ImageBlurActivity.new_ImageBlurAdFlag = 1 ;
                            // The blur screen reads the current image from this static field, not
                            // from an intent extra.
                            ImageBlurActivity.tempBit = mBitmap;
                            Intent intent = new Intent(ScreenshotEditActivity.this, ImageBlurActivity.class);
                            startActivityForResult(intent, IMG_BLUR);
                        }

                        @Override
                        public void loadToFail() {
                            ImageBlurActivity.new_ImageBlurAdFlag = 1 ;
                            ImageBlurActivity.tempBit = mBitmap;
                            Intent intent = new Intent(ScreenshotEditActivity.this, ImageBlurActivity.class);
                            startActivityForResult(intent, IMG_BLUR);
                        }
                    });
                } else {
                    ImageBlurActivity.new_ImageBlurAdFlag = 0 ;
                    ImageBlurActivity.tempBit = mBitmap;
                    Intent intent = new Intent(ScreenshotEditActivity.this, ImageBlurActivity.class);
                    startActivityForResult(intent, IMG_BLUR);
                }

                new_ScreenShoteditAdFlag++;

            }
        });
        sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (new_ScreenShoteditAdFlagOnline.equalsIgnoreCase("0")) {
                    new_ScreenShoteditAdFlag = 0;
                }

                if (new_ScreenShoteditAdFlag % 2 == 0) {
                    AdsLoadUtil adsLoadUtil = new AdsLoadUtil(ScreenshotEditActivity.this);
                    adsLoadUtil.callAdMobAds(AdsVariable.new_fullscreen_ScreenShotedit, ScreenshotEditActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            // mTextView is cleared so the SEL_ART result reaches addLay with no
                            // text view and falls through to the path branch. thing is set to
                            // "art" so the new RotationColor is recorded as art.
                            Sticker_Adapter.new_Sticker_AdapterAdFlag = 1;
                            mainLay.performClick();
                            HelperResizer.mTextView = null;
                            thing = "art";
                            Intent intent = new Intent(mContext, StickerOnImageActivity.class);
                            startActivityForResult(intent, SEL_ART);
                        }

                        @Override
                        public void loadToFail() {
                            Sticker_Adapter.new_Sticker_AdapterAdFlag = 1;
                            mainLay.performClick();
                            HelperResizer.mTextView = null;
                            thing = "art";
                            Intent intent = new Intent(mContext, StickerOnImageActivity.class);
                            startActivityForResult(intent, SEL_ART);
                        }
                    });
                } else {
                    Sticker_Adapter.new_Sticker_AdapterAdFlag = 0;
                    mainLay.performClick();
                    HelperResizer.mTextView = null;
                    thing = "art";
                    Intent intent = new Intent(mContext, StickerOnImageActivity.class);
                    startActivityForResult(intent, SEL_ART);
                }

                new_ScreenShoteditAdFlag++;

            }
        });

        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselection runs before the throttle check, so even an ignored tap clears
                // sticker handles.
                mainLay.performClick();

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (new_ScreenShoteditAdFlagOnline.equalsIgnoreCase("0")) {
                    new_ScreenShoteditAdFlag = 0;
                }

                if (new_ScreenShoteditAdFlag % 2 == 0) {
                    AdsLoadUtil adsLoadUtil = new AdsLoadUtil(ScreenshotEditActivity.this);
                    adsLoadUtil.callAdMobAds(AdsVariable.new_fullscreen_ScreenShotedit, ScreenshotEditActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            TextOnImageActivity2.new_TextOnImageAdFlag = 1;
                            Intent intent = new Intent(mContext, TextOnImageActivity2.class);
                            // An empty "text" extra starts a new text sticker. A double tap on an
                            // existing sticker passes its current text instead and uses EDIT_TEXT.
                            intent.putExtra("text", "");
                            startActivityForResult(intent, SEL_IMAGE);
                            // Setting thing after startActivityForResult still comes before addLay
                            // reads it, because the result is delivered later in onActivityResult.
                            thing = "text";
                        }

                        @Override
                        public void loadToFail() {
                            TextOnImageActivity2.new_TextOnImageAdFlag = 1;
                            Intent intent = new Intent(mContext, TextOnImageActivity2.class);
                            intent.putExtra("text", "");
                            startActivityForResult(intent, SEL_IMAGE);
                            thing = "text";
                        }
                    });
                } else {
                    TextOnImageActivity2.new_TextOnImageAdFlag = 0;
                    Intent intent = new Intent(mContext, TextOnImageActivity2.class);
                    intent.putExtra("text", "");
                    startActivityForResult(intent, SEL_IMAGE);
                    thing = "text";
                }

                new_ScreenShoteditAdFlag++;

            }
        });


        // Deselects every sticker. The child indexes follow the order of views in
        // R.layout.stickerview: 1 is the edit text, 2 the border, 3 close, 4 flip, 5 resize and 6
        // rotate. Reordering that layout breaks these casts and getCurrent.
        mainLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < sticker_lay.getChildCount(); i++) {
                    RelativeLayout stickerview = (RelativeLayout) sticker_lay.getChildAt(i);
                    RelativeLayout main = (RelativeLayout) stickerview.getChildAt(0);
                    ImageView border = (ImageView) main.getChildAt(2);
                    border.setBackgroundColor(Color.TRANSPARENT);

                    ImageView close = (ImageView) main.getChildAt(3);
                    ImageView flip = (ImageView) main.getChildAt(4);
                    ImageView resize = (ImageView) main.getChildAt(5);
                    ImageView rotate = (ImageView) main.getChildAt(6);

                    HelperResizer.gone(close);
                    HelperResizer.gone(flip);
                    HelperResizer.gone(resize);
                    HelperResizer.gone(rotate);


                    AutoFitEditText editText = (AutoFitEditText) main.getChildAt(1);
                    // Disabling the edit text keeps the sticker's text from being edited in place.
                    // Text changes go through TextOnImageActivity2 instead.
                    editText.setEnabled(false);
                }
            }
        });
    }

    /**
     * Builds a UCrop request whose output sits beside the source file, named IMG plus a
     * yyyyMMdd_HHmmss stamp in the US locale and .png. It either embeds the crop as a fragment or
     * launches the crop activity.
     */
    private void startCrop(@NonNull Uri uri) {
        Log.i("TAG", "startCrop: =============" + uri);
        File image = new File(String.valueOf(uri));
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "IMG" + timeStamp + ".png";
        String mImageName = image.getParent() + "/" + imageFileName;

        UCrop uCrop = UCrop.of(Uri.fromFile(new File(String.valueOf(uri))), Uri.fromFile(new File(mImageName)));
        if (requestMode == REQUEST_SELECT_PICTURE_FOR_FRAGMENT) {
            setupFragment(uCrop);
        } else {
            uCrop.start(ScreenshotEditActivity.this);
        }
    }

    /**
     * Takes the crop fragment from the extras of the UCrop intent, then styles the toolbar from
     * those same extras.
     */
    public void setupFragment(UCrop uCrop) {
        fragment = uCrop.getFragment(uCrop.getIntent(ScreenshotEditActivity.this).getExtras());
        setupViews(uCrop.getIntent(ScreenshotEditActivity.this).getExtras());
    }

    private int mStatusBarColor;
    private int mToolbarColor;
    private int mToolbarWidgetColor;
    private int mToolbarCancelDrawable, mToolbarCropDrawable;
    private String mToolbarTitle;
    private static final int REQUEST_SELECT_PICTURE_FOR_FRAGMENT = 0x02;
    private UCropFragment fragment;
    private Toolbar toolbar;
    private ScrollView settingsView;

    /**
     * Reads toolbar and status bar styling from the UCrop option extras, falling back to the ucrop
     * colour and drawable resources for each missing key. It then applies the result through
     * setupAppBar.
     */
    public void setupViews(Bundle args) {
        settingsView.setVisibility(View.GONE);

        mStatusBarColor = args.getInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR, ContextCompat.getColor(this, R.color.ucrop_color_statusbar));
        mToolbarColor = args.getInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR, ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        mToolbarCancelDrawable = args.getInt("com.yalantis.ucrop.UcropToolbarCancelDrawable", R.drawable.ucrop_ic_cross);
        mToolbarCropDrawable = args.getInt("com.yalantis.ucrop.UcropToolbarCropDrawable", R.drawable.ucrop_ic_done);
        mToolbarWidgetColor = args.getInt("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
        mToolbarTitle = args.getString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
        // The title falls back to the ucrop_label_edit_photo string only when the extra is absent.
        mToolbarTitle = mToolbarTitle != null ? mToolbarTitle : getResources().getString(R.string.ucrop_label_edit_photo);

        setupAppBar();
    }

    /**
     * Applies the values gathered by setupViews, so it must run after them.
     */
    private void setupAppBar() {
        setStatusBarColor(mStatusBarColor);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(mToolbarColor);
        toolbar.setTitleTextColor(mToolbarWidgetColor);
        toolbar.setVisibility(View.VISIBLE);

        final TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(mToolbarWidgetColor);
        toolbarTitle.setText(mToolbarTitle);

        // Color buttons inside the toolbar
        Drawable crossDrawable = ContextCompat.getDrawable(getBaseContext(), mToolbarCancelDrawable);
        if (crossDrawable != null) {
            // mutate() gives this drawable its own state, so the colour filter does not tint other
            // users of the same resource.
            crossDrawable.mutate();
            crossDrawable.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationIcon(crossDrawable);
        }

        // The toolbar becomes the action bar, and its built-in title is hidden because the
        // toolbar_title text view shows it instead.
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * The status bar colour is applied only on API 21 and above. The window flag is set first
     * because the system bar background is drawn by the window only when that flag is present.
     */
    private void setStatusBarColor(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }


    /**
     * Reads the crop output URI, asks the media scanner to index the file through a broadcast,
     * then decodes it at full size into mBitmap and shows it in img.
     */
    private void handleCropResult(@NonNull Intent result) {
        Uri resultUri = UCrop.getOutput(result);
        resultUri.toString();
        File imgFile = new File(resultUri.getPath().replace("file://", ""));
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(imgFile));
        sendBroadcast(mediaScanIntent);

        mBitmap = BitmapFactory.decodeFile(String.valueOf(imgFile));
        Glide.with(this).load(mBitmap).into(img);

        Log.i("TAG", "handleCropResult: ==========result===="+imgFile.getPath());

    }


    private static final int SDCARD_PERMISSION = 1;
    private static final int FOLDER_PICKER_CODE = 2;
    private static final int FILE_PICKER_CODE = 3;

    private static String mDirectory;
    private static String mToBeDeleted;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A crop result is handled only on RESULT_OK. A cancelled crop leaves the image unchanged.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            handleCropResult(data);
        } else if (requestCode == IMG_DRAW) {
            // Any result other than RESULT_CANCELED reloads img from mBitmap, the shared field the
            // blur screen received through tempBit.
            if (resultCode != RESULT_CANCELED) {
                Glide.with(this).load(mBitmap).into(img);
            }
        } else if (requestCode == IMG_BLUR) {
            if (resultCode != RESULT_CANCELED) {
                Glide.with(this).load(mBitmap).into(img);
            }
        } else if (requestCode == SEL_ART) {
            // A cancelled selection adds no sticker.
            if (resultCode == RESULT_OK) {
                addLay(HelperResizer.Image_Path, null, HelperResizer.mTextView);
            }
        } else if (requestCode == SEL_IMAGE) {
            if (resultCode == RESULT_OK) {
                // A text or image result arrives through HelperResizer. If mTextView is set,
                // addLay builds a text sticker; otherwise it uses HelperResizer.mBitmap.
                addLay("", HelperResizer.mBitmap, HelperResizer.mTextView);
            }
        } else if (requestCode == Gallery_Image) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.getData() != null) {
                        // The picked URI is handed to the crop screen through HelperResizer.mUri.
                        // The crop's result comes back under SEL_IMAGE and is added as a sticker
                        // by the branch above.
                        HelperResizer.mUri = data.getData();
                        blur = false;
                        Intent intent = new Intent(mContext, ImageCropActivity2.class);
                        startActivityForResult(intent, SEL_IMAGE);
                    }
                }
            }
        } else if (requestCode == EDIT_TEXT) {
            if (resultCode == RESULT_OK) {
                // currentEditText was set by the border touch that preceded the double tap, so the
                // edit lands on the sticker that was double-tapped.
                currentEditText.setText(HelperResizer.mTextView.getText());
                currentEditText.setTypeface(HelperResizer.mTextView.getTypeface());
                currentEditText.setTextColor(HelperResizer.mTextView.getCurrentTextColor());
            }
        }
    }


    /**
     * Renders the view into a new ARGB_8888 bitmap at the view's current size, using 4 bytes per
     * pixel, so 1080x1920 needs about 8.3 MB. Bitmap.createBitmap throws if the view has zero
     * width or height, so the view must already be laid out.
     */
    Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Shrinks mainLay to the largest size with the image's aspect ratio that fits inside the
     * view's current bounds, then centres it. Landscape example: a 1000x1500 area and an 800x600
     * image give rh = 600*1000/800 = 750, which is at most 1500, so the result is 1000x750.
     * Integer division truncates.
     */
    public void Resize(Bitmap image, View view) {
        int maxWidth = view.getWidth();
        int maxHeight = view.getHeight();

        int width = image.getWidth();
        int height = image.getHeight();
        if (width >= height) {
            int rh = height * maxWidth / width;
            if (rh > maxHeight) {
                maxWidth = maxWidth * maxHeight / rh;
            } else {
                maxHeight = rh;
            }
        } else {
            // Portrait example: a 1080x2400 image in a 1000x1500 area gives rw = 1080*1500/2400 =
            // 675, which is at most 1000, so the result is 675x1500.
            int rw = width * maxHeight / height;
            if (rw > maxWidth) {
                maxHeight = maxHeight * maxWidth / rw;
            } else {
                maxWidth = rw;
            }
        }

        // CENTER_IN_PARENT takes effect only inside a RelativeLayout parent. The new params
        // replace any margins or rules set on mainLay earlier.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(maxWidth, maxHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);


        mainLay.setLayoutParams(layoutParams);

    }


    /**
     * Inflates one sticker view and fills it with text, a bitmap or an image path, in that order
     * of preference. It wires close, flip, resize, rotate and drag handlers to that one sticker
     * and records it in views.
     */
    void addLay(String path, Bitmap bitmap, TextView tv) {
        mainLay.performClick();
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View stickerview = inflater.inflate(R.layout.stickerview, null, false);

        // Inside this method and its listeners, mainLay names this sticker's own inner layout,
        // which shadows the field of the same name.
        RelativeLayout mainLay = stickerview.findViewById(R.id.mainLay);
        ImageView sticker = stickerview.findViewById(R.id.sticker);
        ImageView border = stickerview.findViewById(R.id.border);
        ImageView close = stickerview.findViewById(R.id.close);
        ImageView flip = stickerview.findViewById(R.id.flip);
        ImageView resize = stickerview.findViewById(R.id.resize);
        ImageView rotate = stickerview.findViewById(R.id.rotate);


        AutoFitEditText text = stickerview.findViewById(R.id.edit_text);
        text.setEnabled(false);

        stickerview.performClick();

        sticker.performClick();

        sticker_lay.addView(stickerview);

        HelperResizer.setSize(mainLay, HelperResizer.w(720), HelperResizer.w(720), false);
        HelperResizer.setCenter(stickerview);
        HelperResizer.setMargin(sticker, 50, 50, 50, 50, false);
        int pt = HelperResizer.w(20);
        text.setPadding(pt, pt, pt, pt);
        HelperResizer.setMargin(border, 42, 42, 42, 42, false);

        HelperResizer.getheightandwidth(ScreenshotEditActivity.this);

        HelperResizer.setSize(mainLay, 602, 621, true);

        HelperResizer.setSize(flip, 110, 112, true);
        HelperResizer.setSize(resize, 110, 112, true);
        HelperResizer.setSize(rotate, 110, 112, true);
        HelperResizer.setSize(close, 110, 112, true);


        // Text takes precedence. A bitmap is used only when there is no text view, and the Glide
        // path load only when both are null.
        if (tv != null) {
            flip.setImageDrawable(getResources().getDrawable(R.drawable.flip));
            text.setText(tv.getText());
            text.setTypeface(tv.getTypeface());
            text.setTextColor(tv.getCurrentTextColor());
            // A shadow radius of 0 removes any shadow layer from the text.
            text.setShadowLayer(0f, 0f, 0f, HelperResizer.getColor(mContext, R.color.white));
            HelperResizer.setMargin(sticker, 42, 42, 42, 42, false);
            if (isFirstText) {
                isFirstText = false;
                HelperResizer.Toast(mContext, "Double Tap to Edit Text");
            }
        } else if (bitmap != null) {
            flip.setImageDrawable(getResources().getDrawable(R.drawable.flip));
            sticker.setImageBitmap(bitmap);
        } else {
            Glide.with(mContext).load(path).into(sticker);
        }

        // The new sticker becomes current, so colour selection and EDIT_TEXT results apply to it
        // until another sticker is touched.
        currentImageView = sticker;
        currentEditText = text;

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainLay.performClick();
                stickerview.performClick();
                int index = getCurrent(sticker);
                // index is an int, so this removes by index, not by object. It runs before the view is
                // removed, while the index still matches sticker_lay.
                views.remove(index);
                sticker_lay.removeView(stickerview);
            }
        });

        flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerview.performClick();
                currentImageView = sticker;
                int index = getCurrent(currentImageView);
                // Only stickers not recorded as "art" are mirrored. Their image and text are
                // flipped together by switching scaleX between 1 and -1.
                if (!views.get(index).getThing().equals("art")) {
                    flip.setImageDrawable(getResources().getDrawable(R.drawable.flip));
                    if (sticker.getScaleX() == 1) {
                        sticker.setScaleX(-1);
                    } else {
                        sticker.setScaleX(1);
                    }
                    if (text.getScaleX() == 1) {
                        text.setScaleX(-1);
                    } else {
                        text.setScaleX(1);
                    }
                }
            }
        });


        // ACTION_DOWN records the finger position and the sticker's size. Each ACTION_MOVE then
        // recomputes the size from those base values rather than adding to the last one, so small
        // steps do not accumulate.
        resize.setOnTouchListener(new View.OnTouchListener() {
            int basex;
            int basey;
            int basew;
            int baseh;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                stickerview.performClick();
                int currX = (int) event.getRawX();
                int currY = (int) event.getRawY();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLay.getLayoutParams();
                int dX, dY;
                float angle;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mainLay.invalidate();

                        int[] location = new int[2];
                        mainLay.getLocationOnScreen(location);


                        basex = currX;
                        basey = currY;
                        basew = mainLay.getWidth();
                        baseh = mainLay.getHeight();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Drag direction in degrees, normalised from atan2's -180..180 range to
                        // 0..360.
                        angle = (float) (Math.toDegrees(Math.atan2(currY - basey, currX - basex)) + 360) % 360;
                        dX = currX - basex;
                        dY = currY - basey;
                        // Projects the drag vector onto the sticker's rotated x axis. For example,
                        // with no rotation, a drag of 30 px right and 0 px down gives angle 0, so
                        // projX = 30·cos 0 = 30 and projY = 30·sin 0 = 0.
                        int projX = (int) (Math.sqrt((dX * dX) + (dY * dY)) * Math.cos(Math.toRadians(angle - mainLay.getRotation())));
                        int projY = (int) (Math.sqrt((projX * projX) + (dY * dY)) * Math.sin(Math.toRadians(angle - mainLay.getRotation())));

                        // Growth is doubled per axis. For example, projX = 30 on a base width of
                        // 600 gives 660. Any result not above HelperResizer.w(250) leaves that
                        // axis at its previous size.
                        int nw = ((projX * 2) + basew);
                        int nh = ((projY * 2) + baseh);
                        if (nw > HelperResizer.w(250)) {
                            params.width = nw;
                        }
                        if (nh > HelperResizer.w(250)) {
                            params.height = nh;
                        }
                        mainLay.setLayoutParams(params);
                        mainLay.performLongClick();
                        break;

                }
                return true;
            }
        });

        // Rotates the sticker's outer view (mainLay's parent) around its on-screen centre. dAngle
        // keeps the offset between the view's rotation and the finger angle, so the sticker does
        // not jump at the first move. For example, view rotation 10 and a finger angle of 30 give
        // dAngle -20; a finger at 50 then gives rotation 30.
        rotate.setOnTouchListener(new View.OnTouchListener() {
            float cX = 0, cY = 0;
            double vAngle = 0, tAngle = 0, dAngle = 0, angle = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                stickerview.performClick();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Rect zone = new Rect();
                        ((View) mainLay.getParent()).getGlobalVisibleRect(zone);
                        cX = zone.exactCenterX();
                        cY = zone.exactCenterY();
                        vAngle = ((View) mainLay.getParent()).getRotation();
                        tAngle = (Math.atan2(cY - event.getRawY(), cX - event.getRawX()) * 180 / Math.PI);
                        dAngle = vAngle - tAngle;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        angle = (Math.atan2(cY - event.getRawY(), cX - event.getRawX()) * 180 / Math.PI);
                        // The unsnapped angle is applied first, and the snapped value set below
                        // overwrites it in the same event. For example, 87 snaps to 90, -3 to -0
                        // and 178 to 180.
                        float rotation = (float) (angle + dAngle);
                        ((View) mainLay.getParent()).setRotation((float) (angle + dAngle));
                        ((View) mainLay.getParent()).invalidate();
                        ((View) mainLay.getParent()).requestLayout();
                        // Snap to 0, 90 and 180 degrees within 5 degrees
                        if (Math.abs(90F - Math.abs(rotation)) <= 5) {
                            if (rotation > 0) {
                                rotation = 90F;
                            } else {
                                rotation = -90F;
                            }
                        }
                        if (Math.abs(0F - Math.abs(rotation)) <= 5) {
                            if (rotation > 0) {
                                rotation = 0F;
                            } else {
                                rotation = -0F;
                            }
                        }
                        if (Math.abs(180F - Math.abs(rotation)) <= 5) {
                            if (rotation > 0) {
                                rotation = 180F;
                            } else {
                                rotation = -180F;
                            }
                        }

                        ((View) mainLay.getParent()).setRotation(rotation);
                        break;
                }
                return true;
            }
        });

        // Each touch on the border selects this sticker: it shows the border and handles and makes
        // the sticker current. Drags move the sticker view, and a double tap on a sticker with
        // text opens the text editor.
        border.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    String stickerText = text.getText().toString();
                    // Image stickers carry empty text, so a double tap on them opens nothing.
                    if (!stickerText.equals("")) {
                        Intent i = new Intent(mContext, TextOnImageActivity2.class);
                        i.putExtra("text", stickerText);
                        startActivityForResult(i, EDIT_TEXT);
                    }
                    return super.onDoubleTap(e);
                }
            });
            float dX, dY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                gestureDetector.onTouchEvent(event);
                mainLay.performClick();
                border.setBackgroundResource(R.drawable.sticker_border);
                HelperResizer.visible(close);
                HelperResizer.visible(flip);
                HelperResizer.visible(resize);
                HelperResizer.visible(rotate);
                currentImageView = sticker;
                currentEditText = text;
                getCurrent(currentImageView);

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The offset between the view's position and the finger is stored so the
                        // sticker keeps the grab point under the finger while moving.
                        dX = stickerview.getX() - event.getRawX();
                        dY = stickerview.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A duration of 0 places the view at once on every move event.
                        stickerview.animate().x(event.getRawX() + dX).y(event.getRawY() + dY).setDuration(0).start();
                        break;
                    default:
                        // Other actions, such as ACTION_UP, return false, though the gesture
                        // detector has already received them.
                        return false;
                }
                return true;
            }

        });


        // Art stickers are recorded with a grey colour and other stickers with 2. The entry is
        // appended after addView, so its index matches the sticker's position in sticker_lay.
        if (thing.equals("art")) {
            views.add(new RotationColor(stickerview, 45, 45, 180, Color.parseColor("#838383"), thing));
        } else {
            views.add(new RotationColor(stickerview, 45, 45, 180, 2, thing));
        }
    }

    /**
     * Finds the position in sticker_lay of the sticker whose image view is v. The image view is
     * child 0 of each sticker view's first child. Returns -1 when no sticker matches.
     */
    int getCurrent(View v) {
        int index = -1;
        for (int i = 0; i < sticker_lay.getChildCount(); i++) {
            RelativeLayout r = (RelativeLayout) sticker_lay.getChildAt(i);
            RelativeLayout stickerview = (RelativeLayout) r.getChildAt(0);
            ImageView imageView = (ImageView) stickerview.getChildAt(0);
            if (v == imageView) {
                index = i;
            }
        }
        return index;
    }


    public void setImage(int pos) {
        HelperResizer.Image_Path = "file:///android_asset/art/" + art_arr.get(pos);
        thing = "art";
        addLay(HelperResizer.Image_Path, null, null);
    }

    /**
     * Opens a preset colour picker with dialog id 0, starting at colour h, with an alpha slider
     * shown.
     */
    void color_dialog(final int color, int h, final ImageView imageView) {
        ColorPickerDialog.newBuilder()
                .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                .setAllowPresets(true)
                .setDialogId(0)
                .setColor(h)
                .setShowAlphaSlider(true)
                .show(ScreenshotEditActivity.this);
    }

    void setLay() {
    }

    /**
     * Tints the current sticker's image and records the colour on its views entry, found at the
     * same index as in sticker_lay.
     */
    public void onColorSelected(int dialogId, int color) {
        currentImageView.setColorFilter(color);
        int index = getCurrent(currentImageView);
        views.get(index).setColor(color);
    }

    public void onDialogDismissed(int dialogId) {

    }

    /**
     * onPreExecute draws mainLay on the UI thread, and doInBackground stores that bitmap through
     * Screenshot_help. onPostExecute publishes the returned path on ScreenShotUtil and closes the
     * screen. A null path leaves the screen open.
     */
    class ImageSave extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mBitmap = getBitmapFromView(mainLay);
        }

        @Override
        protected void onPostExecute(String s) {
            if (s != null) {
                ScreenShotUtil.finapathofscrrenshot = s;
                onBackPressed();
                super.onPostExecute(s);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            return Screenshot_help.storeImage(mBitmap,ScreenshotEditActivity.this);
        }
    }


    /**
     * Finishes directly without calling super and without setting a result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * True only when an active network exists and reports itself as connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
