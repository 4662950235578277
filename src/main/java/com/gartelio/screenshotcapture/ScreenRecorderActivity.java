/*
 * Shows recording settings and two switches, one for a capture service and one for its floating
 * icon, and keeps every choice in the private preferences file "ScrrenRecoding"; it also starts or
 * stops ScreenRecordingService. onCreate fills the labels and switch drawables from stored values
 * and writes the screen size and density into static fields of VideoRecorderUtil. onResume
 * attaches the switch handlers each time the activity comes to the front. Each settings row opens
 * a PopupWindow whose options update the row label, store a value and dismiss the window, and one
 * Boolean per row decides whether a click opens or closes it. Microphone, overlay and capture
 * answers arrive later in onRequestPermissionsResult and onActivityResult, which update the stored
 * flags and hand the capture result to the service.
 */
package com.gartelio.screenshotcapture;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.Utl;
import com.gartelio.screenshotcapture.Util.VideoRecorderUtil;
import com.gartelio.screenshotcapture.service.ScreenRecordingService;

/**
 * The five row handlers below take a single View and are public, the form Android needs for
 * methods bound through a layout's android:onClick attribute; no code in this class registers them
 * as listeners. The switch handlers, by contrast, are set in code in onResume.
 */
public class ScreenRecorderActivity extends AppCompatActivity {
    /**
     * Request code for the RECORD_AUDIO runtime request; onRequestPermissionsResult reacts only to
     * this value.
     */
    private static final int REQUEST_PERMISSIONS = 10;
    /**
     * Capture consent asked from the main service switch. On RESULT_OK with the overlay grant,
     * onActivityResult stores onoffserviceval true and shows on1 before starting the service.
     */
    private static final int REQUEST_CODE = 1000;
    /**
     * Capture consent asked from the floating-icon switch. Its result starts the service the same
     * way but never writes onoffserviceval, and a refusal writes floatingiconcheck true instead.
     */
    private static final int REQUEST_CODEE = 64;
    /**
     * Request code for the overlay settings screen. onActivityResult uses it to re-check
     * canDrawOverlays and reopens the screen through checkPermission when the grant is still
     * missing.
     */
    private static final int CODE_DRAW_OVER_OTHER_APP_PERMISSION = 2084;
    /**
     * Labels for the five settings rows. Each popup compares its options against the current label
     * text to pick which one to highlight.
     */
    TextView textViewResolution,textViewVideoBitRate,textViewVideoFrameInterval,textViewVideoFrameRate,textViewVideoAudioBitRate;
    /**
     * Boxed Booleans. onoffservice and floatingiconcheck start null and are loaded from
     * preferences before each use. The five popup flags start true, meaning the next click on that
     * row builds and shows a popup; each turns false while its popup is open and back to true when
     * an option or a second row click closes it.
     */
    Boolean onoffservice,floatingiconcheck,recordingaudiocheck=true,resolutionpopup=true,videoframeratepopup=true,videobitratepopup=true,videoframeintervalpopup=true,audiobitratepopup=true;
    /**
     * Anchor views for the popups, each window dropping down below one of them:
     * linearAncVideoQuality for resolution, linearAnc for bitrate, linearAncFrameRate for frame
     * rate, linearAncFrameInterval for interval and linearAncAudioBitrate for audio.
     */
    ImageView linearAnc,linearAncVideoQuality,linearAncAudioBitrate,linearAncFrameRate,linearAncFrameInterval;
    /**
     * A new PopupWindow is built on every opening click. The field keeps the latest one so that
     * the option handlers and the next row click can dismiss it.
     */
    PopupWindow popupresolutionWindow,popupvideobitratewindow,popupframeratewindow,popupframeintervalwindow,popupaudiobitratewindow;
    /**
     * Single store for every value on this screen: the three switch flags onoffserviceval,
     * floatingiconcheck and recordingaudiocheck, plus screenresolution as a string and four ints
     * for video bitrate, frame interval, frame rate and audio bitrate.
     */
    SharedPreferences sharedPreferences;
    /**
     * imgRService turns the recording service on or off, btnRecoderAudio flips the stored audio
     * flag, and back leaves the screen.
     */
    ImageView imgRService,btnRecoderAudio,back;
    public static ImageView imageViewFloatingIcon;
    public static ImageView imageViewRecodingAudio;
    /**
     * Floating-icon switch. Its drawable follows floatingiconcheck, with true shown as the off
     * drawable and false as the on drawable.
     */
    ImageView imgRfloating;

