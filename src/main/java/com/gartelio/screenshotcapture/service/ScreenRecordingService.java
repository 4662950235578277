/*
 * Runs a foreground service that shows a draggable floating button and records the screen, with
 * microphone audio, to an MP4 through MediaProjection, a VirtualDisplay and MediaRecorder.
 * onStartCommand stores the projection consent, and a tap on the overlay or a
 * "START_VIDEO_RECRDING" or "STOPSCREENRECODINGSERVICE" broadcast drives recording. Starting runs
 * initRecorder(), which prepares the recorder and output file, and then shareScreen(), which
 * obtains the projection, renders a virtual display into the recorder surface and starts it.
 * Stopping releases the display and projection, stops and releases the recorder, and opens
 * VideoPreviewActivity with finalpath. The field toggleButtonValue is the shared state flag (true
 * idle, false recording), and the "ScrrenRecoding" preferences hold both user settings and state
 * flags.
 */
package com.gartelio.screenshotcapture.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.ADStrucher.MyApplication;
import com.gartelio.screenshotcapture.HomeActivity;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.ScreenRecorderActivity;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.VideoRecorderUtil;
import com.gartelio.screenshotcapture.VideoPreviewActivity;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

public class ScreenRecordingService extends Service {
    /**
     * Registered on each newly obtained projection and unregistered in destroyMediaProjection().
     */
    MediaProjectionCallback mediaProjectionCallback;
    /**
     * The "ScrrenRecoding" preferences, holding recording settings (resolution, bitrates, frame
     * rate, audio) and state flags such as "checkrecordingonoff" and "onoffserviceval".
     */
    SharedPreferences sharedPreferences;
    /**
     * Countdown text shown in the seconds before a recording started from the overlay.
     */
    TextView txtcounter;
    /**
     * Root container of the overlay, hidden when the record toggle is clicked and shown again when
     * recording starts or stops.
     */
    RelativeLayout main;
    /**
     * Layout of the floating window. onToggleScreenShare() replaces it with new instances, and the
     * touch listeners read this field on every event, so later drags move the newest layout.
     */
    WindowManager.LayoutParams params;
    ImageView imageViewCollapsed;
    /**
     * Last y of the overlay from dragging the collapsed icon; onToggleScreenShare() reuses it as
     * the y of its rebuilt layouts.
     */
    public static int py;
    /**
     * Consent result code from the start intent, or -1 when the extra is absent.
     */
    Integer rescode;
    /**
     * Consent intent from the start intent, handed with rescode to getMediaProjection().
     */
    Intent data;
    Context context;
    /**
     * Absolute path of the recordings folder, set by initRecorder() before each recording.
     */
    public static String pathofscreenrecorder;
    /**
     * Output file of the latest recording, passed as "videopath" to the preview screen after each
     * stop.
     */
    public static String finalpath;
    private WindowManager mWindowManager;
    private View mFloatingView;
    /**
     * Recreated by initRecorder() before each recording. Every stop path calls stop(), release()
     * and then sets it to null, so it is only usable between initRecorder() and the next stop.
     */
    MediaRecorder mediaRecorder;
    /**
     * Null whenever no capture is held; the touch listener also uses it to enable the close zone
     * only while idle.
     */
    MediaProjection mMediaProjection;
    MediaProjectionManager mediaProjectionManager;
    /**
     * Target of the screen mirror; stopScreenSharing() does nothing while it is null.
     */
    VirtualDisplay virtualDisplay;
    /**
     * Last x of the overlay from dragging the collapsed icon.
     */
    public static int px;
    ToggleButton recordingToggle;
    Chronometer recordingTimer;
    /**
     * True while idle and false while recording. Every start and stop path checks and flips it
     * before touching the recorder.
     */
    Boolean toggleButtonValue = true;
    private long pauseOffset;

    /**
     * Whether the chronometer is ticking; it makes repeated start or pause calls no-ops.
     */
    private boolean running;


    /**
     * Returns null, so the service can only be started, never bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * onCreate() runs before this, so the consent stored here is read later, only when
     * shareScreen() obtains a projection. A null intent keeps the previously stored values.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sharedPreferences = getSharedPreferences("ScrrenRecoding", MODE_PRIVATE);
        if (intent != null) {
            rescode = intent.getIntExtra("resultcode", -1);
            data = intent.getParcelableExtra("intentdata");
        }
        // The consent does not outlive the process, so the system does not recreate the service.
        return START_NOT_STICKY;
    }

    /**
     * Close target image, shown while the collapsed icon is dragged and hidden when it is
     * released.
     */
    ImageView imageViewCloseService;
    /**
     * Layout of the close target window, anchored at the bottom centre.
     */
    WindowManager.LayoutParams closeparams;
    /**
     * Window holding the close target; the drop test uses its height.
     */
    private View mCloseView;
    /**
     * Used to apply the user's mute setting to the microphone while recording and to unmute it
     * afterwards.
     */
    AudioManager audioManager;

