package com.gartelio.screenshotcapture.ADStrucher;

/**
 * Ad settings shared by every screen. AdsSplashUtils fills them from the cache and then from the
 * settings server. The starting values are the same first-launch defaults AdsSplashUtils uses:
 * "11" switches an ad unit off, and a per-screen flag of "1" shows its ad every other time.
 */
public class AdsVariable {

    //--------------------------------------- Banners ---------------------------------
    public static String new_banner_displayscreenshot = "11";
    public static String new_banner_screenrecorfrag = "11";
    public static String new_banner_screenshotfrag = "11";
    public static String new_banner_imageblur = "11";
    public static String new_banner_imagesdrow = "11";
    public static String new_banner_stickeronimg = "11";
    public static String new_banner_main = "11";
    public static String new_banner_screenshot = "11";
    public static String new_banner_screenshotedit = "11";
    public static String new_banner_videoPreview = "11";

    public static String new_ads_loading_flg = "11";

    //--------------------------------------- Per-screen flags ---------------------------------
    public static String new_RecoderAdapterAdFlagOnline = "1";
    public static String new_ViewAdapterAdFlagOnline = "1";
    public static String new_HomeAdFlagOnline = "1";
    public static String new_ImageBlurAdFlagOnline = "1";
    public static String new_ImageDrawAdFlagOnline = "1";
    public static String new_Sticker_AdapterAdFlagOnline = "1";
    public static String new_ScreenShoteditAdFlagOnline = "1";
    public static String new_TextOnImageAdFlagOnline = "1";
    public static String new_ScreenShotAdFlagOnline = "1";

    //--------------------------------------- Full-screen units ---------------------------------
    public static String new_fullscreen_preload = "11";
    public static String new_fullscreen_Splash = "11";
    public static String new_fullscreen_RecoderAdapter = "11";
    public static String new_fullscreen_ViewAdapter = "11";
    public static String new_fullscreen_home = "11";
    public static String new_fullscreen_ImageBlur = "11";
    public static String new_fullscreen_ScreenShot = "11";
    public static String new_fullscreen_ImageDraw = "11";
    public static String new_fullscreen_Sticker_Adapter = "11";
    public static String new_fullscreen_ScreenShotedit = "1";
    public static String new_fullscreen_TextOnImage = "1";

    //--------------------------------------- Native ---------------------------------
    public static String new_native_home = "11";
    public static String new_native_bg_color = "#e6fefb";
    public static String new_native_text_color_title = "#168DFB";
    public static String new_native_text_color_body = "#787676";
    public static String new_native_text_color_app_name = "#ACACAC";
    public static String new_native_button_color = "#1199E5";
    public static String new_native_button_text_color = "#ffffff";
    public static String new_native_ad_tag_bg = "#7E88FB";
    public static String new_native_ad_tag_text = "#E6FEFB";

    //--------------------------------------- App open ---------------------------------
    public static String new_appOpen = "11";
    public static String new_appOpen_on_splash = "11";
    public static String new_pubId = "11";

    // Nothing assigns the three below, so these values are the ones used.
    // Seconds the splash waits for an app-open ad before it falls back (createTimer).
    public static long new_appOpenSplashTime = 5;
    // "11" sets MyApplication.needToShow when the capture services act.
    public static String new_appopen_screenshort = "11";
    // "11" sets MyApplication.needToShow when DisplayScreenShot shares.
    public static String new_isappopen_show_wallpapervidcolle = "11";
}
