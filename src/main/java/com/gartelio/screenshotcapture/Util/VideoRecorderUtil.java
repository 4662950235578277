/*
 * Static display density, width and height, with a second set for screenshots.
 */
package com.gartelio.screenshotcapture.Util;

public class VideoRecorderUtil {
    public static int mScreenDensity,mScreenDensity_SCRRENSHOT;
    public static int DISPLAY_WIDTH, DISPLAY_WIDTH_SCRRENSHOT;
    public static int DISPLAY_HEIGHT, DISPLAY_HEIGHT_SCRRENSHOT;
}