    /**
     * Builds the overlay, enters the foreground and registers the control receiver. mWindowManager
     * must be fetched before openCLoseWindow() runs, since that method adds its window through it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = ScreenRecordingService.this;

        mFloatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);

        sharedPreferences = getSharedPreferences("ScrrenRecoding", MODE_PRIVATE);

        // From Android 10 the foreground type is declared, here media projection and microphone,
        // so the service may capture the screen and record audio while in the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Pair<Integer, Notification> notification = NotificationScreenRecodingService.getNotification(ScreenRecordingService.this);
            startForeground(notification.first, notification.second,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            Pair<Integer, Notification> notification = NotificationScreenRecodingService.getNotification(ScreenRecordingService.this);
            startForeground(notification.first, notification.second);
        }

        imageViewCollapsed = mFloatingView.findViewById(R.id.imageViewCollapsed);

        txtcounter = mFloatingView.findViewById(R.id.counter1);
        main = mFloatingView.findViewById(R.id.root_container);

        imageViewCollapsed.setImageResource(R.drawable.recoarding_selector);
        ImageView imageViewSetting = mFloatingView.findViewById(R.id.imageViewSetting);
        recordingTimer = mFloatingView.findViewById(R.id.recordingTimer);
        // "%s" shows the elapsed time with no surrounding text.
        recordingTimer.setFormat("%s");
        recordingTimer.setBase(SystemClock.elapsedRealtime());
        recordingTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
            }
        });


        recordingToggle = mFloatingView.findViewById(R.id.recordingToggle);
        // Placeholder recorder; initRecorder() releases it and builds a fresh one before any
        // recording.
        mediaRecorder = new MediaRecorder();
        mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The receiver handles two actions, one that ends the service and one that toggles
        // recording.
        IntentFilter filter = new IntentFilter();
        filter.addAction("STOPSCREENRECODINGSERVICE");
        filter.addAction("START_VIDEO_RECRDING");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching the receiver.
        ContextCompat.registerReceiver(this, screenrecodingstop, filter, ContextCompat.RECEIVER_NOT_EXPORTED);




        HelperResizer.getheightandwidth(ScreenRecordingService.this);
        HelperResizer.setSize(imageViewCollapsed, 90, 90, true);
        HelperResizer.setSize(imageViewSetting, 90, 90, true);
        HelperResizer.setSize(recordingToggle, 90, 90, true);
        HelperResizer.setSize(recordingTimer, 90, 90, true);


        // Overlay windows use TYPE_APPLICATION_OVERLAY from Android 8 and TYPE_PHONE before it.
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        }

        // The button starts at the left edge, 300 px from the top.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 300;
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(mFloatingView, params);

        // In onCreate() no projection exists yet, so the close target window is always added here.
        if (mMediaProjection == null) {
            openCLoseWindow();
        }

        // A tap on the setting button flips both controls' visibility and opens the settings
        // screen. The button is visible when tapped, so in practice the else branch runs and both
        // controls are hidden.
        imageViewSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recordingToggle.getVisibility() == View.GONE && imageViewSetting.getVisibility() == View.GONE) {
                    recordingToggle.setVisibility(View.VISIBLE);
                    imageViewSetting.setVisibility(View.VISIBLE);
                } else {
                    recordingToggle.setVisibility(View.GONE);
                    imageViewSetting.setVisibility(View.GONE);
                }

                Intent intent = new Intent(ScreenRecordingService.this, ScreenRecorderActivity.class);
                // NEW_TASK is needed to start an activity from a service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // Tells a drag from a tap on the collapsed icon. A drag moves the window by the raw finger
        // offset, and a release snaps it to the nearer side edge. While idle, a release inside the
        // close zone ends the service.
        imageViewCollapsed.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            private static final int MAX_CLICK_DURATION = 200;
            private long startClickTime;

            @Override
            public boolean onTouch(View view, final MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Press time; on release a gap under MAX_CLICK_DURATION (200 ms) counts as
                        // a tap.
                        startClickTime = Calendar.getInstance().getTimeInMillis();

                        //remember the initial position.
                        initialX = params.x;
                        // Window position and finger position at press time are the origin for the
                        // deltas in ACTION_MOVE.
                        initialY = params.y;

                        //get the touch location
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();

                        // Consuming DOWN makes the view receive the following MOVE and UP events.
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                        // The close zone works only while no projection is held, so a recording
                        // cannot be ended by a drop.
                        if (mMediaProjection == null) {
                            // Close zone with width W and height H: x in [W/2-160, W/2+40] and y
                            // in [H-170, H-90+closeHeight+80]. With W=1080, H=2340 and a 200 px
                            // close view, x runs 380..580 and y 2170..2530.
                            if (params.x >= ((VideoRecorderUtil.DISPLAY_WIDTH / 2) - 160) && params.x <= ((VideoRecorderUtil.DISPLAY_WIDTH / 2) + 40) && params.y >= (VideoRecorderUtil.DISPLAY_HEIGHT - 170) && params.y <= (((VideoRecorderUtil.DISPLAY_HEIGHT - 90) + mCloseView.getHeight()) + 80)) {
                                // Both windows are removed here and mFloatingView is nulled, so
                                // onDestroy() does not remove them a second time.
                                mWindowManager.removeView(mFloatingView);
                                mWindowManager.removeView(mCloseView);
                                mFloatingView = null;
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                // "onoffserviceval" false records that the service is off; the
                                // early return skips the snapping below, since the view is gone.
                                editor.putBoolean("onoffserviceval", false);
                                editor.apply();
                                stopSelf();
                                return true;
                            }
                            // Posted to the main looper, so the close target is hidden on the next
                            // pass of the loop.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (imageViewCloseService.getVisibility() == View.VISIBLE) {
                                        imageViewCloseService.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                        // Snap to an edge with y kept. With W=1080 the middle is 540, so x=600
                        // becomes 1080 and x=500 becomes 0.
                        int middle = VideoRecorderUtil.DISPLAY_WIDTH / 2;

                        if (params.x > middle) {
                            params.x = VideoRecorderUtil.DISPLAY_WIDTH;
                            params.y = params.y;
                            mWindowManager.updateViewLayout(mFloatingView, params);
                        } else {
                            // x minus itself is always 0, the left edge.
                            params.x = params.x - params.x;
                            params.y = params.y;
                            mWindowManager.updateViewLayout(mFloatingView, params);
                        }

                        // A short press counts as a tap and flips the record toggle and setting
                        // button between shown and hidden.
                        if (clickDuration < MAX_CLICK_DURATION) {

                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    if (imageViewCloseService.getVisibility() == View.VISIBLE) {
                                        imageViewCloseService.setVisibility(View.GONE);
                                    }
                                }
                            });
                            if (recordingToggle.getVisibility() == View.VISIBLE && imageViewSetting.getVisibility() == View.VISIBLE) {
                                recordingToggle.setVisibility(View.GONE);
                                imageViewSetting.setVisibility(View.GONE);
                            } else {
                                recordingToggle.setVisibility(View.VISIBLE);
                                imageViewSetting.setVisibility(View.VISIBLE);
                            }

                            // Clearing the text makes the toggle show only its background
                            // drawable.
                            recordingToggle.setText(null);
                            recordingToggle.setTextOn(null);
                            recordingToggle.setTextOff(null);
                            // The toggle's click listener is installed, and replaced, on each tap
                            // of the collapsed icon, so the toggle responds only after such a tap.
                            recordingToggle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (recordingToggle.getVisibility() == View.GONE && imageViewSetting.getVisibility() == View.GONE) {
                                        recordingToggle.setVisibility(View.VISIBLE);
                                        imageViewSetting.setVisibility(View.VISIBLE);
                                    } else {
                                        recordingToggle.setVisibility(View.GONE);
                                        imageViewSetting.setVisibility(View.GONE);
                                    }

                                    // The collapsed icon gets another image and the root container
                                    // is hidden before recording starts or stops.
                                    imageViewCollapsed.setImageResource(R.drawable.circle_tra);

                                    main.setVisibility(View.GONE);
                                    // Starts the countdown or stops the recording, depending on
                                    // toggleButtonValue.
                                    onToggleScreenShare();
                                }
                            });
                        }
                        return false;
                    }
                    // Position = origin + raw finger delta. From (0,300) with a press at raw
                    // (20,320) and a move to (120,500), the window goes to (100,480).
                    case MotionEvent.ACTION_MOVE: {
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);

                        // Stored in statics, so onToggleScreenShare() can place its rebuilt
                        // layouts at the last y.
                        px = params.x;
                        py = params.y;

                        Log.i("TAG", "onTouch: X===" + params.x);
                        Log.i("TAG", "onTouch: Y===" + params.y);

                        // Any movement away from the press point hides the expanded controls.
                        if (initialTouchX != event.getRawX() || initialTouchY != event.getRawY()) {
                            if (recordingToggle.getVisibility() == View.VISIBLE && imageViewSetting.getVisibility() == View.VISIBLE) {
                                recordingToggle.setVisibility(View.GONE);
                                imageViewSetting.setVisibility(View.GONE);
                            }
                        }

                        // The close target appears as soon as a drag begins.
                        if (imageViewCloseService.getVisibility() == View.GONE) {
                            imageViewCloseService.setVisibility(View.VISIBLE);
                        }

                        // While idle, each move event that lands inside the close zone vibrates
                        // for 100 ms to signal the drop target.
                        if (mMediaProjection == null) {
                            if (params.x >= ((VideoRecorderUtil.DISPLAY_WIDTH / 2) - 160) && params.x <= ((VideoRecorderUtil.DISPLAY_WIDTH / 2) + 40) && params.y >= (VideoRecorderUtil.DISPLAY_HEIGHT - 170) && params.y <= (((VideoRecorderUtil.DISPLAY_HEIGHT - 90) + mCloseView.getHeight()) + 80)) {
                                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(100);
                            }
                        }

                        mWindowManager.updateViewLayout(mFloatingView, params);
                        return true;
                    }
                }
                // Other actions are not consumed.
                return false;
            }
        });

        // Drag, snap and tap handling for the timer shown while recording, with a 100 ms tap
        // threshold. This listener has no close zone and does not update px or py.
        recordingTimer.setOnTouchListener(new View.OnTouchListener() {
            private int initialXX;
            private int initialYY;
            private float initialTouchXX;
            private float initialTouchYY;
            private static final int MAX_CLICK_DURATIONN = 100;
            private long startClickTimee;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // On every touch event, MyApplication.needToShow is set from whether
                // AdsVariable.new_appopen_screenshort equals "11", ignoring case.
                if (AdsVariable.new_appopen_screenshort.equalsIgnoreCase("11")) {
                    MyApplication.needToShow = true;
                } else {
                    MyApplication.needToShow = false;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        startClickTimee = Calendar.getInstance().getTimeInMillis();

                        //remember the initial position.
                        initialXX = params.x;
                        // Same origin capture as for the collapsed icon.
                        initialYY = params.y;

                        //get the touch location
                        initialTouchXX = event.getRawX();
                        initialTouchYY = event.getRawY();
                        return true;
                    }
                    // The window snaps to an edge before the press duration is measured, so a tap
                    // also snaps.
                    case MotionEvent.ACTION_UP: {
                        int middle = VideoRecorderUtil.DISPLAY_WIDTH / 2;

                        if (params.x > middle) {
                            params.x = VideoRecorderUtil.DISPLAY_WIDTH;
                            params.y = params.y;
                            mWindowManager.updateViewLayout(mFloatingView, params);
                        } else {
                            params.x = params.x - params.x;
                            params.y = params.y;
                            mWindowManager.updateViewLayout(mFloatingView, params);
                        }

                        long clickDurationn = Calendar.getInstance().getTimeInMillis() - startClickTimee;
                        // A tap under 100 ms flips the visibility of the record toggle and the
                        // setting button.
                        if (clickDurationn < MAX_CLICK_DURATIONN) {
                            if (recordingToggle.getVisibility() == View.GONE && imageViewSetting.getVisibility() == View.GONE) {
                                recordingToggle.setVisibility(View.VISIBLE);
                                imageViewSetting.setVisibility(View.VISIBLE);
                            } else {
                                recordingToggle.setVisibility(View.GONE);
                                imageViewSetting.setVisibility(View.GONE);
                            }

                        }
                        return false;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Same delta arithmetic as the collapsed icon's drag.
                        params.x = initialXX + (int) (event.getRawX() - initialTouchXX);
                        params.y = initialYY + (int) (event.getRawY() - initialTouchYY);
                        Log.i("TAG", "onTouch: X===" + params.x);
                        Log.i("TAG", "onTouch: Y===" + params.y);
                        // Movement hides the expanded controls, as in the other listener.
                        if (initialTouchXX != event.getRawX() || initialTouchYY != event.getRawY()) {
                            if (recordingToggle.getVisibility() == View.VISIBLE && imageViewSetting.getVisibility() == View.VISIBLE) {
                                recordingToggle.setVisibility(View.GONE);
                                imageViewSetting.setVisibility(View.GONE);
                            }
                        }
                        mWindowManager.updateViewLayout(mFloatingView, params);
                        return true;
                    }
                }
                // Unhandled actions are not consumed.
                return false;
            }
        });
    }

    /**
     * Handles control broadcasts. Both actions finish a running recording and open its preview.
     * The stop action then ends the service, and the start action otherwise starts a recording at
     * once, with no countdown.
     */
    private final BroadcastReceiver screenrecodingstop = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Asks the system to close system dialogs such as the notification shade, since these
            // actions are sent as broadcasts. From Android 12 only the system may send it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                Intent closeDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                sendBroadcast(closeDialogs);
            }

            // The action picks the branch; any other action only closes the system dialogs.
            String action = intent.getAction();
            Boolean notificationserviceonoffcheck = sharedPreferences.getBoolean("notificationserviceonff", true);
            // Finishes a running recording, if there is one, and then always stops the service.
            if (action.equals("STOPSCREENRECODINGSERVICE")) {

                // Recording is running only when a projection is held and the flag is false;
                // otherwise only the service is stopped.
                if (mMediaProjection != null && toggleButtonValue == false) {
                    NotificationScreenRecodingService.notification.contentView = NotificationScreenRecodingService.contentView;
                    NotificationScreenRecodingService.notificationManager.notify(NotificationScreenRecodingService.NOTIFICATION_ID, NotificationScreenRecodingService.notification);

                    recordingToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.recording_selector, null));
                    if (imageViewCollapsed.getVisibility() == View.GONE) {
                        imageViewCollapsed.setVisibility(View.VISIBLE);
                        recordingTimer.setVisibility(View.GONE);
                        // The chronometer is paused only if the timer was showing in place of the
                        // collapsed icon.
                        pauseChronometer();
                    }
                    toggleButtonValue = true;
                    // The virtual display and the projection are released before the recorder is
                    // stopped.
                    stopScreenSharing();
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // "checkrecordingonoff" false marks that no recording is running.
                    editor.putBoolean("checkrecordingonoff", false);
                    editor.apply();
                    Intent previewIntent = new Intent(context, VideoPreviewActivity.class);
                    previewIntent.putExtra("videopath", finalpath);
                    previewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(previewIntent);
                }
                // Stopping the service runs onDestroy(). The flag is already true here, so
                // onDestroy() only removes the windows.
                Intent serviceIntent = new Intent(context, ScreenRecordingService.class);
                stopService(serviceIntent);

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("onoffserviceval", false);
                editor.apply();
            } else if (action.equals("START_VIDEO_RECRDING")) {
                if (mMediaProjection != null && toggleButtonValue == false) {
                    NotificationScreenRecodingService.notification.contentView = NotificationScreenRecodingService.contentView;
                    NotificationScreenRecodingService.notificationManager.notify(NotificationScreenRecodingService.NOTIFICATION_ID, NotificationScreenRecodingService.notification);

                    if (recordingToggle.getVisibility() == View.VISIBLE) {
                        recordingToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.recording_selector, null));
                    }
                    if (imageViewCollapsed.getVisibility() == View.GONE) {
                        imageViewCollapsed.setVisibility(View.VISIBLE);
                        recordingTimer.setVisibility(View.GONE);
                        pauseChronometer();
                    }
                    toggleButtonValue = true;
                    stopScreenSharing();
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("checkrecordingonoff", false);
                    editor.apply();
                    Intent previewIntent = new Intent(context, VideoPreviewActivity.class);
                    previewIntent.putExtra("videopath", finalpath);
                    previewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(previewIntent);
                } else {
                    // Start path. The flag is cleared before initRecorder(), so shareScreen()
                    // proceeds unless initRecorder() failed and set it back to idle.
                    NotificationScreenRecodingService.notification.contentView = NotificationScreenRecodingService.contentView;
                    NotificationScreenRecodingService.notificationManager.notify(NotificationScreenRecodingService.NOTIFICATION_ID, NotificationScreenRecodingService.notification);
                    toggleButtonValue = false;
                    if (recordingToggle.getVisibility() == View.VISIBLE) {
                        recordingToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.stop_selector, null));
                    }
                    // The timer replaces the collapsed icon and starts from zero.
                    if (imageViewCollapsed.getVisibility() == View.VISIBLE) {
                        imageViewCollapsed.setVisibility(View.GONE);
                        recordingTimer.setVisibility(View.VISIBLE);
                        startChronometer();
                    }
                    initRecorder();
                    shareScreen();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Persists "notificationserviceonff" as false once recording starts.
                    editor.putBoolean("notificationserviceonff", false);
                    editor.apply();
                }

            }
        }
    };

    /**
     * Tears the service down. It unregisters the receiver, removes the overlay windows if they are
     * still attached, and finishes any running recording, opening its preview.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The same needToShow rule as in the timer's touch listener.
        if (AdsVariable.new_appopen_screenshort.equalsIgnoreCase("11")) {
            MyApplication.needToShow = true;
        } else {
            MyApplication.needToShow = false;
        }

        // The receiver is unregistered first. The floating view and the close target are removed
        // only if the close-zone drop has not already removed them.
        unregisterReceiver(screenrecodingstop);
        // mFloatingView is null after a drop in the close zone, which has already removed both
        // windows.
        if (mFloatingView != null) {
            mWindowManager.removeView(mFloatingView);
            mWindowManager.removeView(mCloseView);
        }
        // A recording still running when the service dies is finalized so its file is complete,
        // and the preview opens.
        if (toggleButtonValue == false) {
            recordingToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.recording_selector, null));
            toggleButtonValue = true;
            stopScreenSharing();
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
            if (imageViewCollapsed.getVisibility() == View.GONE) {
                imageViewCollapsed.setVisibility(View.VISIBLE);
                recordingTimer.setVisibility(View.GONE);
                pauseChronometer();
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("checkrecordingonoff", false);
            editor.apply();
            // HomeActivity.new_HomeAdFlag is reset to 0 only on this path.
            HomeActivity.new_HomeAdFlag = 0;
            Intent intent = new Intent(ScreenRecordingService.this, VideoPreviewActivity.class);
            intent.putExtra("videopath", finalpath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    /// for ScreenRecording
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onToggleScreenShare() {
        if (AdsVariable.new_appopen_screenshort.equalsIgnoreCase("11")) {
            MyApplication.needToShow = true;
        } else {
            MyApplication.needToShow = false;
        }
        // Idle: run the countdown, then start. Otherwise stop the running recording.
        if (toggleButtonValue == true) {
            recordingToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.stop_selector, null));
            // The countdown, and with it the recording, starts only while the collapsed icon is
            // visible; otherwise only the notification is reposted.
            if (imageViewCollapsed.getVisibility() == View.VISIBLE) {
                imageViewCollapsed.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // A full-screen overlay layout is used during the countdown, at x=0 and the
                    // last dragged y.
                    params = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT
                    );
                } else {
                    params = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            PixelFormat.TRANSLUCENT
                    );
                }
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.x = 0;
                params.y = py;
                mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                mWindowManager.updateViewLayout(mFloatingView, params);

                txtcounter.setVisibility(View.VISIBLE);
                // Ticks every 1000 ms for 4000 ms. Integer division gives the whole seconds left,
                // so 2998 ms shows "2", and anything under 1000 ms shows empty text instead of 0.
                new CountDownTimer(4000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        txtcounter.setVisibility(View.VISIBLE);
                        long second = millisUntilFinished / 1000;
                        if (second != 0) {
                            txtcounter.setText("" + (second));
                        } else {
                            txtcounter.setText("");
                        }

                    }

                    // Then, 1000 ms later, the compact layout returns, and 1500 ms after that
                    // recording begins. From the end of the countdown, capture starts about 2.5 s
                    // later.
                    public void onFinish() {
                        txtcounter.setVisibility(View.GONE);
                        // The Handler binds to the current thread's looper, the main one, since
                        // timer callbacks run there.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    params = new WindowManager.LayoutParams(
                                            WindowManager.LayoutParams.WRAP_CONTENT,
                                            WindowManager.LayoutParams.WRAP_CONTENT,
                                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                            PixelFormat.TRANSLUCENT
                                    );
                                } else {
                                    params = new WindowManager.LayoutParams(
                                            WindowManager.LayoutParams.WRAP_CONTENT,
                                            WindowManager.LayoutParams.WRAP_CONTENT,
                                            WindowManager.LayoutParams.TYPE_PHONE,
                                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                            PixelFormat.TRANSLUCENT
                                    );
                                }
                                params.gravity = Gravity.TOP | Gravity.LEFT;
                                params.x = 0;
                                params.y = py;
                                mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                                mWindowManager.updateViewLayout(mFloatingView, params);

                                txtcounter.setVisibility(View.GONE);
                                new Handler().postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        main.setVisibility(View.VISIBLE);

                                        recordingTimer.setVisibility(View.VISIBLE);

                                        startChronometer();

                                        // The flag is cleared before initRecorder() so that
                                        // shareScreen() proceeds; initRecorder() sets it back to
                                        // true if preparing fails.
                                        toggleButtonValue = false;

                                        initRecorder();
                                        shareScreen();
                                    }
                                }, 1500);
                            }

                        }, 1000);

                    }
                }.start();
            }
            NotificationScreenRecodingService.notification.contentView = NotificationScreenRecodingService.contentView;
            NotificationScreenRecodingService.notificationManager.notify(NotificationScreenRecodingService.NOTIFICATION_ID, NotificationScreenRecodingService.notification);

        } else {
            // Stop path: the root container returns, capture and recorder are released in the same
            // order as the other stop paths, and the preview opens.
            main.setVisibility(View.VISIBLE);

            recordingToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.recording_selector, null));
            if (imageViewCollapsed.getVisibility() == View.GONE) {
                imageViewCollapsed.setVisibility(View.VISIBLE);
                recordingTimer.setVisibility(View.GONE);
                pauseChronometer();
            }
            toggleButtonValue = true;
            stopScreenSharing();
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("checkrecordingonoff", false);
            editor.apply();
            Intent intent = new Intent(ScreenRecordingService.this, VideoPreviewActivity.class);
            intent.putExtra("videopath", finalpath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

            NotificationScreenRecodingService.notification.contentView = NotificationScreenRecodingService.contentView;
            NotificationScreenRecodingService.notificationManager.notify(NotificationScreenRecodingService.NOTIFICATION_ID, NotificationScreenRecodingService.notification);
        }

    }

    /**
     * Builds a fresh recorder from the saved settings and prepares it with a new output file. On
     * success it sets "checkrecordingonoff" true; on IOException it puts the overlay back to idle,
     * which turns the following shareScreen() into a no-op.
     */
    private void initRecorder() {
        try {
            // Any recorder still held is released before it is replaced.
            if (mediaRecorder != null) {
                mediaRecorder.release();
            }

            mediaRecorder = new MediaRecorder();
            mediaRecorder.reset();

            // Each resolution tier accepts only its listed bitrates and otherwise falls back to
            // the tier's lowest one. The stored kbps are turned into bps here, so "720p" with the
            // default 25000 kbps becomes 5000000 bps. matches() compares the whole string.
            String videoresolution = sharedPreferences.getString("screenresolution", "720p");
            int videobitrate = sharedPreferences.getInt("videobitratevalue", 25000) * 1000;
            CamcorderProfile mProfile = null;

            // "360p" also uses the 480P profile, and "1080p" below uses the 720P one. The profile
            // only supplies the codec, format and bitrate settings, since the frame size is
            // overwritten further down.
            if (videoresolution.matches("360p")) {
                if (videobitrate == 800000 || videobitrate == 1200000) {
                    mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
                    mProfile.videoBitRate = videobitrate;
                } else {
                    mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
                    mProfile.videoBitRate = 800000;
                }
            } else if (videoresolution.matches("480p")) {
                if (videobitrate == 1600000 || videobitrate == 2000000 || videobitrate == 2500000) {
                    mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
                    mProfile.videoBitRate = videobitrate;
                } else {
                    mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
                    mProfile.videoBitRate = 1600000;
                }
            } else if (videoresolution.matches("720p")) {
                if (videobitrate == 5000000 || videobitrate == 10000000 || videobitrate == 12000000) {
                    mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                    mProfile.videoBitRate = videobitrate;
                } else {
                    mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                    mProfile.videoBitRate = 5000000;
                }
            } else if (videoresolution.matches("1080p")) {
                if (videobitrate == 16000000 || videobitrate == 25000000) {
                    mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                    mProfile.videoBitRate = videobitrate;
                } else {
                    mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                    mProfile.videoBitRate = 16000000;
                }
            } else {
                // For any other resolution string, a listed bitrate leaves the profile's own
                // videoBitRate in place; any other bitrate is set to 5000000.
                if (videobitrate == 5000000 || videobitrate == 10000000 || videobitrate == 12000000) {
                    mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                } else {
                    mProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_720P);
                    mProfile.videoBitRate = 5000000;
                }
            }

            // The frame size is the one used for the virtual display, so the video matches the
            // mirrored screen whatever tier was picked.
            mProfile.videoFrameHeight = VideoRecorderUtil.DISPLAY_HEIGHT;
            mProfile.videoFrameWidth = VideoRecorderUtil.DISPLAY_WIDTH;
            mProfile.videoFrameRate = sharedPreferences.getInt("videoframerate", 30);
            // Audio bitrate is stored in kbps, so the default 240 becomes 240000 bps.
            mProfile.audioBitRate = sharedPreferences.getInt("audiobitratevalue", 240) * 1000;
            mProfile.audioSampleRate = sharedPreferences.getInt("audiosampleratevalue", 44100);
            mProfile.audioChannels = sharedPreferences.getInt("audiochannelvalue", 1);

            mediaRecorder.release();
            mediaRecorder = new MediaRecorder();
            Log.e("TAG76543", "initRecorder: 1");
            // Sources are set before setProfile(), which MediaRecorder requires. The SURFACE video
            // source lets the virtual display draw into getSurface().
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            }
            mediaRecorder.setProfile(mProfile);
            // From Android 10 the folder goes under the shared Pictures directory; earlier
            // versions use the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pathofscreenrecorder = createFolder(getResources().getString(R.string.app_name) + "/" + "ScreenRecording");
            } else {
                pathofscreenrecorder = createFolderBelow10(getResources().getString(R.string.app_name) + "/" + "ScreenRecording");
            }
            // Each file name carries the current epoch milliseconds, giving
            // ".../Screenrecording<millis>.mp4", so every recording gets its own file.
            finalpath = pathofscreenrecorder + "/Screenrecording" + System.currentTimeMillis() + ".mp4";
            mediaRecorder.setOutputFile(finalpath);
            // After prepare() the recorder surface exists for createVirtualDisplay() to render
            // into.
            mediaRecorder.prepare();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("checkrecordingonoff", true);
            editor.apply();

        } catch (IOException e) {
            // Returns the overlay to idle so the caller's shareScreen() does nothing.
            e.printStackTrace();
            // Nothing can record, so the overlay goes back to idle and shareScreen() starts nothing.
            toggleButtonValue = true;
            recordingToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.recording_selector, null));
            if (imageViewCollapsed.getVisibility() == View.GONE) {
                imageViewCollapsed.setVisibility(View.VISIBLE);
                recordingTimer.setVisibility(View.GONE);
                pauseChronometer();
            }
        }
    }

    /**
     * Starts capture. Call it only after initRecorder() has prepared the recorder, because the
     * virtual display renders into mediaRecorder.getSurface() and start() needs a prepared
     * recorder. It does nothing once initRecorder() has gone back to idle.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void shareScreen() {
        if (toggleButtonValue) {
            return;
        }

        // A projection is obtained from the stored consent whenever none is held;
        // stopScreenSharing() drops it at the end of each recording.
        if (mMediaProjection == null) {
            mediaProjectionCallback = new MediaProjectionCallback();
            mMediaProjection = mediaProjectionManager.getMediaProjection(rescode, data);
            // A null handler delivers the callback on the calling thread's looper.
            mMediaProjection.registerCallback(mediaProjectionCallback, null);
            // The display must already render into the prepared surface when start() is called.
            virtualDisplay = createVirtualDisplay();
            mediaRecorder.start();
            if (audioManager != null) {
                // When "recordingaudiocheck" is true the microphone is muted device-wide; the
                // audio track is still recorded from the microphone.
                audioManager.setMicrophoneMute(sharedPreferences.getBoolean("recordingaudiocheck", false));
            }
            return;
        }
        // An existing projection is reused with a new virtual display.
        virtualDisplay = createVirtualDisplay();
        mediaRecorder.start();
        if (audioManager != null) {
            audioManager.setMicrophoneMute(sharedPreferences.getBoolean("recordingaudiocheck", false));
        }
    }

    /**
     * Mirrors the screen at the configured width, height and density into the recorder surface;
     * AUTO_MIRROR makes the virtual display show the default display's content.
     */
    private VirtualDisplay createVirtualDisplay() {
        return mMediaProjection.createVirtualDisplay("ImageEditActivity",
                VideoRecorderUtil.DISPLAY_WIDTH, VideoRecorderUtil.DISPLAY_HEIGHT, VideoRecorderUtil.mScreenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder.getSurface(), null /*Callbacks*/, null
                /*Handler*/);
    }

    /**
     * Does nothing until a virtual display exists. Otherwise it resets the icon image, releases
     * the display and ends the projection.
     */
    private void stopScreenSharing() {
        if (virtualDisplay == null) {
            return;
        }

        imageViewCollapsed.setImageResource(R.drawable.recoarding_selector);
        virtualDisplay.release();
        destroyMediaProjection();
        // The microphone mute set in shareScreen() is device-wide, so it is lifted again.
        if (audioManager != null) {
            audioManager.setMicrophoneMute(false);
        }
    }

    /**
     * The callback is unregistered before stop(), so MediaProjectionCallback.onStop() does not
     * fire for stops this service makes itself.
     */
    private void destroyMediaProjection() {
        if (mMediaProjection != null) {
            mMediaProjection.unregisterCallback(mediaProjectionCallback);
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    /**
     * Runs when the projection ends from outside this service. If recording was running, it stops
     * and releases the recorder and marks the state and the overlay idle.
     */
    private class MediaProjectionCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {
            // The recorder is finalized only if a recording was running.
            if (toggleButtonValue == false) {
                toggleButtonValue = true;
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                // The overlay goes back to idle, ready for the next recording.
                recordingToggle.setBackgroundDrawable(getResources().getDrawable(R.drawable.recording_selector, null));
                if (imageViewCollapsed.getVisibility() == View.GONE) {
                    imageViewCollapsed.setVisibility(View.VISIBLE);
                    recordingTimer.setVisibility(View.GONE);
                    pauseChronometer();
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("checkrecordingonoff", false);
                editor.apply();
            }
            // Nulled first, so destroyMediaProjection() skips the projection that has already
            // ended, while stopScreenSharing() still releases the display and unmutes the
            // microphone.
            mMediaProjection = null;
            stopScreenSharing();

        }
    }

    /**
     * Creates, if needed, a folder under the external storage root and returns its absolute path.
     * The mkdirs() result is not checked.
     */
    public static String createFolderBelow10(String foldername) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + foldername);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Resolves the folder under the shared Pictures directory, as <Pictures>/<app
     * name>/ScreenRecording, creates it if needed and returns its absolute path.
     */
    public static String createFolder(String folderName) {

        String filesave = Environment.DIRECTORY_PICTURES + File.separator + "/" + folderName;
        String path = String.valueOf(Environment.getExternalStoragePublicDirectory(filesave));
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        return file.getAbsolutePath();

    }

    /**
     * Adds the close target window at the bottom centre with no offset, and keeps its image view
     * for show and hide during drags.
     */
    public void openCLoseWindow() {
        mCloseView = LayoutInflater.from(this).inflate(R.layout.close_floating_layout, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            closeparams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        } else {
            closeparams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT
            );
        }
        closeparams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        closeparams.x = 0;
        closeparams.y = 0;
        mWindowManager.addView(mCloseView, closeparams);
        imageViewCloseService = mCloseView.findViewById(R.id.imageViewCloseService);
        HelperResizer.setSize(imageViewCloseService, 100, 100, true);
    }

    /**
     * Resets the base to now, so each recording's timer starts from zero. The running flag keeps a
     * second call from restarting it mid-recording.
     */
    public void startChronometer() {
        if (!running) {
            recordingTimer.setBase(SystemClock.elapsedRealtime());
            recordingTimer.start();
            running = true;
        }
    }

    /**
     * Only stops the display. The next startChronometer() resets the base, so the timer never
     * resumes from where it paused.
     */
    public void pauseChronometer() {
        if (running) {
            recordingTimer.stop();
            running = false;
        }
    }
}