    /**
     * Builds the screen once per instance: binds views, applies sizes, shows stored values and
     * measures the display. Click handlers for the switches are not set here but in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or those lookups would return
        // null.
        setContentView(R.layout.activity_screen_recorder);
        HelperResizer.FS(ScreenRecorderActivity.this);

        back = findViewById(R.id.back);
        imgRService = findViewById(R.id.imgRService);
        imgRfloating=findViewById(R.id.btnRFloatingDisplay);
        textViewResolution = findViewById(R.id.textViewResolution);
        linearAncVideoQuality = findViewById(R.id.linearAncVideoQuality);
        textViewVideoBitRate = findViewById(R.id.textViewVideoBitRate);
        linearAnc = findViewById(R.id.linearAnc);
        textViewVideoFrameRate = findViewById(R.id.textViewVideoFrameRate);
        linearAncFrameRate = findViewById(R.id.linearAncFrameRate);
        textViewVideoFrameInterval = findViewById(R.id.textViewVideoFrameInterval);
        linearAncFrameInterval = findViewById(R.id.linearAncFrameInterval);
        textViewVideoAudioBitRate = findViewById(R.id.textViewVideoAudioBitRate);
        linearAncAudioBitrate = findViewById(R.id.linearAncAudioBitrate);
        btnRecoderAudio = findViewById(R.id.btnRecordingAudio);
        // HelperResizer and Utl receive fixed numbers, such as 1080 by 167 for the top bar; how
        // those numbers turn into pixels is decided inside the helpers.
        HelperResizer.setSize(findViewById(R.id.imgFileDown),32,30,true);
        HelperResizer.setSize(linearAncVideoQuality, 160, 1, true);
        HelperResizer.setMargin(linearAncVideoQuality, 0, 0,40, 0, true);
        HelperResizer.setMargin(linearAnc, 0, 0,40, 0, true);
        HelperResizer.setSize(linearAncFrameRate, 110, 1, true);
        HelperResizer.setMargin(linearAncFrameInterval, 0, 0,40, 0, true);
        Utl.SetUILinearVivo(ScreenRecorderActivity.this, back, 69, 69);
        Utl.SetUILinear(ScreenRecorderActivity.this, findViewById(R.id.p_topbar), 1080, 167);
        Utl.SetUIRelative(ScreenRecorderActivity.this, findViewById(R.id.main1), 1080, 535);
        Utl.SetUILinear(ScreenRecorderActivity.this, findViewById(R.id.s1), 1000, 150);
        Utl.SetUILinear(ScreenRecorderActivity.this, findViewById(R.id.s2), 1010, 140);
        Utl.SetUILinear(ScreenRecorderActivity.this, findViewById(R.id.s3), 1010, 140);
        Utl.SetUILinear(ScreenRecorderActivity.this, findViewById(R.id.s3), 1010, 140);
        Utl.SetUILinear(ScreenRecorderActivity.this, findViewById(R.id.popup), 213, 77);
        Utl.SetUILinearVivo(ScreenRecorderActivity.this, imgRService, 348, 248);
        Utl.SetUILinearVivo(ScreenRecorderActivity.this, btnRecoderAudio, 146, 78);
        Utl.SetUILinearVivo(ScreenRecorderActivity.this, imgRfloating, 146, 78);
        // MODE_PRIVATE limits the file to this app. Every handler in this class reads and writes
        // this same instance.
        sharedPreferences=getSharedPreferences("ScrrenRecoding",MODE_PRIVATE);
        // Defaults shown before anything is stored are 720p, 800, 1, 30 and 240. The "" + prefix
        // turns each int into text, and each popup later compares that text with its option
        // strings, so a stored 2500 shows as "2500" and highlights the 2500 option.
        textViewResolution.setText(""+sharedPreferences.getString("screenresolution","720p"));
        textViewVideoBitRate.setText(""+sharedPreferences.getInt("videobitratevalue",800));
        textViewVideoFrameInterval.setText(""+sharedPreferences.getInt("videoframeintervalvalue",1));
        textViewVideoFrameRate.setText(""+sharedPreferences.getInt("videoframerate",30));
        textViewVideoAudioBitRate.setText(""+sharedPreferences.getInt("audiobitratevalue", 240));


        // A stored true shows the off drawable, and false (the default) shows on. Every later
        // write to this flag keeps the same pairing, so changing one branch means changing the
        // others too.
        floatingiconcheck=sharedPreferences.getBoolean("floatingiconcheck", false);
        if (floatingiconcheck) {
            imgRfloating.setBackground(getResources().getDrawable(R.drawable.off, null));
        } else {
            imgRfloating.setBackground(getResources().getDrawable(R.drawable.on, null));
        }


        // Replaces the field's initial true with the stored value, default false. As with the
        // floating switch, true is drawn with off and false with on.
        recordingaudiocheck=sharedPreferences.getBoolean("recordingaudiocheck", false);

        if (recordingaudiocheck) {
            btnRecoderAudio.setBackground(getResources().getDrawable(R.drawable.off, null));
        } else {
            btnRecoderAudio.setBackground(getResources().getDrawable(R.drawable.on, null));
        }

        // Size and density are copied into static fields of VideoRecorderUtil, so whatever reads
        // them gets the values measured by the most recent onCreate of this activity.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        VideoRecorderUtil.mScreenDensity = metrics.densityDpi;


        // keep the recording height even
        if(metrics.heightPixels % 2 == 0){
            VideoRecorderUtil.DISPLAY_HEIGHT = metrics.heightPixels;
            VideoRecorderUtil. DISPLAY_WIDTH = metrics.widthPixels;
        }
        else{
            // An odd height is raised by one, so 2339 becomes 2340, while an even 2340 is kept as
            // is by the branch above. Width is copied unchanged in both branches, so an odd width
            // stays odd.
            VideoRecorderUtil.DISPLAY_HEIGHT = metrics.heightPixels + 1;
            VideoRecorderUtil.DISPLAY_WIDTH = metrics.widthPixels;
        }


        // Routes the back arrow through onBackPressed, which, with no override here, finishes the
        // activity as the system back key does.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Runs on each return to the front, so the three switch handlers are replaced by new
     * instances. The service switch drawable is also redrawn from preferences, picking up any
     * stored change made while the activity was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();

        imgRService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the stored flag, not the field, so the click acts on the last saved state,
                // including a false written by onRequestPermissionsResult or onActivityResult.
                onoffservice = sharedPreferences.getBoolean("onoffserviceval", false);
                if (onoffservice==false) {
                    // With the service off, one click asks for the microphone and can start both
                    // the overlay settings screen and the capture dialog. The capture result is
                    // only acted on if the overlay grant holds when it arrives.
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_PERMISSIONS);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(ScreenRecorderActivity.this)) {
                            // A package: URI naming this app opens the overlay settings page for
                            // it directly. The answer comes back in onActivityResult under
                            // CODE_DRAW_OVER_OTHER_APP_PERMISSION.
                            Uri uri = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,uri);
                            startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
                        }
                    }

                    // Consent is requested only when no ScreenRecordingService instance is listed
                    // as running. If one is, this click ends here and the stored flag and drawable
                    // stay off.
                    if (!isMyServiceRunning(ScreenRecorderActivity.this, ScreenRecordingService.class)) {
                        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                        // The system shows its own capture consent dialog. Its result returns
                        // under REQUEST_CODE, and only there is onoffserviceval set to true, so
                        // the switch turns on only after consent.
                        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
                    }
                }else {
                    // service off code
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Turning the service off also clears floatingiconcheck, which is why the
                    // floating switch is redrawn with its on drawable just below.
                    editor.putBoolean("onoffserviceval", false);
                    editor.putBoolean("floatingiconcheck",false);
                    editor.apply();
                    imgRfloating.setBackgroundResource(R.drawable.on);
                    imgRService.setBackground(getResources().getDrawable(R.drawable.off1, null));
                    // stopService is sent only when the service is listed as running, so clicking
                    // off with no service running only updates the stored flags and drawables.
                    if (isMyServiceRunning(ScreenRecorderActivity.this, ScreenRecordingService.class)) {
                        stopService(new Intent(ScreenRecorderActivity.this, ScreenRecordingService.class));
                    }

                }
            }



        });
        // Sets the service switch drawable from storage at every resume: false or missing shows
        // off1, true shows on1. The click handler above redraws it itself when turning off.
        onoffservice = sharedPreferences.getBoolean("onoffserviceval", false);
        if (!onoffservice) {
            imgRService.setBackground(getResources().getDrawable(R.drawable.off1, null));
        } else {
            imgRService.setBackground(getResources().getDrawable(R.drawable.on1, null));
        }
        imgRfloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatingiconcheck = sharedPreferences.getBoolean("floatingiconcheck", false);
                onoffservice = sharedPreferences.getBoolean("onoffserviceval", false);

                // There are three outcomes. A true floating flag with the service flag on clears
                // the flag, may open overlay settings and asks for capture under REQUEST_CODEE. A
                // true floating flag with the service flag off changes nothing. A false floating
                // flag becomes true and stops a running service.
                if(floatingiconcheck){
                    if(onoffservice){
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("floatingiconcheck", false);
                        editor.apply();
                        imgRfloating.setBackgroundResource(R.drawable.on);

                        // Same overlay check as the main switch: the settings page opens only on
                        // API 23 and up when the grant is missing, and the capture request below
                        // is still sent right after it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.canDrawOverlays(ScreenRecorderActivity.this)) {
                                Uri uri = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,uri);
                                startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
                            }
                        }

                            // Consent is asked under REQUEST_CODEE only when the service is not
                            // already running. If it runs, the flag was already cleared above and
                            // nothing else happens.
                            if (!isMyServiceRunning(ScreenRecorderActivity.this, ScreenRecordingService.class)) {

                                MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                                startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODEE);
                            }

                    }
                }else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Storing true here, drawn as off, also stops the service when it is running.
                    editor.putBoolean("floatingiconcheck", true);
                    editor.apply();
                    imgRfloating.setBackgroundResource(R.drawable.off);
                    if (isMyServiceRunning(ScreenRecorderActivity.this, ScreenRecordingService.class)) {
                        stopService(new Intent(ScreenRecorderActivity.this, ScreenRecordingService.class));
                    }
                }


            }
        });
        btnRecoderAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the stored recordingaudiocheck and the drawable change. The intents this
                // class sends to the service carry only the capture result, not this flag.
                recordingaudiocheck=sharedPreferences.getBoolean("recordingaudiocheck",false);

                if(recordingaudiocheck ){
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("recordingaudiocheck", false);
                    editor.apply();
                    btnRecoderAudio.setBackgroundResource(R.drawable.on);


                }else {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("recordingaudiocheck", true);
                    editor.apply();
                    btnRecoderAudio.setBackgroundResource(R.drawable.off);

                }
            }
        });
    }

    /**
     * Looks up running services through ActivityManager and compares each entry's component class
     * name with the fully qualified name of serviceClass, returning true at the first match.
     * Integer.MAX_VALUE as the limit keeps the list from being cut short, and an empty list gives
     * false.
     */
    public static boolean isMyServiceRunning(Activity activity, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }




