/*
 * Reads figures for the default display: width and height in pixels, density in dpi, and the
 * status bar height, which is found by reflection.
 */
package com.gartelio.screenshotcapture.Util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenHelper {

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics can report a size smaller than the panel because system bars may be left out;
        // getRealSize gives the full panel.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕的密度
     */
    public static int getScreenDensity(Context context)
    {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // In dots per inch, as the virtual displays take it: 440 for a 2.75 scale.
        return dm.densityDpi;
    }

    /**
     * 获取手机顶部状态栏的高度
     */
    public static int getStatusHeight(Context context) {

        // Stays -1 when any step of the reflective lookup throws.
        int statusHeight = -1;
        try {
            // Reads the static field status_bar_height of the platform's internal dimen class to
            // get a resource id. An instance is created only to pass to Field.get.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resourceId = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            // Converts the dimension resource to whole pixels for this device.
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
