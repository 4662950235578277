/*
 * Drives the settings screen for screenshot capture. Saved options are loaded from a private
 * SharedPreferences file into on/off images, labels and popups, and each change is written
 * straight back. Several values are also copied into static fields of ScreenShotUtil and
 * VideoRecorderUtil; together with the preference file, these are the state other classes share.
 * Enabling capture takes two steps: a tap opens the overlay-permission screen and the capture
 * consent dialog, then onActivityResult starts ScreenShotService with the consent result. Format,
 * icon size and quality choices update ScreenShotUtil and the preferences, and may tell the
 * service's config object to refresh.
 */
package com.gartelio.screenshotcapture;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gartelio.screenshotcapture.ADStrucher.AdsBannerUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.ScreenShotUtil;
import com.gartelio.screenshotcapture.Util.Utl;
import com.gartelio.screenshotcapture.Util.VideoRecorderUtil;
import com.gartelio.screenshotcapture.databinding.ActivityMainBinding;
import com.gartelio.screenshotcapture.service.ScreenShotService;

/**
 * Each toggle follows one pattern: read the current value from sharedPreferences rather than from
 * a field, write the opposite, then swap the button background between the on and off drawables.
 * The value is read from the preferences on every tap, so a write made by another branch is seen
 * on the next tap. For example, service_on_off resets ss_floatingdisplay to true.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static, so it holds the preferences of the last instance that ran onCreate. It stays null
     * until onCreate assigns it, and every preference read and write in this class goes through
     * it.
     */
    public static SharedPreferences sharedPreferences;
    public static String imagrPath;

    /**
     * Boxed Booleans that cache preference values. Each is null until first assigned, but every
     * use in this class assigns it from sharedPreferences just before reading it, so unboxing
     * never meets null.
     */
    Boolean floatingdisplay;
    Boolean scrrenshotsound;
    Boolean shakeyourphone;
    Boolean screenshotservicecheck;

    /**
     * Popup state flags. True means the popup is closed and the next tap on its anchor opens it;
     * false means it is showing and the next tap dismisses it. Both start true, and f_icon forces
     * them back to true.
     */
    Boolean imageformatepopup = true;
    Boolean iconSizePopup = true;

    /**
     * Request codes that route results in onActivityResult and onRequestPermissionsResult.
     * CODE_DRAW_OVER_OTHER_APP_PERMISSION is for the overlay settings screen, REQUEST_CODE for
     * capture consent from the service button, REQUEST_CODEE for capture consent from the
     * floating-display button, and REQUEST_PERMISSIONS for a runtime permission result. The values
     * only need to differ from each other.
     */
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    private static final int REQUEST_CODE = 100;
    private static final int REQUEST_CODEE = 1001;
    private static final int REQUEST_PERMISSIONS = 105;

    ActivityMainBinding binding;
    /**
     * A new PopupWindow is built on each open and kept here, so the matching close branch, or a
     * selection inside it, can dismiss the same instance.
     */
    PopupWindow popupimageformate,popupactionaftercapture;
    PopupWindow popforIconSize;

    TextView textViewIconSizeIS,fileformat,textQty;
    LinearLayout btnImageQuaity,dia_qty;
    /**
     * b1 to b10 are filled only by quality_Dialog, each from one of the dialog's i10 to i100
     * views, and are replaced every time the dialog opens. The other views are bound once in
     * onCreate.
     */
    ImageView b1,b2,b3,b4,b5,b6,b7,b8,b9,b10,fileIcon,iconsizeDownIC,linearAncIconSize,imgfileDialog,btnNavigationBar,imgService,btnFloatingDisplay,btnSound,btnStatusbar,btnShake,back;
    CheckBox showOverlayIconCheckBox;
    RelativeLayout main;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be the content view before the findViewById calls below, otherwise
        // those lookups return null. The banner views are reached through binding, and the rest
        // through findViewById.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.FS(MainActivity.this);
        HelperResizer.getheightandwidth(MainActivity.this);

        // All settings live in this private preferences file. The keys used here are
        // ss_floatingdisplay, ss_sound, navigation, shake_phone, statusbar, ss_servicecheck,
        // capturetext, imageformate, imagequality, iconSize and checkrecordingonoff.
        sharedPreferences = getSharedPreferences("ScrrenRecoding", MODE_PRIVATE);

        imgService = findViewById(R.id.imgService);
        btnFloatingDisplay = findViewById(R.id.btnFloatingDisplay);
        btnSound = findViewById(R.id.btnsound);
        btnStatusbar = findViewById(R.id.btnStatusbar);
        btnNavigationBar = findViewById(R.id.btnnavigation);
        fileformat = findViewById(R.id.textViewFileFormate);
        textViewIconSizeIS = findViewById(R.id.textViewIconSizeIS);
        imgfileDialog = findViewById(R.id.linearAncFileFormate);
        linearAncIconSize = findViewById(R.id.linearAncIconSize);
        fileIcon = findViewById(R.id.imgFileDown);
        iconsizeDownIC = findViewById(R.id.iconsizeDownIC);
        btnShake = findViewById(R.id.btnshake);
        textQty = findViewById(R.id.qty);
        back = findViewById(R.id.back);
        main = findViewById(R.id.main);
        btnImageQuaity = findViewById(R.id.imgQuality);

        // Measures the default display once and publishes its density, height and width in pixels
        // as static fields on VideoRecorderUtil. This class sets them only here, so they hold the
        // values from when onCreate ran.
        DisplayMetrics metrics_SCRRENSHOT = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics_SCRRENSHOT);
        VideoRecorderUtil.mScreenDensity_SCRRENSHOT = metrics_SCRRENSHOT.densityDpi;
        VideoRecorderUtil.DISPLAY_HEIGHT_SCRRENSHOT = metrics_SCRRENSHOT.heightPixels;
        VideoRecorderUtil.DISPLAY_WIDTH_SCRRENSHOT = metrics_SCRRENSHOT.widthPixels;

        // Both helpers return the framework bar height in pixels, or 0 when the system dimension
        // is not defined. The results are kept in ScreenShotUtil statics.
        ScreenShotUtil.navigationbarheight = getNavBarHeight(this);
        ScreenShotUtil.statusbarheight = getStatusBarHeight();
        AdsBannerUtils adsBannerUtils = new AdsBannerUtils(getApplicationContext());


        // The shimmer placeholder is shown before the request, so the banner slot has content
        // until one of the two callbacks below hides it.
        binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
        adsBannerUtils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.new_banner_main, MainActivity.this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                // Even on the nextActivity callback, the banner is shown only when a network is
                // connected at that moment. Offline, the whole banner root and the shimmer are
                // hidden.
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

        // Tapping the background only resets the popup arrow icons and flags through f_icon. It
        // does not dismiss an open PopupWindow itself.
        main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f_icon();
            }
        });

        // Initial button images come from the saved values, and the defaults differ by option.
        // Floating display and sound default to true; navigation, shake and status bar default to
        // false. With no saved values, two buttons therefore show on and three show off.
        floatingdisplay = sharedPreferences.getBoolean("ss_floatingdisplay", true);

        if (floatingdisplay) {
            btnFloatingDisplay.setBackground(getResources().getDrawable(R.drawable.on, null));
        } else {
            btnFloatingDisplay.setBackground(getResources().getDrawable(R.drawable.off, null));
        }

        scrrenshotsound = sharedPreferences.getBoolean("ss_sound", true);
        if (scrrenshotsound) {
            btnSound.setBackground(getResources().getDrawable(R.drawable.on, null));
        } else {
            btnSound.setBackground(getResources().getDrawable(R.drawable.off, null));
        }


        // The navigation and status bar flags are written into ScreenShotUtil statics as well as
        // choosing the button image, so the saved value is available there from this point on.
        ScreenShotUtil.naviagtiononoff = sharedPreferences.getBoolean("navigation", false);
        if (ScreenShotUtil.naviagtiononoff) {
            btnNavigationBar.setBackground(getResources().getDrawable(R.drawable.on, null));
        } else {
            btnNavigationBar.setBackground(getResources().getDrawable(R.drawable.off, null));
        }

        shakeyourphone = sharedPreferences.getBoolean("shake_phone", false);
        if (shakeyourphone) {
            btnShake.setBackground(getResources().getDrawable(R.drawable.on, null));
        } else {
            btnShake.setBackground(getResources().getDrawable(R.drawable.off, null));
        }

        ScreenShotUtil.statusbaronoff = sharedPreferences.getBoolean("statusbar", false);
        if (ScreenShotUtil.statusbaronoff) {
            btnStatusbar.setBackground(getResources().getDrawable(R.drawable.on, null));
        } else {
            btnStatusbar.setBackground(getResources().getDrawable(R.drawable.off, null));
        }


        // These four values are read again into the same fields. Nothing between here and the
        // first reads writes to the preferences, so the results match those above.
        shakeyourphone = sharedPreferences.getBoolean("shake_phone", false);
        scrrenshotsound = sharedPreferences.getBoolean("ss_sound", true);
        ScreenShotUtil.naviagtiononoff = sharedPreferences.getBoolean("navigation", false);
        ScreenShotUtil.statusbaronoff = sharedPreferences.getBoolean("statusbar", false);

        // Text and number options load with their defaults: capturetext 'Open Option',
        // imageformate 'JPEG', imagequality 100 and iconSize 'Medium'. Format and size are
        // mirrored into their labels, because the popups later choose which entry to highlight
        // from the label text, not from the preference.
        ScreenShotUtil.actionaftercapture = sharedPreferences.getString("capturetext", "Open Option");
        ScreenShotUtil.imageformatetext = sharedPreferences.getString("imageformate", "JPEG");
        fileformat.setText(ScreenShotUtil.imageformatetext);

        // The label is the quality followed by a percent sign, so 100 becomes '100%'.
        // quality_Dialog compares against exactly this form to mark the selected button.
        ScreenShotUtil.imagequailty = sharedPreferences.getInt("imagequality", 100);
        textQty.setText(ScreenShotUtil.imagequailty + "%");

        ScreenShotUtil.floatSize = sharedPreferences.getString("iconSize", "Medium");
        textViewIconSizeIS.setText(ScreenShotUtil.floatSize);

        // Attaches the service button listener. It also calls f_icon, which at this point finds
        // both flags already true and changes nothing.
        service_on_off();


        HelperResizer.setSize(findViewById(R.id.imgFileDown), 32, 30, true);
        HelperResizer.setSize(findViewById(R.id.iconsizeDownIC), 32, 30, true);

        Utl.SetUILinearVivo(MainActivity.this, back, 69, 69);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.p_topbar), 1080, 167);
        Utl.SetUIRelative(MainActivity.this, findViewById(R.id.main1), 1080, 535);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.s1), 1000, 150);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.s2), 1010, 140);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.s3), 1010, 140);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.s4), 1010, 140);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.s5), 1010, 140);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.s6), 1010, 140);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.s7), 1010, 140);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.s8), 1010, 140);

        Utl.SetUILinearVivo(MainActivity.this, imgService, 348, 248);
        Utl.SetUILinearVivo(MainActivity.this, btnSound, 146, 78);
        Utl.SetUILinearVivo(MainActivity.this, btnShake, 146, 78);
        Utl.SetUILinearVivo(MainActivity.this, btnStatusbar, 146, 78);
        Utl.SetUILinearVivo(MainActivity.this, btnNavigationBar, 146, 78);
        Utl.SetUILinearVivo(MainActivity.this, btnFloatingDisplay, 146, 78);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.imgformate), 213, 77);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.iconS), 240, 77);
        Utl.SetUILinear(MainActivity.this, findViewById(R.id.imgQuality), 185, 78);

        // Opens the ten-step quality dialog; the chosen value comes back through SetQuality.
        btnImageQuaity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quality_Dialog();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Shake toggle. Unlike the other toggles it does not call f_icon; it only flips
        // shake_phone and the button image.
        btnShake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The recording flag is read only for the log line and has no effect on the
                // toggle.
                Boolean mIsRecording = sharedPreferences.getBoolean("checkrecordingonoff", false);
                Log.i("TAG", "recording on of :: " + mIsRecording);

                shakeyourphone = sharedPreferences.getBoolean("shake_phone", false);

                if (shakeyourphone) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("shake_phone", false);
                    editor.apply();
                    btnShake.setBackground(getResources().getDrawable(R.drawable.off, null));
                } else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("shake_phone", true);
                    editor.apply();
                    btnShake.setBackground(getResources().getDrawable(R.drawable.on, null));
                }

            }
        });


        // Floating-display toggle. It changes anything only while ss_servicecheck is true. With
        // the service off, a tap leaves the preference and image as they are, and only the config
        // refresh at the end runs.
        btnFloatingDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f_icon();
                screenshotservicecheck = sharedPreferences.getBoolean("ss_servicecheck", false);
                floatingdisplay = sharedPreferences.getBoolean("ss_floatingdisplay", true);

                if (screenshotservicecheck) {
                    if (floatingdisplay) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("ss_floatingdisplay", false);
                        editor.apply();

                        // When the display is turned off, stopService runs only if
                        // checkMyServiceRunning returns false. When it returns true, the service
                        // is left alone.
                        if(!checkMyServiceRunning())
                        {
                            Intent intent = new Intent(MainActivity.this, ScreenShotService.class);
                            stopService(intent);
                        }
                        btnFloatingDisplay.setBackground(getResources().getDrawable(R.drawable.off, null));
                    } else {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("ss_floatingdisplay", true);
                        editor.apply();
                        btnFloatingDisplay.setBackground(getResources().getDrawable(R.drawable.on, null));
                        // Turning the display on writes true and shows the on image first. Then,
                        // if checkMyServiceRunning is false, it opens the overlay settings screen
                        // when that permission is missing on API 23 or later, and immediately
                        // launches the capture consent dialog. The consent result arrives under
                        // REQUEST_CODEE, where a refusal writes false back and restores the off
                        // image.
                        if (!checkMyServiceRunning()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!Settings.canDrawOverlays(MainActivity.this)) {
                                    final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:" + MainActivity.this.getPackageName()));
                                    startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
                                }
                            }
                            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODEE);
                        }
                    }
                }


                // Runs on every tap, whichever branch was taken, so an existing config object is
                // told to reapply its overlay mode. The call is skipped when getConfigChange
                // returns null.
                if(ScreenShotService.getConfigChange() != null)
                {
                    ScreenShotService.getConfigChange().setOverLayMode();
                }


            }
        });

        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f_icon();
                // Sound toggle; it flips ss_sound, which defaults to true when the key has never
                // been written.
                scrrenshotsound = sharedPreferences.getBoolean("ss_sound", true);
                if (scrrenshotsound) {

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("ss_sound", false);
                    editor.apply();
                    btnSound.setBackground(getResources().getDrawable(R.drawable.off, null));

                } else {

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("ss_sound", true);
                    editor.apply();
                    btnSound.setBackground(getResources().getDrawable(R.drawable.on, null));
                }
            }
        });
        btnStatusbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f_icon();
                // The status bar toggle also keeps ScreenShotUtil.statusbaronoff equal to the
                // saved value.
                ScreenShotUtil.statusbaronoff = sharedPreferences.getBoolean("statusbar", false);

                if (ScreenShotUtil.statusbaronoff) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("statusbar", false);
                    editor.apply();
                    // apply() updates the in-memory preferences at once, so this read already
                    // returns the value just written, here false, even though the disk write
                    // happens later.
                    ScreenShotUtil.statusbaronoff = sharedPreferences.getBoolean("statusbar", false);
                    btnStatusbar.setBackground(getResources().getDrawable(R.drawable.off, null));

                } else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("statusbar", true);
                    editor.apply();
                    // Here the read returns true, the value just written. The false default
                    // applies only when the key is absent.
                    ScreenShotUtil.statusbaronoff = sharedPreferences.getBoolean("statusbar", false);
                    btnStatusbar.setBackground(getResources().getDrawable(R.drawable.on, null));
                }
            }
        });
        btnNavigationBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f_icon();
                // The navigation toggle works like the status bar one, leaving
                // ScreenShotUtil.naviagtiononoff equal to the saved navigation value after each
                // tap.
                ScreenShotUtil.naviagtiononoff = sharedPreferences.getBoolean("navigation", false);
                if (ScreenShotUtil.naviagtiononoff) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("navigation", false);
                    editor.apply();
                    ScreenShotUtil.naviagtiononoff = sharedPreferences.getBoolean("navigation", false);
                    btnNavigationBar.setBackground(getResources().getDrawable(R.drawable.off, null));
                } else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("navigation", true);
                    editor.apply();
                    ScreenShotUtil.naviagtiononoff = sharedPreferences.getBoolean("navigation", false);
                    btnNavigationBar.setBackground(getResources().getDrawable(R.drawable.on, null));
                }
            }
        });


    }

    /**
     * Wires the main service button. Enabling writes no preference here: ss_servicecheck becomes
     * true only later in onActivityResult, after capture consent is granted and overlays are
     * allowed. Disabling writes the off state immediately.
     */
    private void service_on_off() {
        f_icon();
        imgService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                screenshotservicecheck = sharedPreferences.getBoolean("ss_servicecheck", false);

                // The enable path runs only while the floating display is on. With
                // ss_floatingdisplay false, a tap on the off service button does nothing.
                if (!screenshotservicecheck) {
                    floatingdisplay = sharedPreferences.getBoolean("ss_floatingdisplay", true);
                    if (floatingdisplay) {
                        // If checkMyServiceRunning reports true the tap is ignored; otherwise
                        // permission and consent are requested.
                        if (checkMyServiceRunning()) {

                        } else {
                            // On API 23 or later without overlay permission, the app's settings
                            // screen for that permission is opened. The consent dialog below is
                            // launched right after without waiting, so both are pending at once
                            // and their results come back separately.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!Settings.canDrawOverlays(MainActivity.this)) {
                                    final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                            Uri.parse("package:" + MainActivity.this.getPackageName()));
                                    startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
                                }
                            }
                            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE);
                        }
                    }
                } else {
                    // Disable path. It clears ss_servicecheck and forces ss_floatingdisplay back
                    // to true, then resets both images together. The next enable therefore always
                    // passes the floating-display check.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("ss_servicecheck", false);
                    editor.putBoolean("ss_floatingdisplay", true);
                    editor.apply();
                    imgService.setBackground(getResources().getDrawable(R.drawable.off1));
                    btnFloatingDisplay.setBackground(getResources().getDrawable(R.drawable.on));

                    // As with the floating toggle, stopService is called only when
                    // checkMyServiceRunning returns false.
                    if (checkMyServiceRunning()) {

                    } else {
                        Intent intent = new Intent(MainActivity.this, ScreenShotService.class);
                        stopService(intent);
                    }
                }
            }
        });
    }

    /**
     * Handles only REQUEST_PERMISSIONS. A granted first result leads on to the overlay settings
     * screen if that permission is still missing. A denial, or an empty result array, closes the
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            // The length check comes first, so an empty grantResults array goes to finish()
            // instead of throwing an index error.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(MainActivity.this)) {
                        final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + MainActivity.this.getPackageName()));
                        startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
                    }
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Routes three kinds of result by request code. Results for any other code do nothing after
     * the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The user is back from the overlay settings screen with RESULT_OK. If the permission is
        // still missing, the settings screen is opened again; if it is granted, only a log line is
        // written. Other result codes for this request do nothing.
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION && resultCode == RESULT_OK) {

            if (!Settings.canDrawOverlays(this)) {
                checkAdvancePermission();
            } else {
                Log.i("TAG", "onActivityResult: ==============");
            }

        } else if (requestCode == REQUEST_CODE) {
            // Service-button consent. If it is granted and overlays are allowed, ss_servicecheck
            // is saved as true, the on image is shown, and the service is started with the result
            // code and consent Intent as extras. If it is granted without overlays, the off image
            // and the PermissionNot screen follow. If it is refused, ss_servicecheck is saved as
            // false.
            if (resultCode == RESULT_OK) {
                if (Settings.canDrawOverlays(MainActivity.this)) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("ss_servicecheck", true);
                    editor.apply();

                    imgService.setBackground(getResources().getDrawable(R.drawable.on1));

                    // The consent result reaches the service only through these two extras,
                    // resultcode and intentdata.
                    Intent intent = new Intent(MainActivity.this, ScreenShotService.class);
                    intent.putExtra("resultcode", resultCode);
                    intent.putExtra("intentdata", data);

                    // From API 26 a service must be started with startForegroundService;
                    // startService is used below that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                } else {
                    imgService.setBackground(getResources().getDrawable(R.drawable.off1));
                    Intent refresh = new Intent(this, PermissionNot.class);
                    startActivity(refresh);
                }
            } else {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("ss_servicecheck", false);
                editor.apply();
                imgService.setBackground(getResources().getDrawable(R.drawable.off1));
            }
        } else if (requestCode == REQUEST_CODEE) {
            // Floating-display consent. The flow matches the service-button case but leaves
            // ss_servicecheck alone, because this request is launched only while that value is
            // already true. On refusal it rolls ss_floatingdisplay back to false, undoing the true
            // written before the dialog opened.
            if (resultCode == RESULT_OK) {
                if (Settings.canDrawOverlays(MainActivity.this)) {

                    Intent intent = new Intent(MainActivity.this, ScreenShotService.class);
                    intent.putExtra("resultcode", resultCode);
                    intent.putExtra("intentdata", data);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.apply();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }

                } else {
                    // Without overlay permission, the off image is shown and the PermissionNot
                    // screen is opened; the preference is not changed here.
                    btnFloatingDisplay.setBackground(getResources().getDrawable(R.drawable.off));
                    Intent refresh = new Intent(MainActivity.this, PermissionNot.class);
                    startActivity(refresh);
                }
            } else {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("ss_floatingdisplay", false);
                editor.apply();
                btnFloatingDisplay.setBackground(getResources().getDrawable(R.drawable.off, null));
            }
        }
    }

    /**
     * Scans running services for one whose class name equals a fixed string. It returns true on
     * the first match, and false if none matches or the list is empty. Integer.MAX_VALUE places no
     * cap on the number of entries. From API 26, getRunningServices returns only the caller's own
     * services.
     */
    private boolean checkMyServiceRunning() {
        ActivityManager manager = (ActivityManager)
                getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service :
                manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.example.acreenshot".equals
                    (service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reopens the overlay settings screen if the permission is still missing on API 23 or later;
     * below that, or once granted, it does nothing. Its result comes back under
     * CODE_DRAW_OVER_OTHER_APP_PERMISSION, and onActivityResult can call this again. The user is
     * re-asked for as long as they return with RESULT_OK and no permission.
     */
    public void checkAdvancePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(MainActivity.this)) {
                final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + MainActivity.this.getPackageName()));
                startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
            }
        }
    }

    /**
     * Refreshes the service button image from ss_servicecheck each time the screen returns. This
     * picks up the value written in onActivityResult or by the disable path.
     */
    @Override
    protected void onResume() {
        super.onResume();
        screenshotservicecheck = sharedPreferences.getBoolean("ss_servicecheck", false);
        if (screenshotservicecheck) {
            imgService.setBackground(getResources().getDrawable(R.drawable.on1));
        } else {
            imgService.setBackground(getResources().getDrawable(R.drawable.off1));
        }
    }

    /**
     * Looks up the framework dimension navigation_bar_height by name. getIdentifier returns 0 when
     * the dimension does not exist, and the method then returns 0 instead of failing. It is static
     * so any Context can be passed.
     */
    public static int getNavBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The same lookup for status_bar_height, using this activity's resources; it returns 0 when
     * the dimension is absent.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Toggles the image-format popup anchored under the format arrow. While imageformatepopup is
     * true, a new popup is inflated, sized, highlighted and shown, and the flag becomes false. The
     * next call, with the flag false, dismisses it. Picking an entry saves it and closes the
     * popup.
     */
    public void imageFileFormateClick(View v) {

        if (imageformatepopup) {

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View promptView = layoutInflater.inflate(R.layout.image_formate, null);
            popupimageformate = new PopupWindow(promptView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            fileIcon.setImageResource(R.drawable.up);
            // The highlighted entry is chosen from the label text. 'JPEG' and 'PNG' have their own
            // branches; any other text, including 'WEBP', highlights the WEBP entry.
            String format = fileformat.getText().toString();
            TextView jpegTextView = promptView.findViewById(R.id.textViewJPEG);
            TextView pngTextView = promptView.findViewById(R.id.textViewPNG);
            TextView webpTextView = promptView.findViewById(R.id.textViewWEBP);
            LinearLayout linearLayout = promptView.findViewById(R.id.linearLayoutImageFormatePopup);

            HelperResizer.getheightandwidth(MainActivity.this);
            HelperResizer.setSize(linearLayout, 213, 240, true);
            HelperResizer.setSize(jpegTextView, 213, 80, true);
            HelperResizer.setSize(pngTextView, 213, 80, true);
            HelperResizer.setSize(webpTextView, 213, 80, true);

            if (format.equals("JPEG")) {
                jpegTextView.setTextColor(Color.rgb(249, 98, 13));
                pngTextView.setTextColor(Color.BLACK);
                webpTextView.setTextColor(Color.BLACK);
                jpegTextView.setBackgroundResource(R.drawable.box1);
            } else if (format.equals("PNG")) {
                jpegTextView.setTextColor(Color.BLACK);
                pngTextView.setTextColor(Color.rgb(249, 98, 13));
                webpTextView.setTextColor(Color.BLACK);
                pngTextView.setBackgroundResource(R.drawable.box2);
            } else {
                jpegTextView.setTextColor(Color.BLACK);
                pngTextView.setTextColor(Color.BLACK);
                webpTextView.setTextColor(Color.rgb(249, 98, 13));
                webpTextView.setBackgroundResource(R.drawable.box3);
            }

            jpegTextView.setOnClickListener(v1 -> {
                // The value saved and shown is the entry's view tag, not its text. The tags in the
                // image_formate layout therefore decide the strings stored under imageformate and
                // compared in the branches above.
                ScreenShotUtil.imageformatetext = jpegTextView.getTag().toString();
                fileformat.setText(ScreenShotUtil.imageformatetext);


                // The flag is reset here because this selection closes the popup itself, which
                // keeps the next anchor tap on the open path.
                imageformatepopup = true;

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("imageformate", jpegTextView.getTag().toString());
                editor.apply();
                fileIcon.setImageResource(R.drawable.down);
                popupimageformate.dismiss();
            });

            pngTextView.setOnClickListener(v1 -> {
                ScreenShotUtil.imageformatetext = pngTextView.getTag().toString();
                fileformat.setText(ScreenShotUtil.imageformatetext);

                imageformatepopup = true;

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("imageformate", pngTextView.getTag().toString());
                editor.apply();
                fileIcon.setImageResource(R.drawable.down);
                popupimageformate.dismiss();
            });
            webpTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ScreenShotUtil.imageformatetext = webpTextView.getTag().toString();
                    fileformat.setText(ScreenShotUtil.imageformatetext);

                    imageformatepopup = true;

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imageformate", webpTextView.getTag().toString());
                    editor.apply();
                    fileIcon.setImageResource(R.drawable.down);
                    popupimageformate.dismiss();

                }
            });

            popupimageformate.setOutsideTouchable(true);// remove if it is
            // required to be not
            // dismiss when user touch
            // another thing
            popupimageformate.showAsDropDown(imgfileDialog, 0, 0);
            // Marks the popup as open, so the next anchor tap runs the close branch.
            imageformatepopup = false;
        } else {
            // popupimageformate is non-null here, because the flag becomes false only after the
            // open branch has assigned it.
            imageformatepopup = true;
            popupimageformate.dismiss();
            fileIcon.setImageResource(R.drawable.down);
        }
    }


    /**
     * Builds and toggles the icon-size popup the same way as the format popup, using
     * iconSizePopup, popforIconSize and the iconSize key. Each choice also asks the service config
     * object, when one exists, to apply the new size.
     */
    public void IconSize(View v) {

        if (iconSizePopup) {

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View promptView = layoutInflater.inflate(R.layout.icon_size_dialog, null);
            popforIconSize = new PopupWindow(promptView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            iconsizeDownIC.setImageResource(R.drawable.up);
            String size = textViewIconSizeIS.getText().toString();

            TextView SmallTextView = promptView.findViewById(R.id.textViewSMALL);
            TextView MediumTextView = promptView.findViewById(R.id.textViewMEDIUM);
            TextView LargeTextView = promptView.findViewById(R.id.textViewLARGE);
            LinearLayout linearLayout = promptView.findViewById(R.id.linearLayoutImageFormatePopup1);

            HelperResizer.getheightandwidth(MainActivity.this);
            HelperResizer.setSize(linearLayout, 240, 240, true);
            HelperResizer.setSize(LargeTextView, 240, 80, true);
            HelperResizer.setSize(MediumTextView, 240, 80, true);
            HelperResizer.setSize(SmallTextView, 240, 80, true);

            // Any text other than 'Small' or 'Medium' highlights the Large entry.
            if (size.equals("Small")) {
                SmallTextView.setTextColor(Color.rgb(249, 98, 13));
                MediumTextView.setTextColor(Color.BLACK);
                LargeTextView.setTextColor(Color.BLACK);
                SmallTextView.setBackgroundResource(R.drawable.box3);
            } else if (size.equals("Medium")) {
                SmallTextView.setTextColor(Color.BLACK);
                MediumTextView.setTextColor(Color.rgb(249, 98, 13));
                LargeTextView.setTextColor(Color.BLACK);
                MediumTextView.setBackgroundResource(R.drawable.box2);
            } else {
                MediumTextView.setTextColor(Color.BLACK);
                SmallTextView.setTextColor(Color.BLACK);
                LargeTextView.setTextColor(Color.rgb(249, 98, 13));
                LargeTextView.setBackgroundResource(R.drawable.box1);
            }

            SmallTextView.setOnClickListener(v1 -> {
                ScreenShotUtil.floatSize = SmallTextView.getTag().toString();
                textViewIconSizeIS.setText(ScreenShotUtil.floatSize);


                iconSizePopup = true;

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("iconSize", SmallTextView.getTag().toString());
                editor.apply();
                iconsizeDownIC.setImageResource(R.drawable.down);
                popforIconSize.dismiss();


                // The refresh is requested only after ScreenShotUtil.floatSize and the iconSize
                // preference already hold the new value. It is skipped when getConfigChange
                // returns null.
                if(ScreenShotService.getConfigChange() != null)
                {
                    ScreenShotService.getConfigChange().setSize();
                }


            });

            MediumTextView.setOnClickListener(v1 -> {
                ScreenShotUtil.floatSize = MediumTextView.getTag().toString();
                textViewIconSizeIS.setText(ScreenShotUtil.floatSize);

                iconSizePopup = true;

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("iconSize", MediumTextView.getTag().toString());
                editor.apply();

                if(ScreenShotService.getConfigChange() != null)
                {
                    ScreenShotService.getConfigChange().setSize();
                }
                iconsizeDownIC.setImageResource(R.drawable.down);
                popforIconSize.dismiss();
            });
            LargeTextView.setOnClickListener(v1 -> {
                ScreenShotUtil.floatSize = LargeTextView.getTag().toString();
                textViewIconSizeIS.setText(ScreenShotUtil.floatSize);

                iconSizePopup = true;

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("iconSize", LargeTextView.getTag().toString());
                editor.apply();

                if(ScreenShotService.getConfigChange() != null)
                {
                    ScreenShotService.getConfigChange().setSize();
                }
                iconsizeDownIC.setImageResource(R.drawable.down);
                popforIconSize.dismiss();
            });

            popforIconSize.setOutsideTouchable(true);// remove if it is
            // required to be not
            // dismiss when user touch
            // another thing
            popforIconSize.showAsDropDown(linearAncIconSize, 0, 0);
            iconSizePopup = false;
        } else {
            iconSizePopup = true;
            popforIconSize.dismiss();
            iconsizeDownIC.setImageResource(R.drawable.down);
        }

    }

    /**
     * Resets the popup flags to closed and their arrows to the down image, acting only on popups
     * currently marked open. It does not dismiss the PopupWindow objects; once a flag is reset,
     * the next anchor tap builds and shows a fresh popup.
     */
    public void f_icon() {
        if (!imageformatepopup) {
            fileIcon.setImageResource(R.drawable.down);
            imageformatepopup = true;
        }
        if (!iconSizePopup) {
            iconSizePopup = true;
            iconsizeDownIC.setImageResource(R.drawable.down);
        }

    }

    /**
     * Builds a new title-less dialog with a transparent window background on every call and binds
     * ten quality buttons from it. The button matching the current label, '10%' through '100%',
     * gets its pressed image and the rest get unpressed images. A label outside those ten leaves
     * the layout images as they are. Each button saves its value through SetQuality and closes the
     * dialog.
     */
    public void quality_Dialog() {

        Dialog quality;
        quality = new Dialog(MainActivity.this);
        quality.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quality.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        quality.setContentView(R.layout.image_quality);
        quality.show();

        // Views are looked up after show() and from the dialog's own content, so ids such as main
        // refer to the image_quality layout rather than the activity's.
        dia_qty = quality.findViewById(R.id.main);
        b1 = quality.findViewById(R.id.i10);
        b2 = quality.findViewById(R.id.i20);
        b3 = quality.findViewById(R.id.i30);
        b4 = quality.findViewById(R.id.i40);
        b5 = quality.findViewById(R.id.i50);
        b6 = quality.findViewById(R.id.i60);
        b7 = quality.findViewById(R.id.i70);
        b8 = quality.findViewById(R.id.i80);
        b9 = quality.findViewById(R.id.i90);
        b10 = quality.findViewById(R.id.i100);

        String qualityText = textQty.getText().toString();

        Utl.SetUILinear(MainActivity.this, b1, 400, 100);
        Utl.SetUILinear(MainActivity.this, b2, 400, 100);
        Utl.SetUILinear(MainActivity.this, b3, 400, 100);
        Utl.SetUILinear(MainActivity.this, b4, 400, 100);
        Utl.SetUILinear(MainActivity.this, b5, 400, 100);
        Utl.SetUILinear(MainActivity.this, b6, 400, 100);
        Utl.SetUILinear(MainActivity.this, b7, 400, 100);
        Utl.SetUILinear(MainActivity.this, b8, 400, 100);
        Utl.SetUILinear(MainActivity.this, b9, 400, 100);
        Utl.SetUILinear(MainActivity.this, b10, 400, 100);
        Utl.SetUILinear(MainActivity.this, dia_qty, 580, 1407);

        // Example: with textQty at '30%', the third test matches, so b3 shows q3_press and the
        // other nine show their unpress images.
        if (qualityText.equals("10%")) {
            b1.setImageResource(R.drawable.q1_press);
            b2.setImageResource(R.drawable.q2_unpress);
            b3.setImageResource(R.drawable.q3_unpress);
            b4.setImageResource(R.drawable.q4_unpress);
            b5.setImageResource(R.drawable.q5_unpress);
            b6.setImageResource(R.drawable.q6_unpress);
            b7.setImageResource(R.drawable.q7_unpress);
            b8.setImageResource(R.drawable.q8_unpress);
            b9.setImageResource(R.drawable.q9_unpress);
            b10.setImageResource(R.drawable.q10_unpress);
        } else if (qualityText.equals("20%")) {
            b1.setImageResource(R.drawable.q1_unpress);
            b2.setImageResource(R.drawable.q2_press);
            b3.setImageResource(R.drawable.q3_unpress);
            b4.setImageResource(R.drawable.q4_unpress);
            b5.setImageResource(R.drawable.q5_unpress);
            b6.setImageResource(R.drawable.q6_unpress);
            b7.setImageResource(R.drawable.q7_unpress);
            b8.setImageResource(R.drawable.q8_unpress);
            b9.setImageResource(R.drawable.q9_unpress);
            b10.setImageResource(R.drawable.q10_unpress);
        } else if (qualityText.equals("30%")) {
            b1.setImageResource(R.drawable.q1_unpress);
            b2.setImageResource(R.drawable.q2_unpress);
            b3.setImageResource(R.drawable.q3_press);
            b4.setImageResource(R.drawable.q4_unpress);
            b5.setImageResource(R.drawable.q5_unpress);
            b6.setImageResource(R.drawable.q6_unpress);
            b7.setImageResource(R.drawable.q7_unpress);
            b8.setImageResource(R.drawable.q8_unpress);
            b9.setImageResource(R.drawable.q9_unpress);
            b10.setImageResource(R.drawable.q10_unpress);
        } else if (qualityText.equals("40%")) {
            b1.setImageResource(R.drawable.q1_unpress);
            b2.setImageResource(R.drawable.q2_unpress);
            b3.setImageResource(R.drawable.q3_unpress);
            b4.setImageResource(R.drawable.q4_press);
            b5.setImageResource(R.drawable.q5_unpress);
            b6.setImageResource(R.drawable.q6_unpress);
            b7.setImageResource(R.drawable.q7_unpress);
            b8.setImageResource(R.drawable.q8_unpress);
            b9.setImageResource(R.drawable.q9_unpress);
            b10.setImageResource(R.drawable.q10_unpress);
        } else if (qualityText.equals("50%")) {
            b1.setImageResource(R.drawable.q1_unpress);
            b2.setImageResource(R.drawable.q2_unpress);
            b3.setImageResource(R.drawable.q3_unpress);
            b4.setImageResource(R.drawable.q4_unpress);
            b5.setImageResource(R.drawable.q5_press);
            b6.setImageResource(R.drawable.q6_unpress);
            b7.setImageResource(R.drawable.q7_unpress);
            b8.setImageResource(R.drawable.q8_unpress);
            b9.setImageResource(R.drawable.q9_unpress);
            b10.setImageResource(R.drawable.q10_unpress);
        } else if (qualityText.equals("60%")) {
            b1.setImageResource(R.drawable.q1_unpress);
            b2.setImageResource(R.drawable.q2_unpress);
            b3.setImageResource(R.drawable.q3_unpress);
            b4.setImageResource(R.drawable.q4_unpress);
            b5.setImageResource(R.drawable.q5_unpress);
            b6.setImageResource(R.drawable.q6_press);
            b7.setImageResource(R.drawable.q7_unpress);
            b8.setImageResource(R.drawable.q8_unpress);
            b9.setImageResource(R.drawable.q9_unpress);
            b10.setImageResource(R.drawable.q10_unpress);
        } else if (qualityText.equals("70%")) {
            b1.setImageResource(R.drawable.q1_unpress);
            b2.setImageResource(R.drawable.q2_unpress);
            b3.setImageResource(R.drawable.q3_unpress);
            b4.setImageResource(R.drawable.q4_unpress);
            b5.setImageResource(R.drawable.q5_unpress);
            b6.setImageResource(R.drawable.q6_unpress);
            b7.setImageResource(R.drawable.q7_press);
            b8.setImageResource(R.drawable.q8_unpress);
            b9.setImageResource(R.drawable.q9_unpress);
            b10.setImageResource(R.drawable.q10_unpress);
        } else if (qualityText.equals("80%")) {
            b1.setImageResource(R.drawable.q1_unpress);
            b2.setImageResource(R.drawable.q2_unpress);
            b3.setImageResource(R.drawable.q3_unpress);
            b4.setImageResource(R.drawable.q4_unpress);
            b5.setImageResource(R.drawable.q5_unpress);
            b6.setImageResource(R.drawable.q6_unpress);
            b7.setImageResource(R.drawable.q7_unpress);
            b8.setImageResource(R.drawable.q8_press);
            b9.setImageResource(R.drawable.q9_unpress);
            b10.setImageResource(R.drawable.q10_unpress);
        } else if (qualityText.equals("90%")) {
            b1.setImageResource(R.drawable.q1_unpress);
            b2.setImageResource(R.drawable.q2_unpress);
            b3.setImageResource(R.drawable.q3_unpress);
            b4.setImageResource(R.drawable.q4_unpress);
            b5.setImageResource(R.drawable.q5_unpress);
            b6.setImageResource(R.drawable.q6_unpress);
            b7.setImageResource(R.drawable.q7_unpress);
            b8.setImageResource(R.drawable.q8_unpress);
            b9.setImageResource(R.drawable.q9_press);
            b10.setImageResource(R.drawable.q10_unpress);
        } else if (qualityText.equals("100%")) {
            b1.setImageResource(R.drawable.q1_unpress);
            b2.setImageResource(R.drawable.q2_unpress);
            b3.setImageResource(R.drawable.q3_unpress);
            b4.setImageResource(R.drawable.q4_unpress);
            b5.setImageResource(R.drawable.q5_unpress);
            b6.setImageResource(R.drawable.q6_unpress);
            b7.setImageResource(R.drawable.q7_unpress);
            b8.setImageResource(R.drawable.q8_unpress);
            b9.setImageResource(R.drawable.q9_unpress);
            b10.setImageResource(R.drawable.q10_press);
        }

        // Each button passes its step to SetQuality, in tens from 10 for b1 to 100 for b10, then
        // sets its pressed image and dismisses the dialog.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetQuality(10);
                b1.setImageResource(R.drawable.q1_press);
                quality.dismiss();
            }
        });

        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetQuality(20);
                b2.setImageResource(R.drawable.q2_press);
                quality.dismiss();
            }
        });

        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetQuality(30);
                b3.setImageResource(R.drawable.q3_press);
                quality.dismiss();
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetQuality(40);
                b4.setImageResource(R.drawable.q4_press);
                quality.dismiss();
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetQuality(50);
                b5.setImageResource(R.drawable.q5_press);
                quality.dismiss();
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetQuality(60);
                b6.setImageResource(R.drawable.q6_press);
                quality.dismiss();
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetQuality(70);
                b7.setImageResource(R.drawable.q7_press);
                quality.dismiss();
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetQuality(80);
                b8.setImageResource(R.drawable.q8_press);
                quality.dismiss();
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetQuality(90);
                b9.setImageResource(R.drawable.q9_press);
                quality.dismiss();
            }
        });
        b10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SetQuality(100);
                b10.setImageResource(R.drawable.q10_press);
                quality.dismiss();
            }
        });
    }

    /**
     * Stores a quality in three places that stay equal: the label as the number plus '%',
     * ScreenShotUtil.imagequailty, and the imagequality preference. Example: SetQuality(70) shows
     * '70%', sets the static to 70 and saves 70, so the next quality_Dialog highlights b7. No
     * range check is made; the dialog passes only 10 to 100.
     */
    public void SetQuality(int imagequailty) {
        textQty.setText(imagequailty + "%");
        ScreenShotUtil.imagequailty = imagequailty;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("imagequality", imagequailty);
        editor.apply();

    }

    /**
     * Returns true only when there is an active network and it reports connected. A null active
     * network, as with no connection, gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }


}
