package com.gartelio.screenshotcapture.Util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Sizes views from a 1080 px wide design and holds the values the editing screens hand to each
 * other. All members are static; width and height are the screen size from getheightandwidth.
 */
public class HelperResizer {
    public static int width, height;
    /**
     * Design width the sizes are given in. Every caller sets 1080 through setHeight.
     */
    private static int base = 1080;

    public static TextView mTextView;
    public static Bitmap mBitmap;
    public static Uri mUri;
    public static String Image_Path;
    public static Bitmap mAssistantBitmap;

    /**
     * Stores the screen size in px in width and height.
     */
    public static void getheightandwidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    public static void FS(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Sets the design width the other sizes are measured against.
     */
    public static void setHeight(int designWidth) {
        base = designWidth;
    }

    /**
     * Sets only the view's height, scaled from the design by the screen width of context.
     */
    public static void setHeight(Context context, View view, int h) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = screenWidth * h / base;
        view.setLayoutParams(params);
    }

    /**
     * With design true, w and h are design px and are scaled to the screen width; otherwise they
     * are used as px. For example, 540 on a 720 px wide screen gives 360.
     */
    public static void setSize(View view, int w, int h, boolean design) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = design ? w(w) : w;
        params.height = design ? w(h) : h;
        view.setLayoutParams(params);
    }

    /**
     * Margins in design px when design is true, in px otherwise.
     */
    public static void setMargin(View view, int l, int t, int r, int b, boolean design) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (design) {
            params.setMargins(w(l), w(t), w(r), w(b));
        } else {
            params.setMargins(l, t, r, b);
        }
        view.setLayoutParams(params);
    }

    /**
     * Design px to screen px: width * v / 1080, truncated.
     */
    public static int w(int v) {
        return width * v / base;
    }

    /**
     * Centres a view inside its RelativeLayout parent.
     */
    public static void setCenter(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(params);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void Toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the text holds at least one character other than white space.
     */
    public static boolean hasChar(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /**
     * File names under assets/folder, in the order the asset manager lists them; empty when the
     * folder cannot be read.
     */
    public static ArrayList<String> setList(Context context, String folder) {
        ArrayList<String> list = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            if (names != null) {
                list.addAll(Arrays.asList(names));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static Typeface getTypeface(Context context, String path) {
        return Typeface.createFromAsset(context.getAssets(), path);
    }

    public static int getColor(Context context, int color) {
        return ContextCompat.getColor(context, color);
    }

    /**
     * Builds a progress dialog with the message; the caller shows it.
     */
    public static ProgressDialog setPD(Context context, String msg, boolean cancelable) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage(msg);
        pd.setCancelable(cancelable);
        return pd;
    }

    /**
     * The platform's status_bar_height in px; 0 when the dimen is missing.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static void showLog(String msg) {
        Log.e("HelperResizer", msg);
    }

    /**
     * Opens the app's settings store, ScrrenRecoding.
     */
    public static class AppPreferences {
        SharedPreferences sharedPreferences;

        public AppPreferences(Context context) {
            sharedPreferences = context.getSharedPreferences("ScrrenRecoding", Context.MODE_PRIVATE);
        }
    }
}
