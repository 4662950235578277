package com.gartelio.screenshotcapture.Util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a view from a 1080 px wide design. Both sides are scaled by the screen width of the
 * context, so shapes keep their proportions: 540 x 100 on a 720 px wide screen gives 360 x 66.
 * The Linear and Relative names say which parent the view sits in; the view's own layout params
 * are changed, so its margins and rules stay.
 */
public class Utl {

    public static void SetUILinear(Context context, View view, int w, int h) {
        setUI(context, view, w, h);
    }

    public static void SetUILinearVivo(Context context, View view, int w, int h) {
        setUI(context, view, w, h);
    }

    public static void SetUIRelative(Context context, View view, int w, int h) {
        setUI(context, view, w, h);
    }

    public static void SetUIRelativeVivo(Context context, View view, int w, int h) {
        setUI(context, view, w, h);
    }

    private static void setUI(Context context, View view, int w, int h) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = screenWidth * w / 1080;
        params.height = screenWidth * h / 1080;
        view.setLayoutParams(params);
    }
}
