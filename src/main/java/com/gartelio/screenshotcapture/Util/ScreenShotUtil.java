/*
 * Takes one screenshot through MediaProjection. takeScreenshot sends the full real display into a
 * one-frame ImageReader through a virtual display. On the first frame it stops the projection,
 * builds a bitmap on an AsyncTask, trims system-bar strips with cropTop, and saves the file under
 * the app's Screenshot folder in the format and quality taken from settings. It may then open
 * ScreenShotActivity. State is static and shared: the projection, the virtual display, the context
 * and the last saved path, plus setting fields such as imageformatetext, actionaftercapture and
 * the two bar switches, which must be filled before a capture. Stopping the projection runs
 * onStop, which releases the display and clears mediaProjection.
 */
package com.gartelio.screenshotcapture.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.ScreenShotActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

public class ScreenShotUtil {
    /**
     * Name given to the virtual display.
     */
    public final static String SCREENCAP_NAME = "screencap";
    /**
     * Reused while non-null; cleared in onStop, so the next call builds a new projection from the
     * intent data.
     */
    public static MediaProjection mediaProjection;
    static VirtualDisplay virtualDisplay;
    static WindowManager mNoActionWindowManager;
    static WindowManager.LayoutParams noactionparams;
    static View mNoActionView;
    /**
     * Set by takeScreenshot and read by cropTop on the worker thread.
     */
    public static Context mContext;
    static ImageView mImageView;
    /**
     * imageformatetext serves as the file extension in lower case and as a CompressFormat constant
     * name in upper case, so "png" gives ".png" and PNG.
     */
    public static String actionaftercapture, imageformatetext;

    /**
     * Overwritten from preferences on every save.
     */
    public static int imagequailty;
    public static String floatSize;
    static public SharedPreferences sharedPreferences;
    /**
     * navigationbarheight is the strip width or height that cropTop removes.
     */
    public static int statusbarheight, navigationbarheight;
    /**
     * pathofscreenshot is the folder; finapathofscrrenshot is the full path of the latest saved
     * file.
     */
    public static String pathofscreenshot, finapathofscrrenshot;
    /**
     * These are unboxed in cropTop; a null there throws inside its try, and the bitmap comes back
     * uncropped.
     */
    public static Boolean statusbaronoff,naviagtiononoff;

    /**
     * A return of true means only that capture has started; the file is written later on a worker
     * thread. It returns false when data is null or no projection could be obtained.
     */
    public static boolean takeScreenshot(Context context, int resultCode, Intent data, ImageView imgview) {
        mContext = context;
        sharedPreferences = context.getSharedPreferences("ScrrenRecoding", Context.MODE_PRIVATE);
        SharedPreferences.Editor sEdit = sharedPreferences.edit();
        // Written on every call, before the data check; apply saves in the background.
        sEdit.putBoolean("activity_on_off", false);
        sEdit.apply();
        if (data == null) {
            Toast.makeText(context, "data null....", Toast.LENGTH_SHORT).show();
            return false;
        }else {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mediaProjection == null) {
                mediaProjection = mediaProjectionManager.getMediaProjection(Activity.RESULT_OK, data);
            }
            if (mediaProjection == null) {
                return false;
            }
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int density = metrics.densityDpi;
            mNoActionWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = mNoActionWindowManager.getDefaultDisplay();
            Point outPoint = new Point();
            // getRealSize includes the system bars, so the frame covers the whole screen and
            // cropTop trims the bars afterwards.
            display.getRealSize(outPoint);
            int width = outPoint.x;
            int height = outPoint.y;
            // Holds one image at most, which is enough because only the first frame is used.
            final ImageReader imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);

            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    Log.d("AppLog", "onImageAvailable");
                    // Stopping here keeps the capture to one frame and runs onStop, which releases
                    // the virtual display.
                    if (mediaProjection != null) {
                        mediaProjection.stop();
                    }

