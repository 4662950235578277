/*
 * Runs a foreground service that keeps a draggable floating button over other apps and captures
 * the screen with takeScreenshot. A capture can start from three triggers: a tap on the button, a
 * button in the notification, or a shake of the device when "shake_phone" is on. onCreate builds
 * the notification with three broadcast actions, registers the receiver for them, adds the
 * floating view and a bottom-centred close target to the WindowManager, and publishes the static
 * OnConfigChange hook. onStartCommand then stores the result code and intent extras that every
 * capture passes on, and starts the accelerometer listener. Dropping the button on the close
 * target, or the STOP action, clears "ss_servicecheck" and ends the service; onDestroy removes the
 * overlay views, the receiver and the sensor listener.
 */
package com.gartelio.screenshotcapture.service;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.gartelio.screenshotcapture.Util.ScreenShotUtil.takeScreenshot;
import static com.gartelio.screenshotcapture.Util.VideoRecorderUtil.DISPLAY_HEIGHT_SCRRENSHOT;
import static com.gartelio.screenshotcapture.Util.VideoRecorderUtil.DISPLAY_WIDTH_SCRRENSHOT;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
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
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.ADStrucher.MyApplication;
import com.gartelio.screenshotcapture.HomeActivity;
import com.gartelio.screenshotcapture.MainActivity;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.Util.Shakedetactor;

import java.util.Calendar;

public class ScreenShotService extends Service {
    /**
     * ID of the notification channel used by the foreground notification. On O and later the
     * channel must exist before the builder's notification is posted, so onCreate creates it
     * first.
     */
    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    /**
     * Minimum gap in milliseconds between two accepted shakes. A shake within 3000 ms of the last
     * accepted one returns early in onSensorChanged.
     */
    public static final int NEXT_CLICK_TIME = 3000;
    /**
     * elapsedRealtime of the last accepted shake. Starting at 0, the first shake is compared
     * against time since boot.
     */
    private long mLastClickTime = 0;
    private WindowManager mWindowManager;
    private View mFloatingView;
    private View mCloseView;
    /**
     * Layout of the floating view, shared by onCreate, setSize, the drag code and both countdown
     * paths. The countdown paths replace it with new objects, full screen and then wrap-content.
     * After a capture the view is therefore wrap-content sized, not the "iconSize" value.
     */
    public WindowManager.LayoutParams params;
    int LAYOUT_FLAG;
    /**
     * Last dragged position, written on every ACTION_MOVE. Being static, the values outlive one
     * service instance within the process. sy is the vertical offset used by the countdown
     * overlays, and a value of 0 is replaced by 100 there.
     */
    public static int sx;
    public static int sy;
    ImageView imageViewCollapsed;
    TextView textCounter;
    SharedPreferences sharedPreferences;
    NotificationManager mNotificationManager;
    ImageView imageViewCloseService;
    WindowManager.LayoutParams closeparams;
    /**
     * Filled from the "resultcode" extra, defaulting to -1, and the "intentdata" extra in
     * onStartCommand. Both are null until the first start command and are passed unchanged to
     * every takeScreenshot call.
     */
    Integer rescode;
    Intent data;
    private Shakedetactor mShakeDetector;
    private SensorManager mSensorManager;
    private Sensor mAccelerometer;

    /**
     * Player for the capture sound. play and stop keep at most one instance alive, and the
     * instance releases itself when playback completes.
     */
    public MediaPlayer mMediaPlayer;
    /**
     * Re-read from "ss_sound" (default true) right before each capture, so a changed setting
     * applies to the next shot.
     */
    Boolean screenshotsoundval;

    /**
     * Re-read from "shake_phone" (default false) on every sensor event that crosses the threshold.
     */
    Boolean checkshakeisonoff;
    private boolean viewAdded = false;
    private static OnConfigChange configChange;

    /**
     * Lets other components reach the running service's hook without binding to it, for example to
     * apply a new "iconSize" value.
     */
    public static OnConfigChange getConfigChange() {
        return configChange;
    }