    /**
     * Row handler for resolution. The first click builds the popup, highlights the current choice,
     * shows it below linearAncVideoQuality and sets resolutionpopup to false. The next row click
     * only dismisses that window and sets the flag back to true. The view argument is not read.
     */
    public void screenResolutionClick(View view) {
        if (resolutionpopup) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the popup's root gets no parent layout params;
            // its size comes from WRAP_CONTENT here and from the setSize calls below.
            View popupView = layoutInflater.inflate(R.layout.video_resolution, null);
            popupresolutionWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The untrimmed label text, for example "720p", chooses the highlighted option, and it
            // matches only when it equals an option string exactly.
            String selected = textViewResolution.getText().toString();
            // our resolution textView
            TextView textView360 = popupView.findViewById(R.id.textView360);
            TextView textView480 = popupView.findViewById(R.id.textView480);
            TextView textView720 = popupView.findViewById(R.id.textView720);
            TextView textView1080 = popupView.findViewById(R.id.textView1080);


            HelperResizer.getheightandwidth(ScreenRecorderActivity.this);
            HelperResizer.setSize(textView360,215,80, true);
            HelperResizer.setSize(textView480,215,80, true);
            HelperResizer.setSize(textView720,215,80, true);
            HelperResizer.setSize(textView1080,215,80, true);
            HelperResizer.setSize(popupView.findViewById(R.id.linearResPopup),215,320, true);

            // Text other than 360p, 480p or 720p falls to the last branch and highlights 1080. The
            // chosen option gets text color rgb(249, 98, 13) plus a background: box1 for 360, box2
            // for 480 and 720, box3 for 1080.
            if (selected.equals("360p")){
                textView360.setTextColor(Color.rgb(249,98,13));
                textView480.setTextColor(Color.BLACK);
                textView720.setTextColor(Color.BLACK);
                textView1080.setTextColor(Color.BLACK);
                textView360.setBackgroundResource(R.drawable.box1);
            }else if (selected.equals("480p")){
                textView360.setTextColor(Color.BLACK);
                textView480.setTextColor(Color.rgb(249,98,13));
                textView720.setTextColor(Color.BLACK);
                textView1080.setTextColor(Color.BLACK);
                textView480.setBackgroundResource(R.drawable.box2);
            }else if (selected.equals("720p")){
                textView360.setTextColor(Color.BLACK);
                textView480.setTextColor(Color.BLACK);
                textView720.setTextColor(Color.rgb(249,98,13));
                textView1080.setTextColor(Color.BLACK);
                textView720.setBackgroundResource(R.drawable.box2);
            }else {
                textView360.setTextColor(Color.BLACK);
                textView480.setTextColor(Color.BLACK);
                textView720.setTextColor(Color.BLACK);
                textView1080.setTextColor(Color.rgb(249,98,13));
                textView1080.setBackgroundResource(R.drawable.box3);
            }

            textView360.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trimmed option text becomes both the label and the stored
                    // screenresolution string, so stored values look exactly like the option
                    // labels in the layout.
                    String text = textView360.getText().toString().trim();
                    textViewResolution.setText(text);
                    // Reset so the next row click opens a fresh popup; the window itself is
                    // dismissed at the end of this handler.
                    resolutionpopup = true;


                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("screenresolution", textViewResolution.getText().toString().trim());
                    editor.apply();
                    // Reads back what apply just wrote. apply updates the in-memory values at
                    // once, so the label shows the new string even though the disk write finishes
                    // later.
                    textViewResolution.setText(""+sharedPreferences.getString("screenresolution","720p"));
                    resolutionpopup = true;
                    popupresolutionWindow.dismiss();

                }
            });
            textView480.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView480.getText().toString().trim();
                    textViewResolution.setText(text);
                    resolutionpopup = true;

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Unlike the 360 handler, which stores the label's text, this one stores the
                    // option's own text; both hold the same trimmed string at this point.
                    editor.putString("screenresolution", textView480.getText().toString().trim());
                    editor.apply();
                    textViewResolution.setText(""+sharedPreferences.getString("screenresolution","720p"));
                    popupresolutionWindow.dismiss();

                }
            });
            textView720.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView720.getText().toString().trim();
                    textViewResolution.setText(text);
                    resolutionpopup = true;

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("screenresolution", textView720.getText().toString().trim());
                    editor.apply();
                    textViewResolution.setText(""+sharedPreferences.getString("screenresolution","720p"));
                    popupresolutionWindow.dismiss();
                }
            });
            textView1080.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView1080.getText().toString().trim();
                    textViewResolution.setText(text);
                    resolutionpopup = true;

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("screenresolution", textView1080.getText().toString().trim());
                    editor.apply();
                    textViewResolution.setText(""+sharedPreferences.getString("screenresolution","720p"));
                    popupresolutionWindow.dismiss();
                }
            });

            // No dismiss listener is set, so resolutionpopup changes only through this method's
            // row and option clicks, not through the window closing in other ways.
            popupresolutionWindow.setOutsideTouchable(true);
            // Places the window directly below the anchor with no offset.
            popupresolutionWindow.showAsDropDown(linearAncVideoQuality, 0, 0);
            resolutionpopup = false;
        } else {
            resolutionpopup = true;
            // Closing click. resolutionpopup is false only after a window was built and shown, so
            // popupresolutionWindow is set when this runs.
            popupresolutionWindow.dismiss();
        }
    }

    /**
     * Same open and close pattern as the resolution row, anchored below linearAnc, with ten
     * bitrate options from 800 to 25000. Each option stores a fixed int under videobitratevalue
     * instead of parsing its own text.
     */
    public void videoBitRateKBPSClick(View view) {
        if (videobitratepopup) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.video_bitrate, null);
            popupvideobitratewindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Compared untrimmed. onCreate fills this label from the stored int, so a stored 1600
            // reads "1600" and matches that option.
            String selected = textViewVideoBitRate.getText().toString();

            LinearLayout linearLayout = popupView.findViewById(R.id.linearResPopup);

            TextView textView800 = popupView.findViewById(R.id.textView800);
            TextView textView1200 = popupView.findViewById(R.id.textView1200);
            TextView textView1600 = popupView.findViewById(R.id.textView1600);
            TextView textView2000 = popupView.findViewById(R.id.textView2000);
            TextView textView2500 = popupView.findViewById(R.id.textView2500);
            TextView textView5000 = popupView.findViewById(R.id.textView5000);
            TextView textView10000 = popupView.findViewById(R.id.textView10000);
            TextView textView12000 = popupView.findViewById(R.id.textView12000);
            TextView textView16000 = popupView.findViewById(R.id.textView16000);
            TextView textView25000 = popupView.findViewById(R.id.textView25000);

            HelperResizer.setSize(linearLayout,165,346, true);
            HelperResizer.setSize(textView800, 165, 61, true);
            HelperResizer.setSize(textView1200, 165, 61, true);
            HelperResizer.setSize(textView1600, 165, 61, true);
            HelperResizer.setSize(textView2000, 165, 61, true);
            HelperResizer.setSize(textView2500, 165, 61, true);
            HelperResizer.setSize(textView5000, 165, 61, true);
            HelperResizer.setSize(textView10000, 165, 61, true);
            HelperResizer.setSize(textView12000, 165, 61, true);
            HelperResizer.setSize(textView16000, 165, 61, true);
            HelperResizer.setSize(textView25000, 165, 61, true);


            // Text matching none of the ten options falls to the final else, which highlights 800
            // exactly as the 800 branch does. The selected entry gets white text on
            // file_formate_select, and the rest stay black.
            if (selected.equals("800")) {

                textView800.setTextColor(Color.WHITE);
                textView1200.setTextColor(Color.BLACK);
                textView1600.setTextColor(Color.BLACK);
                textView2000.setTextColor(Color.BLACK);
                textView2500.setTextColor(Color.BLACK);
                textView5000.setTextColor(Color.BLACK);
                textView10000.setTextColor(Color.BLACK);
                textView12000.setTextColor(Color.BLACK);
                textView16000.setTextColor(Color.BLACK);
                textView25000.setTextColor(Color.BLACK);
                textView800.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("1200")) {
                textView800.setTextColor(Color.BLACK);
                textView1200.setTextColor(Color.WHITE);
                textView1600.setTextColor(Color.BLACK);
                textView2000.setTextColor(Color.BLACK);
                textView2500.setTextColor(Color.BLACK);
                textView5000.setTextColor(Color.BLACK);
                textView10000.setTextColor(Color.BLACK);
                textView12000.setTextColor(Color.BLACK);
                textView16000.setTextColor(Color.BLACK);
                textView25000.setTextColor(Color.BLACK);
                textView1200.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("1600")) {
                textView800.setTextColor(Color.BLACK);
                textView1200.setTextColor(Color.BLACK);
                textView1600.setTextColor(Color.WHITE);
                textView2000.setTextColor(Color.BLACK);
                textView2500.setTextColor(Color.BLACK);
                textView5000.setTextColor(Color.BLACK);
                textView10000.setTextColor(Color.BLACK);
                textView12000.setTextColor(Color.BLACK);
                textView16000.setTextColor(Color.BLACK);
                textView25000.setTextColor(Color.BLACK);
                textView1600.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("2000")) {
                textView800.setTextColor(Color.BLACK);
                textView1200.setTextColor(Color.BLACK);
                textView1600.setTextColor(Color.BLACK);
                textView2000.setTextColor(Color.WHITE);
                textView2500.setTextColor(Color.BLACK);
                textView5000.setTextColor(Color.BLACK);
                textView10000.setTextColor(Color.BLACK);
                textView12000.setTextColor(Color.BLACK);
                textView16000.setTextColor(Color.BLACK);
                textView25000.setTextColor(Color.BLACK);
                textView2000.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("2500")) {
                textView800.setTextColor(Color.BLACK);
                textView1200.setTextColor(Color.BLACK);
                textView1600.setTextColor(Color.BLACK);
                textView2000.setTextColor(Color.BLACK);
                textView2500.setTextColor(Color.WHITE);
                textView5000.setTextColor(Color.BLACK);
                textView10000.setTextColor(Color.BLACK);
                textView12000.setTextColor(Color.BLACK);
                textView16000.setTextColor(Color.BLACK);
                textView25000.setTextColor(Color.BLACK);
                textView2500.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("5000")) {
                textView800.setTextColor(Color.BLACK);
                textView1200.setTextColor(Color.BLACK);
                textView1600.setTextColor(Color.BLACK);
                textView2000.setTextColor(Color.BLACK);
                textView2500.setTextColor(Color.BLACK);
                textView5000.setTextColor(Color.WHITE);
                textView10000.setTextColor(Color.BLACK);
                textView12000.setTextColor(Color.BLACK);
                textView16000.setTextColor(Color.BLACK);
                textView25000.setTextColor(Color.BLACK);
                textView5000.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("10000")) {
                textView800.setTextColor(Color.BLACK);
                textView1200.setTextColor(Color.BLACK);
                textView1600.setTextColor(Color.BLACK);
                textView2000.setTextColor(Color.BLACK);
                textView2500.setTextColor(Color.BLACK);
                textView5000.setTextColor(Color.BLACK);
                textView10000.setTextColor(Color.WHITE);
                textView12000.setTextColor(Color.BLACK);
                textView16000.setTextColor(Color.BLACK);
                textView25000.setTextColor(Color.BLACK);
                textView10000.setBackgroundResource(R.drawable.file_formate_select);
            }else if (selected.equals("12000")) {
                textView800.setTextColor(Color.BLACK);
                textView1200.setTextColor(Color.BLACK);
                textView1600.setTextColor(Color.BLACK);
                textView2000.setTextColor(Color.BLACK);
                textView2500.setTextColor(Color.BLACK);
                textView5000.setTextColor(Color.BLACK);
                textView10000.setTextColor(Color.BLACK);
                textView12000.setTextColor(Color.WHITE);
                textView16000.setTextColor(Color.BLACK);
                textView25000.setTextColor(Color.BLACK);
                textView12000.setBackgroundResource(R.drawable.file_formate_select);
            }else if (selected.equals("16000")) {
                textView800.setTextColor(Color.BLACK);
                textView1200.setTextColor(Color.BLACK);
                textView1600.setTextColor(Color.BLACK);
                textView2000.setTextColor(Color.BLACK);
                textView2500.setTextColor(Color.BLACK);
                textView5000.setTextColor(Color.BLACK);
                textView10000.setTextColor(Color.BLACK);
                textView12000.setTextColor(Color.BLACK);
                textView16000.setTextColor(Color.WHITE);
                textView25000.setTextColor(Color.BLACK);
                textView16000.setBackgroundResource(R.drawable.file_formate_select);
            }else if (selected.equals("25000")) {
                textView800.setTextColor(Color.BLACK);
                textView1200.setTextColor(Color.BLACK);
                textView1600.setTextColor(Color.BLACK);
                textView2000.setTextColor(Color.BLACK);
                textView2500.setTextColor(Color.BLACK);
                textView5000.setTextColor(Color.BLACK);
                textView10000.setTextColor(Color.BLACK);
                textView12000.setTextColor(Color.BLACK);
                textView16000.setTextColor(Color.BLACK);
                textView25000.setTextColor(Color.WHITE);
                textView25000.setBackgroundResource(R.drawable.file_formate_select);
            } else {
                textView800.setTextColor(Color.WHITE);
                textView1200.setTextColor(Color.BLACK);
                textView1600.setTextColor(Color.BLACK);
                textView2000.setTextColor(Color.BLACK);
                textView2500.setTextColor(Color.BLACK);
                textView5000.setTextColor(Color.BLACK);
                textView10000.setTextColor(Color.BLACK);
                textView12000.setTextColor(Color.BLACK);
                textView16000.setTextColor(Color.BLACK);
                textView25000.setTextColor(Color.BLACK);
                textView800.setBackgroundResource(R.drawable.file_formate_select);
            }

            textView800.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView800.getText().toString().trim();
                    // The label takes the option's text while preferences get the literal 800, so
                    // label and stored value agree only while the layout text reads 800. The same
                    // holds for each option below.
                    textViewVideoBitRate.setText(text);
                    videobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videobitratevalue",800);
                    editor.apply();
                    popupvideobitratewindow.dismiss();
                }
            });
            textView1200.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView1200.getText().toString().trim();
                    textViewVideoBitRate.setText(text);
                    videobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videobitratevalue",1200);
                    editor.apply();
                    popupvideobitratewindow.dismiss();
                }
            });
            textView1600.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView1600.getText().toString().trim();
                    textViewVideoBitRate.setText(text);
                    videobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videobitratevalue",1600);
                    editor.apply();
                    popupvideobitratewindow.dismiss();

                }
            });
            textView2000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView2000.getText().toString().trim();
                    textViewVideoBitRate.setText(text);
                    videobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videobitratevalue",2000);
                    editor.apply();
                    popupvideobitratewindow.dismiss();

                }
            });
            textView2500.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView2500.getText().toString().trim();
                    textViewVideoBitRate.setText(text);
                    videobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videobitratevalue",2500);
                    editor.apply();
                    popupvideobitratewindow.dismiss();
                }
            });
            textView5000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView5000.getText().toString().trim();
                    textViewVideoBitRate.setText(text);
                    videobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videobitratevalue",5000);
                    editor.apply();
                    popupvideobitratewindow.dismiss();
                }
            });
            textView10000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView10000.getText().toString().trim();
                    textViewVideoBitRate.setText(text);
                    videobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videobitratevalue",10000);
                    editor.apply();
                    popupvideobitratewindow.dismiss();
                }
            });
            textView12000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView12000.getText().toString().trim();
                    textViewVideoBitRate.setText(text);
                    videobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videobitratevalue",12000);
                    editor.apply();
                    popupvideobitratewindow.dismiss();
                }
            });
            textView16000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView16000.getText().toString().trim();
                    textViewVideoBitRate.setText(text);
                    videobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videobitratevalue",16000);
                    editor.apply();
                    popupvideobitratewindow.dismiss();
                }
            });
            textView25000.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView25000.getText().toString().trim();
                    textViewVideoBitRate.setText(text);
                    videobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videobitratevalue",25000);
                    editor.apply();
                    popupvideobitratewindow.dismiss();
                }
            });




            popupvideobitratewindow.setOutsideTouchable(true);
            // findViewById(R.id.linearAnc) returns the same view held in the linearAnc field, so
            // the bitrate popup hangs below that row.
            popupvideobitratewindow.showAsDropDown(findViewById(R.id.linearAnc), 0, 0);
            videobitratepopup = false;
        } else {
            videobitratepopup = true;
            popupvideobitratewindow.dismiss();
        }
    }

    /**
     * Frame rate row with six options, 15 to 120, stored as ints under videoframerate. Opening and
     * closing follow the resolution row, anchored below linearAncFrameRate.
     */
    public void videoFrameRateFPSClick(View view) {
        if (videoframeratepopup) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.frame_rate, null);
            popupframeratewindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Trimmed before comparing, as in the interval and audio rows; a stored 60 reads "60"
            // and highlights that option.
            String selected = textViewVideoFrameRate.getText().toString().trim();
            TextView textView15 = popupView.findViewById(R.id.textView15);
            TextView textView25 = popupView.findViewById(R.id.textView25);
            TextView textView30 = popupView.findViewById(R.id.textView30);
            TextView textView60 = popupView.findViewById(R.id.textView60);
            TextView textView90 = popupView.findViewById(R.id.textView90);
            TextView textView120 = popupView.findViewById(R.id.textView120);


            HelperResizer.setSize(popupView.findViewById(R.id.linearIntervalPopup), 165, 307, true);
            HelperResizer.setSize(textView15, 165, 61, true);
            HelperResizer.setSize(textView25, 165, 61, true);
            HelperResizer.setSize(textView30, 165, 61, true);
            HelperResizer.setSize(textView60, 165, 61, true);
            HelperResizer.setSize(textView90, 165, 61, true);
            HelperResizer.setSize(textView120, 165, 61, true);

            // Any text other than 15, 25, 30, 60 or 90 falls to the last branch and highlights
            // 120.
            if (selected.equals("15")) {

                textView15.setTextColor(Color.WHITE);
                textView25.setTextColor(Color.BLACK);
                textView30.setTextColor(Color.BLACK);
                textView60.setTextColor(Color.BLACK);
                textView90.setTextColor(Color.BLACK);
                textView120.setTextColor(Color.BLACK);
                textView15.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("25")) {
                textView15.setTextColor(Color.BLACK);
                textView25.setTextColor(Color.WHITE);
                textView30.setTextColor(Color.BLACK);
                textView60.setTextColor(Color.BLACK);
                textView90.setTextColor(Color.BLACK);
                textView120.setTextColor(Color.BLACK);
                textView25.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("30")) {
                textView15.setTextColor(Color.BLACK);
                textView25.setTextColor(Color.BLACK);
                textView30.setTextColor(Color.WHITE);
                textView60.setTextColor(Color.BLACK);
                textView90.setTextColor(Color.BLACK);
                textView120.setTextColor(Color.BLACK);
                textView30.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("60")) {
                textView15.setTextColor(Color.BLACK);
                textView25.setTextColor(Color.BLACK);
                textView30.setTextColor(Color.BLACK);
                textView60.setTextColor(Color.WHITE);
                textView90.setTextColor(Color.BLACK);
                textView120.setTextColor(Color.BLACK);
                textView60.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("90")) {
                textView15.setTextColor(Color.BLACK);
                textView25.setTextColor(Color.BLACK);
                textView30.setTextColor(Color.BLACK);
                textView60.setTextColor(Color.BLACK);
                textView90.setTextColor(Color.WHITE);
                textView120.setTextColor(Color.BLACK);
                textView90.setBackgroundResource(R.drawable.file_formate_select);
            } else {

                textView15.setTextColor(Color.BLACK);
                textView25.setTextColor(Color.BLACK);
                textView30.setTextColor(Color.BLACK);
                textView60.setTextColor(Color.BLACK);
                textView90.setTextColor(Color.BLACK);
                textView120.setTextColor(Color.WHITE);
                textView120.setBackgroundResource(R.drawable.file_formate_select);
            }

            textView15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView15.getText().toString().trim();
                    textViewVideoFrameRate.setText(text);
                    videoframeratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    textView15.getText().toString();
                    // Stores the literal 15, not the text read above, so the stored rate does not
                    // depend on the layout text.
                    editor.putInt("videoframerate", 15);
                    editor.apply();
                    popupframeratewindow.dismiss();
                }
            });
            textView25.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView25.getText().toString().trim();
                    textViewVideoFrameRate.setText(text);
                    videoframeratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    textView25.getText().toString();
                    editor.putInt("videoframerate", 25);
                    editor.apply();
                    popupframeratewindow.dismiss();

                }
            });
            textView30.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView30.getText().toString().trim();
                    textViewVideoFrameRate.setText(text);
                    videoframeratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    textView30.getText().toString();
                    editor.putInt("videoframerate", 30);
                    editor.apply();
                    popupframeratewindow.dismiss();

                }
            });
            textView60.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView60.getText().toString().trim();
                    textViewVideoFrameRate.setText(text);
                    videoframeratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    textView60.getText().toString();
                    editor.putInt("videoframerate", 60);
                    editor.apply();
                    popupframeratewindow.dismiss();
                }
            });
            textView90.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView90.getText().toString().trim();
                    textViewVideoFrameRate.setText(text);
                    videoframeratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    textView90.getText().toString();
                    editor.putInt("videoframerate", 90);
                    editor.apply();
                    popupframeratewindow.dismiss();
                }
            });
            textView120.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView120.getText().toString().trim();
                    textViewVideoFrameRate.setText(text);
                    videoframeratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    textView120.getText().toString();
                    editor.putInt("videoframerate", 120);
                    editor.apply();
                    popupframeratewindow.dismiss();
                }
            });

            popupframeratewindow.setOutsideTouchable(true);
            // Drops below linearAncFrameRate. The flag turns false so the next row click dismisses
            // this window instead of building another.
            popupframeratewindow.showAsDropDown(linearAncFrameRate, 0, 0);
            videoframeratepopup = false;
        } else {
            videoframeratepopup = true;
            popupframeratewindow.dismiss();
        }
    }

    /**
     * Frame interval row with options 1, 5, 10, 20 and 30, stored as ints under
     * videoframeintervalvalue. Opening and closing follow the resolution row, anchored below
     * linearAncFrameInterval.
     */
    public void videoFrameIntervalClick(View view) {
        if (videoframeintervalpopup) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.frame_interval, null);
            popupframeintervalwindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            String selected = textViewVideoFrameInterval.getText().toString().trim();

            // The frame rate popup layout uses the same id linearIntervalPopup, but each lookup
            // searches only its own inflated popupView, so the two never clash.
            LinearLayout linearLayout = popupView.findViewById(R.id.linearIntervalPopup);
            TextView textView1 = popupView.findViewById(R.id.textView1);
            TextView textView5 = popupView.findViewById(R.id.textView5);
            TextView textView10 = popupView.findViewById(R.id.textView10);
            TextView textView20 = popupView.findViewById(R.id.textView20);
            TextView textView30 = popupView.findViewById(R.id.textView30);

            HelperResizer.setSize(linearLayout,165,246, true);
            HelperResizer.setSize(textView1, 165, 61, true);
            HelperResizer.setSize(textView5, 165, 61, true);
            HelperResizer.setSize(textView10, 165, 61, true);
            HelperResizer.setSize(textView20, 165, 61, true);
            HelperResizer.setSize(textView30, 165, 61, true);

            // Matches on the label text, which defaults to "1" from onCreate; anything other than
            // 1, 5, 10 or 20 highlights 30.
            if (selected.equals("1")) {

                textView1.setTextColor(Color.WHITE);
                textView5.setTextColor(Color.BLACK);
                textView10.setTextColor(Color.BLACK);
                textView20.setTextColor(Color.BLACK);
                textView30.setTextColor(Color.BLACK);
                textView1.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("5")) {
                textView1.setTextColor(Color.BLACK);
                textView5.setTextColor(Color.WHITE);
                textView10.setTextColor(Color.BLACK);
                textView20.setTextColor(Color.BLACK);
                textView30.setTextColor(Color.BLACK);
                textView5.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("10")) {
                textView1.setTextColor(Color.BLACK);
                textView5.setTextColor(Color.BLACK);
                textView10.setTextColor(Color.WHITE);
                textView20.setTextColor(Color.BLACK);
                textView30.setTextColor(Color.BLACK);
                textView10.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("20")) {
                textView1.setTextColor(Color.BLACK);
                textView5.setTextColor(Color.BLACK);
                textView10.setTextColor(Color.BLACK);
                textView20.setTextColor(Color.WHITE);
                textView30.setTextColor(Color.BLACK);
                textView20.setBackgroundResource(R.drawable.file_formate_select);
            } else {
                textView1.setTextColor(Color.BLACK);
                textView5.setTextColor(Color.BLACK);
                textView10.setTextColor(Color.BLACK);
                textView20.setTextColor(Color.BLACK);
                textView30.setTextColor(Color.WHITE);
                textView30.setBackgroundResource(R.drawable.file_formate_select);
            }

            textView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView1.getText().toString().trim();
                    textViewVideoFrameInterval.setText(text);
                    videoframeintervalpopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The literal 1 is stored rather than the parsed text, so label and stored
                    // value agree only while this option's text reads 1.
                    editor.putInt("videoframeintervalvalue",1);
                    editor.apply();
                    popupframeintervalwindow.dismiss();
                }
            });
            textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView5.getText().toString().trim();
                    textViewVideoFrameInterval.setText(text);
                    videoframeintervalpopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videoframeintervalvalue",5);
                    editor.apply();
                    popupframeintervalwindow.dismiss();

                }
            });
            textView10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView10.getText().toString().trim();
                    textViewVideoFrameInterval.setText(text);
                    videoframeintervalpopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videoframeintervalvalue",10);
                    editor.apply();
                    popupframeintervalwindow.dismiss();

                }
            });
            textView20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView20.getText().toString().trim();
                    textViewVideoFrameInterval.setText(text);
                    videoframeintervalpopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videoframeintervalvalue",20);
                    editor.apply();
                    popupframeintervalwindow.dismiss();
                }
            });
            textView30.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView30.getText().toString().trim();
                    textViewVideoFrameInterval.setText(text);
                    videoframeintervalpopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("videoframeintervalvalue",30);
                    editor.apply();
                    popupframeintervalwindow.dismiss();
                }
            });

            popupframeintervalwindow.setOutsideTouchable(true);
            // Anchored below linearAncFrameInterval. videoframeintervalpopup turns false so the
            // next row click closes this window.
            popupframeintervalwindow.showAsDropDown(linearAncFrameInterval, 0, 0);
            videoframeintervalpopup = false;
        } else {
            videoframeintervalpopup = true;
            popupframeintervalwindow.dismiss();
        }
    }

    /**
     * Audio bitrate row with options 160, 240, 320, 400 and 480, stored as ints under
     * audiobitratevalue. Opening and closing follow the resolution row, anchored below
     * linearAncAudioBitrate.
     */
    public void AudioBitRateClick(View view) {
        if (audiobitratepopup) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popupView = layoutInflater.inflate(R.layout.audio_bitrate, null);
            popupaudiobitratewindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            String selected = textViewVideoAudioBitRate.getText().toString().trim();

            LinearLayout linearLayout = popupView.findViewById(R.id.linearAudioBitRatePopup);
            TextView textView160 = popupView.findViewById(R.id.textView160);
            TextView textView240 = popupView.findViewById(R.id.textView240);
            TextView textView320 = popupView.findViewById(R.id.textView320);
            TextView textView400 = popupView.findViewById(R.id.textView400);
            // The id textView480 also appears in the resolution popup, but this lookup searches
            // only the audio popup's view, so it finds the audio option.
            TextView textView480 = popupView.findViewById(R.id.textView480);

            HelperResizer.setSize(linearLayout,165,246, true);
            HelperResizer.setSize(textView160, 165, 61, true);
            HelperResizer.setSize(textView240, 165, 61, true);
            HelperResizer.setSize(textView320, 165, 61, true);
            HelperResizer.setSize(textView400, 165, 61, true);
            HelperResizer.setSize(textView480, 165, 61, true);

            // The default label "240" from onCreate highlights 240; any text other than 160, 240,
            // 320 or 400 highlights 480.
            if (selected.equals("160")) {

                textView160.setTextColor(Color.WHITE);
                textView240.setTextColor(Color.BLACK);
                textView320.setTextColor(Color.BLACK);
                textView400.setTextColor(Color.BLACK);
                textView480.setTextColor(Color.BLACK);
                textView160.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("240")) {
                textView160.setTextColor(Color.BLACK);
                textView240.setTextColor(Color.WHITE);
                textView320.setTextColor(Color.BLACK);
                textView400.setTextColor(Color.BLACK);
                textView480.setTextColor(Color.BLACK);
                textView240.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("320")) {
                textView160.setTextColor(Color.BLACK);
                textView240.setTextColor(Color.BLACK);
                textView320.setTextColor(Color.WHITE);
                textView400.setTextColor(Color.BLACK);
                textView480.setTextColor(Color.BLACK);
                textView320.setBackgroundResource(R.drawable.file_formate_select);
            } else if (selected.equals("400")) {
                textView160.setTextColor(Color.BLACK);
                textView240.setTextColor(Color.BLACK);
                textView320.setTextColor(Color.BLACK);
                textView400.setTextColor(Color.WHITE);
                textView480.setTextColor(Color.BLACK);
                textView400.setBackgroundResource(R.drawable.file_formate_select);
            } else {
                textView160.setTextColor(Color.BLACK);
                textView240.setTextColor(Color.BLACK);
                textView320.setTextColor(Color.BLACK);
                textView400.setTextColor(Color.BLACK);
                textView480.setTextColor(Color.WHITE);
                textView480.setBackgroundResource(R.drawable.file_formate_select);
            }

            textView160.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView160.getText().toString().trim();
                    textViewVideoAudioBitRate.setText(text);
                    audiobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The int 160 goes to preferences while the label shows the option's text.
                    editor.putInt("audiobitratevalue",160);
                    editor.apply();
                    popupaudiobitratewindow.dismiss();

                }
            });
            textView240.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView240.getText().toString().trim();
                    textViewVideoAudioBitRate.setText(text);
                    audiobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("audiobitratevalue",240);
                    editor.apply();
                    popupaudiobitratewindow.dismiss();

                }
            });
            textView320.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView320.getText().toString().trim();
                    textViewVideoAudioBitRate.setText(text);
                    audiobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("audiobitratevalue",320);
                    editor.apply();
                    popupaudiobitratewindow.dismiss();

                }
            });
            textView400.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView400.getText().toString().trim();
                    textViewVideoAudioBitRate.setText(text);
                    audiobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("audiobitratevalue",400);
                    editor.apply();
                    popupaudiobitratewindow.dismiss();

                }
            });
            textView480.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = textView480.getText().toString().trim();
                    textViewVideoAudioBitRate.setText(text);
                    audiobitratepopup = true;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("audiobitratevalue",480);
                    editor.apply();
                    popupaudiobitratewindow.dismiss();

                }
            });

            popupaudiobitratewindow.setOutsideTouchable(true);
            // Drops below linearAncAudioBitrate. The flag turns false so the next row click
            // dismisses this window.
            popupaudiobitratewindow.showAsDropDown(linearAncAudioBitrate, 0, 0);
            audiobitratepopup = false;
        } else {
            audiobitratepopup = true;
            // Runs only after an opening click built the window, so popupaudiobitratewindow is set
            // here.
            popupaudiobitratewindow.dismiss();
        }
    }




    /**
     * Below API 23 overlays need no runtime grant, so the first branch is empty. From 23 on, the
     * overlay settings page is opened again while canDrawOverlays is false. Because
     * onActivityResult calls this after each return without the grant, the page keeps reopening
     * until the user allows it.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        } else {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, CODE_DRAW_OVER_OTHER_APP_PERMISSION);
            }
        }
    }

    /**
     * Only the microphone request is handled. An empty grantResults array, which the system
     * delivers when the request is cancelled, counts as a denial. On denial the service flag is
     * stored false and the activity finishes. A granted microphone does nothing here, and the
     * capture flow started by the click continues on its own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("onoffserviceval", false);
                editor.apply();
                finish();
            }
        }
    }

    /**
     * Handles three answers: the return from overlay settings, capture consent from the main
     * switch under REQUEST_CODE, and capture consent from the floating switch under REQUEST_CODEE.
     * Other request codes are ignored after the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_DRAW_OVER_OTHER_APP_PERMISSION) {
            // Returning without the grant opens the settings page again. Returning with it does
            // nothing more here, since the capture result arrives under its own code.
            if (!Settings.canDrawOverlays(this)) {
                checkPermission();
            }
        } else if (requestCode == REQUEST_CODE) {

            // Turning on needs both consent and the overlay grant. With consent but no overlay
            // grant, PermissionNot is shown and onoffserviceval is left as it was, which is false
            // for a click from the off state.
            if (resultCode == RESULT_OK) {
                if (Settings.canDrawOverlays(this)) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("onoffserviceval", true);
                    editor.apply();
                    imgRService.setBackground(getResources().getDrawable(R.drawable.on1, null));
                    // The consent result code and its Intent are the whole hand-off to the
                    // service, passed as the extras "resultcode" and "intentdata".
                    Intent service = new Intent(ScreenRecorderActivity.this, ScreenRecordingService.class);
                    service.putExtra("resultcode", resultCode);
                    service.putExtra("intentdata", data);
                    startService(service);
                } else {
                    Intent intent = new Intent(ScreenRecorderActivity.this, PermissionNot.class);
                    startActivity(intent);
                }
            } else {
                // A declined or cancelled dialog stores false and redraws the switch with off1.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("onoffserviceval", false);
                editor.apply();
                imgRService.setBackground(getResources().getDrawable(R.drawable.off1));
            }

        }else if (requestCode == REQUEST_CODEE){
            // Floating-switch path. The service starts the same way, with the same two extras, but
            // onoffserviceval and the main switch drawable are not changed.
            if (resultCode == RESULT_OK) {
                if (Settings.canDrawOverlays(this)) {
                    Intent intent = new Intent(ScreenRecorderActivity.this, ScreenRecordingService.class);
                    intent.putExtra("resultcode", resultCode);
                    intent.putExtra("intentdata", data);
                    startService(intent);

                }else {
                    // With consent but no overlay grant, PermissionNot is shown and
                    // floatingiconcheck stays false, as written before the request.
                    Intent intent = new Intent(ScreenRecorderActivity.this, PermissionNot.class);
                    startActivity(intent);
                }
            }else {
                // A refusal stores floatingiconcheck true again, undoing the false written before
                // the request, and redraws the off drawable.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("floatingiconcheck", true);
                editor.apply();
                imgRfloating.setBackgroundResource(R.drawable.off);
            }
        }
    }


}