                    // The pixel copy and file write run on a background thread; onPostExecute runs
                    // on the main thread.
                    new AsyncTask<Void, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Void... voids) {
                            Image image = null;
                            Bitmap bitmap = null;
                            try {
                                image = reader.acquireLatestImage();
                                if (image != null) {
                                    //phone speicification information
                                    Image.Plane[] planes = image.getPlanes();
                                    ByteBuffer buffer = planes[0].getBuffer();
                                    int pixelStride = planes[0].getPixelStride();
                                    int rowStride = planes[0].getRowStride();
                                    // Rows can be wider than the image. Example: width 1080,
                                    // pixelStride 4, rowStride 4352 gives 4352 - 4320 = 32 bytes,
                                    // so the padded bitmap is 1080 + 8 = 1088 pixels wide.
                                    int rowPadding = rowStride - pixelStride * width;

                                    //bitmap information
                                    Bitmap paddedBitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                                    // The copy needs the bitmap to span the whole buffer, which is
                                    // why it is as wide as the padded rows.
                                    paddedBitmap.copyPixelsFromBuffer(buffer);
                                    Bitmap croppedBitmap = cropTop(paddedBitmap);
                                    int widthofscrn = croppedBitmap.getWidth();
                                    int widtoutput = 0;
                                    int heightofscrn = croppedBitmap.getHeight();
                                    int heightoutput = 0;
                                    // Clamps to the real display size so padding columns are
                                    // dropped: a 1088-wide portrait crop becomes 1080.
                                    if (widthofscrn < width) {
                                        widtoutput = widthofscrn;
                                    } else {
                                        widtoutput = width;
                                    }

                                    if (heightofscrn < height) {
                                        heightoutput = heightofscrn;
                                    } else {
                                        heightoutput = height;
                                    }

                                    // Taking the area from (0,0) keeps the left part and drops the
                                    // padding on the right.
                                    bitmap = Bitmap.createBitmap(croppedBitmap, 0, 0, widtoutput, heightoutput);

                                    // Uses the same version split as the folder helpers, so
                                    // screenshots land in the folder that ReadExternalStorage
                                    // lists.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        pathofscreenshot = createFolder(context.getResources().getString(R.string.app_name) + "/" + "Screenshot");
                                    } else {
                                        pathofscreenshot = createFolderBelow10(context.getResources().getString(R.string.app_name) + "/" + "Screenshot");
                                    }
                                    // The name is unique per millisecond. The extension and the
                                    // encoding both come from imageformatetext.
                                    finapathofscrrenshot = pathofscreenshot + "/" + "Screenshot__" + System.currentTimeMillis() + "." + imageformatetext.toLowerCase();
                                    // The stream is closed even when compress throws.
                                    try (FileOutputStream fos = new FileOutputStream(finapathofscrrenshot)) {
                                        // Defaults to 100 when the setting is absent. Quality runs
                                        // from 0 to 100.
                                        imagequailty = sharedPreferences.getInt("imagequality", 100);
                                        Log.i("TAG", "doInBackground: quality========" + imagequailty);
                                        // valueOf needs an exact CompressFormat name; any other
                                        // text throws, the catch below handles it, and null is
                                        // returned.
                                        bitmap.compress(Bitmap.CompressFormat.valueOf(imageformatetext.toUpperCase()), imagequailty, fos);
                                    }
                                    return bitmap;
                                }
                            } catch (Exception e) {
                                // A bitmap made before the failure is recycled so its pixels are
                                // freed.
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                                e.printStackTrace();
                            } finally {
                                // The image and the reader are done with on every path.
                                if (image != null) {
                                    image.close();
                                }
                                // The reader is used for one frame, so it is closed on every path.
                                reader.close();
                            }
                            // Reached when no image was ready or a step threw.
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            super.onPostExecute(bitmap);
                            if (bitmap != null) {
                                // The result is kept in the static HelperResizer.mAssistantBitmap
                                // for other screens.
                                HelperResizer.mAssistantBitmap = bitmap;
                                // matches needs the whole value to equal "Open Option", and
                                // actionaftercapture must be non-null here. FLAG_ACTIVITY_NEW_TASK
                                // lets a context that is not an Activity start the screen.
                                if (finapathofscrrenshot != null && actionaftercapture.matches("Open Option")) {
                                    if (finapathofscrrenshot != null) {
                                        if (!finapathofscrrenshot.isEmpty()) {
                                            imgview.setVisibility(View.VISIBLE);
                                            Intent launchIntent = new Intent(context, ScreenShotActivity.class);
                                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(launchIntent);
                                        }
                                    }
                                }
                            }
                        }
                    }.execute();
                }
            }, null);

            // Runs when the projection stops, including the stop on the first frame. It frees the
            // virtual display, drops the shared projection and detaches the frame listener, so no
            // further frames are handled.
            mediaProjection.registerCallback(new MediaProjection.Callback() {
                @Override
                public void onStop() {
                    super.onStop();
                    if (virtualDisplay != null) {
                        virtualDisplay.release();
                    }

                    if (mediaProjection != null) {
                        mediaProjection.unregisterCallback(this);
                        mediaProjection.stop();
                        mediaProjection = null;
                    }
                    imageReader.setOnImageAvailableListener(null, null);
                }
            }, null);
            // From Android 14 the callback above must be registered before the capture starts.
            virtualDisplay = mediaProjection.createVirtualDisplay(SCREENCAP_NAME,
                    width, height, density, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY | DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                    imageReader.getSurface(), null, null);
            // The virtual display now feeds the reader, and the first frame triggers the listener
            // above.
            return true;
        }
    }

    /**
     * Removes the status bar from the top when statusbaronoff is on, and removes the navigation
     * bar from the right in landscape or the bottom in portrait when naviagtiononoff is on.
     * Example: portrait 1080x2400 with offset 63 and nav_h 126, both on, keeps rows 63 to 2273,
     * which is 2211 rows. Landscape 2400x1080 with both on keeps 2274x1017.
     */
    public static Bitmap cropTop(Bitmap capturedBitmap) {
        try {
            // The top strip is HelperResizer's status-bar height, not the statusbarheight field.
            int offset = HelperResizer.getStatusBarHeight(mContext);
            int nav_h = navigationbarheight;

            new HelperResizer.AppPreferences(mContext);
            int width = capturedBitmap.getWidth();
            int height = capturedBitmap.getHeight();
            if (statusbaronoff && naviagtiononoff) {
                if (width > height) {
                    return Bitmap.createBitmap(capturedBitmap, 0, offset, width - nav_h, height - offset);
                } else {
                    return Bitmap.createBitmap(capturedBitmap, 0, offset, width, height - (nav_h + offset));
                }
            } else if (statusbaronoff) {
                return Bitmap.createBitmap(capturedBitmap, 0, offset, width, height - offset);
            } else if (naviagtiononoff) {
                if (width > height) {
                    return Bitmap.createBitmap(capturedBitmap, 0, 0, width - nav_h, height);
                } else {
                    return Bitmap.createBitmap(capturedBitmap, 0, 0, width, height - nav_h);
                }
            } else {
                return capturedBitmap;
            }
        } catch (Exception e) {
            // Any failure, such as a null switch or an out-of-range size, is logged and the bitmap
            // is returned uncropped.
            HelperResizer.showLog(e.toString());
        }
        return capturedBitmap;
    }

    /**
     * Used below Android 10: creates <external root>/<folderName> with its parents and returns its
     * absolute path even if creation fails.
     */
    public static String createFolderBelow10(String folderName) {
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /**
     * Used from Android 10: resolves the folder under the public Pictures directory; File
     * collapses the doubled slash.
     */
    public static String createFolder(String folderName) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + File.separator + "/" + folderName).toString();
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();

        }
        return folder.getAbsolutePath();
    }

    /**
     * Adds a full-screen, non-focusable, translucent overlay that shows the image at url. Adding
     * it needs the draw-over-other-apps permission.
     */
    public static void createnoactionwindow(Context context,String url) {

        mNoActionView = LayoutInflater.from(context).inflate(R.layout.no_action_layout, null);

        // From Android O, apps must use TYPE_APPLICATION_OVERLAY; TYPE_SYSTEM_ALERT is used on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            noactionparams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        } else {
            noactionparams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        }

        noactionparams.gravity = Gravity.CENTER;
        mNoActionWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mImageView = mNoActionView.findViewById(R.id.main_close_view);
        // Glide loads the image in the background and sets it on the view when it is ready.
        Glide.with(context).load(url).into(mImageView);
        mNoActionWindowManager.addView(mNoActionView, noactionparams);
    }
}