    /**
     * Implemented by the anonymous object built in onCreate. setSize applies the current
     * "iconSize" preference to the floating view that is already on screen.
     */
    public interface OnConfigChange {
        void setSize();

        void setOverLayMode();

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_INSERT);

        // These values are read on every start command. A later start with other extras replaces
        // what the following captures use.
        rescode = intent.getIntExtra("resultcode", -1);
        data = intent.getParcelableExtra("intentdata");

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Shake handling is checked per event in sensor.onSensorChanged. Turning "shake_phone" on
        // or off therefore takes effect without restarting the service.
        mSensorManager.registerListener(sens, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        // If the process is killed, the system does not recreate the service until something
        // starts it again. The stored extras are therefore never replaced through a restart with a
        // null intent.
        return START_NOT_STICKY;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Inflated once per service instance; it holds the collapsed icon and the countdown text
        // that all three capture paths toggle.
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);
        // One preferences file supplies every setting the service reads: "iconSize",
        // "ss_servicecheck", "ss_sound", "shake_phone" and "checkrecordingonoff".
        sharedPreferences = getSharedPreferences("ScrrenRecoding", MODE_PRIVATE);
        imageViewCollapsed = mFloatingView.findViewById(R.id.imageViewCollapsed);
        textCounter = mFloatingView.findViewById(R.id.counter1);
        // Custom notification layout; its three buttons are wired below to broadcasts that the
        // receiver handles.
        RemoteViews notificationlayout = new RemoteViews(getPackageName(), R.layout.notifivation_view);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // Each notification button gets its own action and request code (0, 1 and 2), so
        // FLAG_UPDATE_CURRENT never merges them. setPackage limits delivery to this app, which
        // matches the RECEIVER_NOT_EXPORTED registration below. FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions.
        Intent takescreenshotint = new Intent("TAKESCRRENSHOT");
        takescreenshotint.setPackage(getPackageName());
        takescreenshotint.putExtra("toastMessage", "screenshot_service");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, takescreenshotint, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationlayout.setOnClickPendingIntent(R.id.ss_shot, pendingIntent);
        Intent stopserviceint = new Intent("STOP");
        stopserviceint.setPackage(getPackageName());
        stopserviceint.putExtra("toastMessage", "screenshot_service");
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(this, 1, stopserviceint, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationlayout.setOnClickPendingIntent(R.id.close_ss_notification_service, stopPendingIntent);

        Intent settingservicewint = new Intent("SETTING");
        settingservicewint.setPackage(getPackageName());
        settingservicewint.putExtra("toastMessage", "setting_service");
        PendingIntent settingPendingIntent = PendingIntent.getBroadcast(this, 2, settingservicewint, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationlayout.setOnClickPendingIntent(R.id.setting_notification, settingPendingIntent);
        mNotificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon)
                .setCustomContentView(notificationlayout)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .build();

        // Notification ID 1 keeps the service in the foreground for as long as it runs.
        startForeground(1, notification);
        IntentFilter filter = new IntentFilter();
        filter.addAction("TAKESCRRENSHOT");
        filter.addAction("STOP");
        filter.addAction("SETTING");
        // The receiver is registered only for the three notification actions and unregistered in
        // onDestroy.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);


        // Maps the size name to pixels through three ternaries. "Small" gives 50, 50, 50; "Medium"
        // gives 80; "Large" gives 165. Any other string gives mintsize 80, then mint 80, then 80.
        String size = sharedPreferences.getString("iconSize", "Medium");
        int mintsize = size.equals("Small") ? 50 : 80;
        int mint = size.equals("Medium") ? 80 : mintsize;
        int iconSize = size.equals("Large") ? 165 : mint;

        // Overlay windows need TYPE_APPLICATION_OVERLAY from O onward; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // FLAG_NOT_FOCUSABLE lets key input go to the app underneath while the button stays
            // touchable.
            params = new WindowManager.LayoutParams(iconSize, iconSize, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            params = new WindowManager.LayoutParams(iconSize, iconSize, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }

        // With TOP|LEFT gravity, x and y are offsets from the top-left corner. The drag
        // arithmetic, the edge snapping and the close-target test all depend on this.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 0;
        params.y = 100;
        params.width = iconSize;
        params.height = iconSize;
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // createClosingWindow uses mWindowManager, so it has to run after the manager is fetched
        // above.
        mWindowManager.addView(mFloatingView, params);
        createClosingWindow();

        // This hook is static, so other components can reach the running service through
        // getConfigChange. It is null before onCreate and after onDestroy.
        configChange = new OnConfigChange() {
            // Uses the same size mapping as onCreate but changes only the width and height of the
            // current params, so the button keeps its position.
            @Override
            public void setSize() {
                String size = sharedPreferences.getString("iconSize", "Medium");
                int mintsize = size.equals("Small") ? 50 : 80;
                int mint = size.equals("Medium") ? 80 : mintsize;
                int iconSize = size.equals("Large") ? 165 : mint;

                params.width = iconSize;
                params.height = iconSize;
                mWindowManager.updateViewLayout(mFloatingView, params);
            }

            @Override
            public void setOverLayMode() {

                sharedPreferences.getBoolean("ss_servicecheck", true);

            }
        };


        // ACTION_DOWN records the starting point. ACTION_MOVE drags the button and shows the close
        // target. ACTION_UP either closes the service, snaps the button to an edge, or, when the
        // finger did not move, starts the countdown capture.
        imageViewCollapsed.setOnTouchListener(new View.OnTouchListener() {
            // Window position and raw finger position captured on ACTION_DOWN; every move is
            // computed relative to these.
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            private long startClickTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every touch event, moves included, and sets MyApplication.needToShow to
                // whether AdsVariable.new_appopen_screenshort equals "11", ignoring case.
                if (AdsVariable.new_appopen_screenshort.equalsIgnoreCase("11")){
                    MyApplication.needToShow=true;
                } else {
                    MyApplication.needToShow=false;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startClickTime = Calendar.getInstance().getTimeInMillis();
                        initialX = params.x;
                        initialY = params.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // Returning true on DOWN is what makes the view receive the following MOVE
                        // and UP events.
                        return true;
                    case MotionEvent.ACTION_UP:

                        // Tests whether the button's top-left corner lies in a fixed zone near the
                        // bottom centre. For example, with a display width of 1080 and height of
                        // 2340, x must be in 380..580 and y in 2170..(2330 + close view height).
                        if (params.x >= ((DISPLAY_WIDTH_SCRRENSHOT / 2) - 160) && params.x <= ((DISPLAY_WIDTH_SCRRENSHOT / 2) + 40) && params.y >= (DISPLAY_HEIGHT_SCRRENSHOT - 170) && params.y <= (DISPLAY_HEIGHT_SCRRENSHOT - 90 + mCloseView.getHeight() + 80)) {
                            // Both views are removed and mFloatingView is set to null. onDestroy
                            // then sees null and does not try to remove them a second time.
                            mWindowManager.removeView(mFloatingView);
                            mWindowManager.removeView(mCloseView);
                            mFloatingView = null;

                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Same preference write as the STOP action; stopSelf then leads to
                            // onDestroy.
                            editor.putBoolean("ss_servicecheck", false);
                            editor.apply();
                            stopSelf();
                            return true;
                        } else {
                            // Snaps to the nearer side. For example, with width 1080 the midpoint
                            // is 540: x 600 moves to 1080 and x 300 moves to 0. The vertical
                            // position is kept.
                            int mid = DISPLAY_WIDTH_SCRRENSHOT / 2;

                            if (params.x > mid) {
                                params.x = DISPLAY_WIDTH_SCRRENSHOT;
                                params.y = params.y;
                                mWindowManager.updateViewLayout(mFloatingView, params);
                            } else {
                                params.x = params.x - params.x;
                                params.y = params.y;
                                mWindowManager.updateViewLayout(mFloatingView, params);

                            }
                        }

                        // Posted to the main looper, so the close target is hidden after the
                        // current touch dispatch finishes.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (imageViewCloseService.getVisibility() == VISIBLE) {
                                    imageViewCloseService.setVisibility(GONE);
                                }
                            }
                        });

                        // A release without movement counts as a tap and starts the countdown screenshot
                        if ((initialTouchX == event.getRawX() && initialTouchY == event.getRawY())) {

                            if (imageViewCloseService.getVisibility() == VISIBLE) {
                                imageViewCloseService.setVisibility(GONE);
                            }
                            // sy is 0 when the button was never dragged, or was dragged to the
                            // very top; 100 matches the starting y set in onCreate.
                            if (sy == 0) {
                                sy = 100;
                            }

                            // The icon is hidden so that only the counter text shows while the
                            // overlay covers the whole screen.
                            imageViewCollapsed.setVisibility(GONE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                            } else {
                                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                            }

                            params.gravity = Gravity.TOP | Gravity.LEFT;
                            params.x = 0;
                            params.y = sy;
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.height = WindowManager.LayoutParams.MATCH_PARENT;
                            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                            mWindowManager.updateViewLayout(mFloatingView, params);
                            textCounter.setVisibility(VISIBLE);


                            // After start, millisUntilFinished arrives a little below each whole
                            // second, so integer division shows about 3, 2, 1. A tick with under
                            // 1000 ms left gives 0 and clears the text.
                            new CountDownTimer(4000, 1000) {

                                public void onTick(long millisUntilFinished) {

                                    textCounter.setVisibility(VISIBLE);
                                    long sec = millisUntilFinished / 1000;// time
                                    Log.i("TAG", "onTick: ==" + sec);

                                    if (sec == 0) {
                                        textCounter.setText("");
                                    } else {
                                        textCounter.setText("" + sec);
                                    }
                                }

                                // The timer finishes after 4000 ms. The overlay shrinks back 1500
                                // ms later, and the capture runs 1000 ms after that, so the shot
                                // comes about 6.5 s after the tap.
                                public void onFinish() {

                                    textCounter.setVisibility(GONE);

                                    // Handler() binds to the current thread's looper. The timer
                                    // was started from the touch callback, so this runs on the
                                    // main thread, as the updateViewLayout calls require.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            Log.i("TAG", "onFinish: =========");

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                                            } else {
                                                params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                                            }

                                            params.gravity = Gravity.TOP | Gravity.LEFT;
                                            params.x = 0;
                                            // The shrunk overlay goes back to x 0 at height sy,
                                            // not to the spot the button was snapped to.
                                            params.y = sy;
                                            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                            mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                                            mWindowManager.updateViewLayout(mFloatingView, params);
                                            textCounter.setVisibility(GONE);

                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    textCounter.setVisibility(GONE);
                                                    screenshotsoundval = sharedPreferences.getBoolean("ss_sound", true);

                                                    if (screenshotsoundval) {
                                                        play(ScreenShotService.this, R.raw.sound);
                                                    }

                                                    // imageViewCollapsed is still GONE here when it is
                                                    // passed along; no code in this service sets it back
                                                    // to VISIBLE.
                                                    takeScreenshot(getApplicationContext(), rescode, data, imageViewCollapsed);
                                                }
                                            }, 1000);
                                        }
                                    }, 1500);
                                }
                            }.start();
                        }

                        return false;
                    // The close target appears as soon as the finger leaves the DOWN point, and
                    // only if it is currently hidden.
                    case MotionEvent.ACTION_MOVE:
                        if ((initialTouchX != event.getRawX() || initialTouchY != event.getRawY()) && imageViewCloseService.getVisibility() == GONE) {
                            imageViewCloseService.setVisibility(VISIBLE);
                        }

                        // New position equals the start position plus the finger delta. For
                        // example, start (0, 100) with the finger moving from (20, 150) to (220,
                        // 400) gives (200, 350).
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);
                        sx = params.x;
                        sy = params.y;


                        // Same zone as the drop test on ACTION_UP. Every move event inside the
                        // zone triggers a 100 ms vibration, so vibrations repeat while the finger
                        // moves there.
                        if (params.x >= ((DISPLAY_WIDTH_SCRRENSHOT / 2) - 160) && params.x <= ((DISPLAY_WIDTH_SCRRENSHOT / 2) + 40) && params.y >= (DISPLAY_HEIGHT_SCRRENSHOT - 170) && params.y <= (DISPLAY_HEIGHT_SCRRENSHOT - 90 + mCloseView.getHeight() + 80)) {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                        }

                        mWindowManager.updateViewLayout(mFloatingView, params);

                        return true;
                }
                return false;
            }
        });

    }

    /**
     * A single listener instance, so onDestroy unregisters the same object that onStartCommand
     * registered.
     */
    SensorEventListener sens = new sensor();

    /**
     * Turns accelerometer readings into shake-triggered captures. Unlike the tap and notification
     * paths, there is no countdown and no resizing of the overlay.
     */
    public class sensor implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Same needToShow update as in onTouch, done on every sensor event.
            if (AdsVariable.new_appopen_screenshort.equalsIgnoreCase("11")){
                MyApplication.needToShow=true;
            } else {
                MyApplication.needToShow=false;
            }
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // Magnitude of the acceleration vector in m/s²; a phone lying still reads about
            // GRAVITY_EARTH, 9.81.
            float acc = (float) Math.sqrt(x * x + y * y + z * z);
            float acc_diff = acc - SensorManager.GRAVITY_EARTH;
            // Shake threshold: acceleration beyond gravity offset by 9
            float acc_new = 9f + acc_diff;
            // With the offset of 9, acc_new passes 12 only when the magnitude exceeds
            // GRAVITY_EARTH + 3, about 12.81 m/s². At rest acc_new is about 9.
            float limit = 12f;
            if (acc_new > limit) {
                checkshakeisonoff = sharedPreferences.getBoolean("shake_phone", false);
                if (checkshakeisonoff) {
                    // Debounce: events within 3000 ms of the last accepted shake are dropped.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < NEXT_CLICK_TIME) {
                        return;
                    }
                    // The timestamp is updated before the "checkrecordingonoff" check. A shake
                    // that is blocked because that flag is true still starts a new 3000 ms window.
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Boolean checkrecordingonoff = sharedPreferences.getBoolean("checkrecordingonoff", false);
                    if (!checkrecordingonoff) {
                        // The capture is immediate here and uses this service as the context,
                        // where the countdown paths use the application context.
                        imageViewCollapsed.setVisibility(GONE);

                        screenshotsoundval = sharedPreferences.getBoolean("ss_sound", true);

                        if (screenshotsoundval) {
                            play(ScreenShotService.this, R.raw.sound);
                        }
                        takeScreenshot(ScreenShotService.this, rescode, data, imageViewCollapsed);
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }


    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        unregisterReceiver(receiver);
        configChange = null;
        // mFloatingView is null only after the close-target drop, which has already removed both
        // views.
        if (mFloatingView != null) {
            mWindowManager.removeView(mFloatingView); // Remove view if it is added
            mWindowManager.removeView(mCloseView);
            viewAdded = false;
        }

        // The listener is registered in onStartCommand whatever the shake setting.
        mSensorManager.unregisterListener(sens);
    }

    /**
     * The service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Handles the three notification buttons. The filter in onCreate registers only these actions,
     * so one of the three branches always matches.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("STOP")) {
                Intent stopIntent = new Intent(context, ScreenShotService.class);
                // Stopping itself leads to onDestroy, which removes the overlay views. The
                // preference write that follows records that the service is off, as the
                // close-target drop does.
                stopService(stopIntent);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("ss_servicecheck", false);
                editor.apply();

            } else if (action.equals("TAKESCRRENSHOT")) {

                // Below M, broadcasts ACTION_CLOSE_SYSTEM_DIALOGS so the notification shade
                // collapses before anything else happens.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent closeDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    sendBroadcast(closeDialogs);
                }
                Toast.makeText(getApplicationContext(),"receiver....",Toast.LENGTH_SHORT).show();

                // From here on the branch repeats the tap path, except that the two delays after
                // the countdown are 1000 ms and then 1500 ms. The total is still 2.5 s after the 4
                // s countdown.
                if (sy == 0) {
                    sy = 100;
                }

                imageViewCollapsed.setVisibility(GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                } else {
                    params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                }

                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.x = 0;
                params.y = sy;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                mWindowManager.updateViewLayout(mFloatingView, params);
                textCounter.setVisibility(VISIBLE);

                new CountDownTimer(4000, 1000) {

                    public void onTick(long millisUntilFinished) {

                        textCounter.setVisibility(VISIBLE);
                        long sec = millisUntilFinished / 1000;// time
                        Log.i("TAG", "onTick: ==" + sec);

                        if (sec == 0) {
                            textCounter.setText("");
                        } else {
                            textCounter.setText("" + sec);
                        }
                    }

                    public void onFinish() {

                        textCounter.setVisibility(GONE);

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Log.i("TAG", "onFinish: =========");

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                                } else {
                                    params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
                                }

                                params.gravity = Gravity.TOP | Gravity.LEFT;
                                params.x = 0;
                                params.y = sy;
                                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                                mWindowManager.updateViewLayout(mFloatingView, params);
                                textCounter.setVisibility(GONE);

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        textCounter.setVisibility(GONE);
                                        screenshotsoundval = sharedPreferences.getBoolean("ss_sound", true);


                                        if (screenshotsoundval) {
                                            play(ScreenShotService.this, R.raw.sound);
                                        }

                                        // Same call as the tap path: application context, stored
                                        // extras, and the icon, which is still hidden.
                                        takeScreenshot(getApplicationContext(), rescode, data, imageViewCollapsed);
                                    }
                                }, 1500);
                            }
                        }, 1000);
                    }
                }.start();
            } else if (action.equals("SETTING")) {
                // Collapses the shade on old versions, then after 700 ms resets
                // HomeActivity.new_HomeAdFlag to 0 and opens MainActivity.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent closeDialogs = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                    sendBroadcast(closeDialogs);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HomeActivity.new_HomeAdFlag =0;
                        Intent i = new Intent(getApplicationContext(), MainActivity.class);
                        // Starting an activity from a service context needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                }, 700);


            }
        }
    };


    /**
     * Does nothing when no player exists, so play and the completion listener can call it without
     * checking first.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Releases any player still playing, so two capture sounds never overlap. The new player then
     * releases itself through stop when playback completes.
     */
    public void play(Context c, int rid) {
        stop();
        mMediaPlayer = MediaPlayer.create(c, rid);
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        mMediaPlayer.start();
    }


    /**
     * Builds the drop target shown while dragging. It must run after mWindowManager is set, and
     * imageViewCloseService is looked up from the inflated view that was just added.
     */
    public void createClosingWindow() {

        mCloseView = LayoutInflater.from(this).inflate(R.layout.close_floating_layout, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            closeparams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            closeparams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }

        // BOTTOM|CENTER_HORIZONTAL with zero offsets pins the target at the bottom centre. The hit
        // test in onTouch approximates that area with fixed offsets from the display constants.
        closeparams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        closeparams.x = 0;
        closeparams.y = 0;
        mWindowManager.addView(mCloseView, closeparams);
        imageViewCloseService = mCloseView.findViewById(R.id.imageViewCloseService);

    }

    /**
     * Creating a channel whose ID already exists keeps the existing channel, so calling this on
     * every onCreate is allowed.
     */
    private void createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Foreground Service Channel";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);

            mNotificationManager = (NotificationManager) this.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

}
