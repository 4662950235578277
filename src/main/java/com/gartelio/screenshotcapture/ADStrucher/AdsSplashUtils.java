/*
 * Runs a splash screen's startup chain: it loads cached ad settings from SharedPreferences into
 * static fields, refreshes them from a server text response, gathers UMP consent, initializes the
 * Mobile Ads SDK, and then shows either an app-open ad inside a countdown window or a splash
 * interstitial before handing control back through SplashInterface. Constructing the object starts
 * the chain. Each stage calls the next from its callback, in this order: getOnlineIds, next,
 * initializeMobileAdsSdk, goToMain, then createTimer or the interstitial, and finally
 * nextactivity. Settings live in AdsVariable and in static fields of several screens and adapters,
 * so those screens see whatever the last fetch or the cached copy supplied. A failed request, an
 * offline device, a consent error or an SDK init exception each moves on to the following stage
 * rather than stopping the splash.
 */
package com.gartelio.screenshotcapture.ADStrucher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.gartelio.screenshotcapture.Adapter.ScreenRecoderAdapter;
import com.gartelio.screenshotcapture.Adapter.ViewAdapter;
import com.gartelio.screenshotcapture.HomeActivity;
import com.gartelio.screenshotcapture.ImageEditing.ImageBlurActivity;
import com.gartelio.screenshotcapture.ImageEditing.ImageDrawActivity;
import com.gartelio.screenshotcapture.ImageEditing.Sticker_Adapter;
import com.gartelio.screenshotcapture.ImageEditing.TextOnImageActivity2;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.ScreenShotActivity;
import com.gartelio.screenshotcapture.ScreenshotEditActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One instance drives one splash run. It keeps the Activity for the whole chain, including the
 * callbacks that arrive after the HTTP, consent and SDK work has finished on other turns of the
 * event loop.
 */
public class AdsSplashUtils {

    /**
     * Host of the whole chain. It is the Context for preferences, connectivity, consent and SDK
     * init, and the target of runOnUiThread. Its Application is cast to MyApplication for app-open
     * ads.
     */
    Activity activity;
    /**
     * URL fetched once per construction. A malformed value makes Request.Builder.url throw, and
     * the surrounding catch then calls next directly.
     */
    String serverLink;
    /**
     * Receives callNativePreload once goToMain finds a network. It also receives nextActivity at
     * the end of each path that reaches nextactivity.
     */
    SplashInterface splashInterface;
    /**
     * Preferences file named after the app_name string resource. The same editor is used for the
     * cached read and for the write-back in onResponse.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor myEdit;
    /**
     * Shows the splash interstitial from goToMain and from the countdown timer.
     */
    AdsLoadUtil adsLoadUtil;

    /**
     * Set in next before the consent request is made, so the form callback can read canRequestAds
     * from it.
     */
    private ConsentInformation consentInformation;
    /**
     * Whole seconds left in the countdown, rounded up by one. It is compared only inside onTick
     * and is reset to 0 in goToMain and onFinish.
     */
    private long secondsRemaining;

    /**
     * Starting the fetch here means creating the object is enough to run the whole splash chain.
     * The later stages call back into splashInterface on the UI thread after the constructor has
     * returned.
     */
    public AdsSplashUtils(Activity activity, String serverLink, SplashInterface splashInterface) {
        this.activity = activity;
        this.serverLink = serverLink;
        this.splashInterface = splashInterface;

        // Created before getOnlineIds because later stages of the chain use it to show the splash
        // interstitial.
        adsLoadUtil = new AdsLoadUtil(activity);

        getOnlineIds();

    }

    /**
     * The cached values are loaded first, so the statics already hold usable settings when the
     * request fails, returns an error, or is skipped because the device is offline. A successful
     * response then overwrites only the keys it names and saves the merged set.
     */
    public void getOnlineIds() {
        //-----------------------------------------------------------------Get and Set all Ads and applications ids -------------------------------------
        sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        // Before any fetch has succeeded, each key falls back to the literal default given here.
        // Most settings default to "11". The per-screen online flags and two of the fullscreen
        // keys default to "1". The native ad colors default to a '#'-prefixed hex string.
        AdsVariable.new_banner_displayscreenshot = sharedPreferences.getString("new_banner_displayscreenshot", "11");
        AdsVariable.new_banner_screenrecorfrag = sharedPreferences.getString("new_banner_screenrecorfrag", "11");
        AdsVariable.new_banner_screenshotfrag = sharedPreferences.getString("new_banner_screenshotfrag", "11");
        AdsVariable.new_banner_imageblur = sharedPreferences.getString("new_banner_imageblur", "11");
        AdsVariable.new_banner_imagesdrow = sharedPreferences.getString("new_banner_imagesdrow", "11");
        AdsVariable.new_banner_stickeronimg = sharedPreferences.getString("new_banner_stickeronimg", "11");
        AdsVariable.new_banner_main = sharedPreferences.getString("new_banner_main", "11");
        AdsVariable.new_banner_screenshot = sharedPreferences.getString("new_banner_screenshot", "11");
        AdsVariable.new_banner_screenshotedit = sharedPreferences.getString("new_banner_screenshotedit", "11");
        AdsVariable.new_banner_videoPreview = sharedPreferences.getString("new_banner_videoPreview", "11");
        AdsVariable.new_ads_loading_flg = sharedPreferences.getString("new_ads_loading_flg", "11");
        // The chained assignment stores the same cached string in the owning screen's static field
        // and in AdsVariable, so both start out equal.
        ScreenRecoderAdapter.new_RecoderAdapterAdFlagOnline = AdsVariable.new_RecoderAdapterAdFlagOnline = sharedPreferences.getString("new_RecoderAdapterAdFlagOnline", "1");
        ViewAdapter.new_ViewAdapterAdFlagOnline = AdsVariable.new_ViewAdapterAdFlagOnline = sharedPreferences.getString("new_ViewAdapterAdFlagOnline", "1");
        HomeActivity.new_HomeAdFlagOnline = AdsVariable.new_HomeAdFlagOnline = sharedPreferences.getString("new_HomeAdFlagOnline", "1");
        ImageBlurActivity.new_ImageBlurAdFlagOnline = AdsVariable.new_ImageBlurAdFlagOnline = sharedPreferences.getString("new_ImageBlurAdFlagOnline", "1");
        ImageDrawActivity.new_ImageDrawAdFlagOnline = AdsVariable.new_ImageDrawAdFlagOnline = sharedPreferences.getString("new_ImageDrawAdFlagOnline", "1");
        Sticker_Adapter.new_Sticker_AdapterAdFlagOnline = AdsVariable.new_Sticker_AdapterAdFlagOnline = sharedPreferences.getString("new_Sticker_AdapterAdFlagOnline", "1");
        ScreenshotEditActivity.new_ScreenShoteditAdFlagOnline = AdsVariable.new_ScreenShoteditAdFlagOnline = sharedPreferences.getString("new_ScreenShoteditAdFlagOnline", "1");
        TextOnImageActivity2.new_TextOnImageAdFlagOnline = AdsVariable.new_TextOnImageAdFlagOnline = sharedPreferences.getString("new_TextOnImageAdFlagOnline", "1");
        ScreenShotActivity.new_ScreenShotAdFlagOnline = AdsVariable.new_ScreenShotAdFlagOnline = sharedPreferences.getString("new_ScreenShotAdFlagOnline", "1");
        AdsVariable.new_fullscreen_preload = sharedPreferences.getString("new_fullscreen_preload", "11");
        AdsVariable.new_fullscreen_Splash = sharedPreferences.getString("new_fullscreen_Splash", "11");
        AdsVariable.new_fullscreen_RecoderAdapter = sharedPreferences.getString("new_fullscreen_RecoderAdapter", "11");
        AdsVariable.new_fullscreen_ViewAdapter = sharedPreferences.getString("new_fullscreen_ViewAdapter", "11");
        AdsVariable.new_fullscreen_home = sharedPreferences.getString("new_fullscreen_home", "11");
        AdsVariable.new_fullscreen_ImageBlur = sharedPreferences.getString("new_fullscreen_ImageBlur", "11");
        AdsVariable.new_fullscreen_ScreenShot = sharedPreferences.getString("new_fullscreen_ScreenShot", "11");
        AdsVariable.new_fullscreen_ImageDraw = sharedPreferences.getString("new_fullscreen_ImageDraw", "11");
        AdsVariable.new_fullscreen_Sticker_Adapter = sharedPreferences.getString("new_fullscreen_Sticker_Adapter", "11");
        // These two fullscreen keys default to "1" rather than "11", unlike the other fullscreen
        // keys.
        AdsVariable.new_fullscreen_ScreenShotedit = sharedPreferences.getString("new_fullscreen_ScreenShotedit", "1");
        AdsVariable.new_fullscreen_TextOnImage = sharedPreferences.getString("new_fullscreen_TextOnImage", "1");
        AdsVariable.new_native_home = sharedPreferences.getString("new_native_home", "11");
        // The color defaults already carry '#', which is the same form the parser stores, so a
        // cached color and a default color are read back alike.
        AdsVariable.new_native_bg_color = sharedPreferences.getString("new_native_bg_color", "#e6fefb");
        AdsVariable.new_native_text_color_title = sharedPreferences.getString("new_native_text_color_title", "#168DFB");
        AdsVariable.new_native_text_color_body = sharedPreferences.getString("new_native_text_color_body", "#787676");
        AdsVariable.new_native_text_color_app_name = sharedPreferences.getString("new_native_text_color_app_name", "#ACACAC");
        AdsVariable.new_native_button_color = sharedPreferences.getString("new_native_button_color", "#1199E5");
        AdsVariable.new_native_button_text_color = sharedPreferences.getString("new_native_button_text_color", "#ffffff");
        AdsVariable.new_native_ad_tag_bg = sharedPreferences.getString("new_native_ad_tag_bg", "#7E88FB");
        AdsVariable.new_native_ad_tag_text = sharedPreferences.getString("new_native_ad_tag_text", "#E6FEFB");
        AdsVariable.new_appOpen = sharedPreferences.getString("new_appOpen", "11");
        AdsVariable.new_appOpen_on_splash = sharedPreferences.getString("new_appOpen_on_splash", "11");
        AdsVariable.new_pubId = sharedPreferences.getString("new_pubId", "11");


        //-----------------------------------------------------------------Get and Set all Ads and applications ids end ---------------------------------
        if (isNetworkAvailable()) {

            try {
                // A new client is built for each call to this method.
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(this.serverLink)
                        .build();
                // The request runs asynchronously, and both callbacks arrive on an OkHttp worker
                // thread. Each callback therefore posts next to the UI thread instead of calling
                // it in place.
                client.newCall(request).enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Covers connection errors and timeouts. The statics keep the cached
                        // values loaded above, and nothing is written to preferences.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("TAG", "run: 123 onFailure");
                                next();
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // A non-success status skips parsing and saving and goes on to consent and
                        // SDK init on the UI thread, as a failure does. The statics keep their
                        // cached values.
                        if (!response.isSuccessful()) {
                            Log.d("TAG", "run: 123 !response.isSuccessful()");
                            // The body is never read on this path, so the response is closed here
                            // to release the connection.
                            response.close();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    next();
                                }
                            });
                            return;
                        }

                        // The headers are only printed to standard output; they play no part in
                        // parsing.
                        Headers responseHeaders = response.headers();
                        for (int i = 0; i < responseHeaders.size(); i++) {
                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        }


                        // Reads the whole body as one string, which consumes the body.
                        String alldata = response.body().string();

                        // Response format: key$value entries separated by '#'
                        String fdata = alldata.trim();
                        // Example: "#new_banner_main$abc#new_native_bg_color$fff" splits into "",
                        // "new_banner_main$abc" and "new_native_bg_color$fff". The first entry is
                        // skipped, the second sets new_banner_main to "abc", and the third sets
                        // the background color to "#fff".
                        String[] entries = fdata.trim().split("#");
                        for (String data : entries) {
                            // The key is the text before the first '$'. Unknown keys, and empty
                            // entries such as one produced by a leading '#', match no case and are
                            // ignored. An entry with no value keeps the cached one. If a key
                            // appears twice, the later entry wins.
                            if (data.split("\\$").length < 2) {
                                // String.split drops trailing empty parts, so "key$" yields one
                                // part and lands here, while "$value" yields two parts with an
                                // empty key that matches no case.
                                continue;
                            }
                            // Only the text between the first and second '$' becomes the value.
                            // For "new_appOpen$ x $y" the key is "new_appOpen" and the value is
                            // "x", because the key and the value are each trimmed.
                            switch (data.split("\\$")[0].trim()) {

                                //--------------------------------------- Banner News ---------------------------------
                                //Display Screen Shot
                                case "new_banner_displayscreenshot":
                                    // Each banner case stores the trimmed value in AdsVariable
                                    // only. It reaches preferences in the write-back after the
                                    // loop.
                                    AdsVariable.new_banner_displayscreenshot = data.split("\\$")[1].trim();
                                    break;

                                //Screen Recoder Fragment Banner Ads
                                case "new_banner_screenrecorfrag":
                                    AdsVariable.new_banner_screenrecorfrag = data.split("\\$")[1].trim();
                                    break;

                                //Screen Shot Fragment Banner Ads
                                case "new_banner_screenshotfrag":
                                    AdsVariable.new_banner_screenshotfrag = data.split("\\$")[1].trim();
                                    break;

                                //Image Blur Activity  Banner Ads
                                case "new_banner_imageblur":
                                    AdsVariable.new_banner_imageblur = data.split("\\$")[1].trim();
                                    break;

                                //Images Draw Activity Banner Ads
                                case "new_banner_imagesdrow":
                                    AdsVariable.new_banner_imagesdrow = data.split("\\$")[1].trim();
                                    break;

                                //Sticker On Image Banner Ads
                                case "new_banner_stickeronimg":
                                    AdsVariable.new_banner_stickeronimg = data.split("\\$")[1].trim();
                                    break;

                                //Main Banner Ads
                                case "new_banner_main":
                                    AdsVariable.new_banner_main = data.split("\\$")[1].trim();
                                    break;

                                //Screenshot load to Edit Activity Banner Ads
                                case "new_banner_screenshot":
                                    AdsVariable.new_banner_screenshot = data.split("\\$")[1].trim();
                                    break;

                                //Edit Images Activity Banner Ads
                                case "new_banner_screenshotedit":
                                    AdsVariable.new_banner_screenshotedit = data.split("\\$")[1].trim();
                                    break;

                                //Video Preview Banner Ads
                                case "new_banner_videoPreview":
                                    AdsVariable.new_banner_videoPreview = data.split("\\$")[1].trim();
                                    break;

                                //--------------------------------------- Banner News End ---------------------------------


                                case "new_ads_loading_flg":
                                    // This setting is stored as given; no screen field mirrors it
                                    // here.
                                    AdsVariable.new_ads_loading_flg = data.split("\\$")[1].trim();
                                    break;
                                case "new_RecoderAdapterAdFlagOnline":
                                    // These flags go into the owning screen's static field and
                                    // into AdsVariable, which is saved below.
                                    ScreenRecoderAdapter.new_RecoderAdapterAdFlagOnline = AdsVariable.new_RecoderAdapterAdFlagOnline = data.split("\\$")[1].trim();
                                    break;
                                case "new_ViewAdapterAdFlagOnline":
                                    ViewAdapter.new_ViewAdapterAdFlagOnline = AdsVariable.new_ViewAdapterAdFlagOnline = data.split("\\$")[1].trim();
                                    break;
                                case "new_HomeAdFlagOnline":
                                    HomeActivity.new_HomeAdFlagOnline = AdsVariable.new_HomeAdFlagOnline = data.split("\\$")[1].trim();
                                    break;
                                case "new_ImageBlurAdFlagOnline":
                                    ImageBlurActivity.new_ImageBlurAdFlagOnline = AdsVariable.new_ImageBlurAdFlagOnline = data.split("\\$")[1].trim();
                                    break;
                                case "new_ImageDrawAdFlagOnline":
                                    ImageDrawActivity.new_ImageDrawAdFlagOnline = AdsVariable.new_ImageDrawAdFlagOnline = data.split("\\$")[1].trim();
                                    break;
                                case "new_Sticker_AdapterAdFlagOnline":
                                    Sticker_Adapter.new_Sticker_AdapterAdFlagOnline = AdsVariable.new_Sticker_AdapterAdFlagOnline = data.split("\\$")[1].trim();
                                    break;
                                case "new_ScreenShoteditAdFlagOnline":
                                    ScreenshotEditActivity.new_ScreenShoteditAdFlagOnline = AdsVariable.new_ScreenShoteditAdFlagOnline = data.split("\\$")[1].trim();
                                    break;
                                case "new_TextOnImageAdFlagOnline":
                                    TextOnImageActivity2.new_TextOnImageAdFlagOnline = AdsVariable.new_TextOnImageAdFlagOnline = data.split("\\$")[1].trim();
                                    break;
                                case "new_ScreenShotAdFlagOnline":
                                    ScreenShotActivity.new_ScreenShotAdFlagOnline = AdsVariable.new_ScreenShotAdFlagOnline = data.split("\\$")[1].trim();
                                    break;
                                // The fullscreen values are stored as sent. new_fullscreen_Splash
                                // is the value passed to the splash interstitial in goToMain and
                                // the timer, and new_fullscreen_preload is the value passed to the
                                // interstitial preload in the timer.
                                case "new_fullscreen_preload":
                                    AdsVariable.new_fullscreen_preload = data.split("\\$")[1].trim();
                                    break;
                                case "new_fullscreen_Splash":
                                    AdsVariable.new_fullscreen_Splash = data.split("\\$")[1].trim();
                                    break;
                                case "new_fullscreen_RecoderAdapter":
                                    AdsVariable.new_fullscreen_RecoderAdapter = data.split("\\$")[1].trim();
                                    break;
                                case "new_fullscreen_ViewAdapter":
                                    AdsVariable.new_fullscreen_ViewAdapter = data.split("\\$")[1].trim();
                                    break;
                                case "new_fullscreen_home":
                                    AdsVariable.new_fullscreen_home = data.split("\\$")[1].trim();
                                    break;
                                case "new_fullscreen_ImageBlur":
                                    AdsVariable.new_fullscreen_ImageBlur = data.split("\\$")[1].trim();
                                    break;
                                case "new_fullscreen_ScreenShot":
                                    AdsVariable.new_fullscreen_ScreenShot = data.split("\\$")[1].trim();
                                    break;
                                case "new_fullscreen_ImageDraw":
                                    AdsVariable.new_fullscreen_ImageDraw = data.split("\\$")[1].trim();
                                    break;
                                case "new_fullscreen_Sticker_Adapter":
                                    AdsVariable.new_fullscreen_Sticker_Adapter = data.split("\\$")[1].trim();
                                    break;
                                case "new_fullscreen_ScreenShotedit":
                                    AdsVariable.new_fullscreen_ScreenShotedit = data.split("\\$")[1].trim();
                                    break;
                                case "new_fullscreen_TextOnImage":
                                    AdsVariable.new_fullscreen_TextOnImage = data.split("\\$")[1].trim();
                                    break;
                                case "new_native_home":
                                    AdsVariable.new_native_home = data.split("\\$")[1].trim();
                                    break;
                                case "new_native_bg_color":
                                    // The '#' is added here because '#' separates the entries and
                                    // so can never appear inside a value.
                                    // "new_native_bg_color$e6fefb" is stored as "#e6fefb",
                                    // matching the form of the cached defaults.
                                    AdsVariable.new_native_bg_color = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "new_native_text_color_title":
                                    AdsVariable.new_native_text_color_title = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "new_native_text_color_body":
                                    AdsVariable.new_native_text_color_body = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "new_native_text_color_app_name":
                                    AdsVariable.new_native_text_color_app_name = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "new_native_button_color":
                                    AdsVariable.new_native_button_color = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "new_native_button_text_color":
                                    AdsVariable.new_native_button_text_color = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "new_native_ad_tag_bg":
                                    AdsVariable.new_native_ad_tag_bg = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "new_native_ad_tag_text":
                                    AdsVariable.new_native_ad_tag_text = "#" + data.split("\\$")[1].trim();
                                    break;
                                case "new_appOpen":
                                    AdsVariable.new_appOpen = data.split("\\$")[1].trim();
                                    break;
                                case "new_appOpen_on_splash":
                                    // goToMain compares this value, ignoring case, against "11".
                                    // Any other value, such as "12", makes it start the app-open
                                    // countdown instead of the splash interstitial.
                                    AdsVariable.new_appOpen_on_splash = data.split("\\$")[1].trim();
                                    break;
                                case "new_pubId":
                                    // Stored and saved like the other settings; this class does
                                    // not read it further.
                                    AdsVariable.new_pubId = data.split("\\$")[1].trim();
                                    break;

                            }


                        }


                        // The same 43 keys read at the start are written back, including those the
                        // response did not mention. A partial response therefore keeps the cached
                        // values for the missing keys.
                        myEdit.putString("new_banner_displayscreenshot", AdsVariable.new_banner_displayscreenshot);
                        myEdit.putString("new_banner_screenshotfrag", AdsVariable.new_banner_screenshotfrag);
                        myEdit.putString("new_banner_screenrecorfrag", AdsVariable.new_banner_screenrecorfrag);
                        myEdit.putString("new_banner_imageblur", AdsVariable.new_banner_imageblur);
                        myEdit.putString("new_banner_imagesdrow", AdsVariable.new_banner_imagesdrow);
                        myEdit.putString("new_banner_stickeronimg", AdsVariable.new_banner_stickeronimg);
                        myEdit.putString("new_banner_main", AdsVariable.new_banner_main);
                        myEdit.putString("new_banner_screenshot", AdsVariable.new_banner_screenshot);
                        myEdit.putString("new_banner_screenshotedit", AdsVariable.new_banner_screenshotedit);
                        myEdit.putString("new_banner_videoPreview", AdsVariable.new_banner_videoPreview);

                        myEdit.putString("new_ads_loading_flg", AdsVariable.new_ads_loading_flg);
                        myEdit.putString("new_RecoderAdapterAdFlagOnline", AdsVariable.new_RecoderAdapterAdFlagOnline);
                        myEdit.putString("new_ViewAdapterAdFlagOnline", AdsVariable.new_ViewAdapterAdFlagOnline);
                        myEdit.putString("new_HomeAdFlagOnline", AdsVariable.new_HomeAdFlagOnline);
                        myEdit.putString("new_ImageBlurAdFlagOnline", AdsVariable.new_ImageBlurAdFlagOnline);
                        myEdit.putString("new_ImageDrawAdFlagOnline", AdsVariable.new_ImageDrawAdFlagOnline);


                        // The order of these puts does not matter, because nothing is written
                        // until commit.
                        myEdit.putString("new_fullscreen_Sticker_Adapter", AdsVariable.new_fullscreen_Sticker_Adapter);
                        myEdit.putString("new_Sticker_AdapterAdFlagOnline", AdsVariable.new_Sticker_AdapterAdFlagOnline);

                        myEdit.putString("new_fullscreen_preload", AdsVariable.new_fullscreen_preload);
                        myEdit.putString("new_fullscreen_Splash", AdsVariable.new_fullscreen_Splash);
                        myEdit.putString("new_fullscreen_RecoderAdapter", AdsVariable.new_fullscreen_RecoderAdapter);
                        myEdit.putString("new_fullscreen_ViewAdapter", AdsVariable.new_fullscreen_ViewAdapter);
                        myEdit.putString("new_fullscreen_home", AdsVariable.new_fullscreen_home);
                        myEdit.putString("new_fullscreen_ImageBlur", AdsVariable.new_fullscreen_ImageBlur);
                        myEdit.putString("new_fullscreen_ScreenShot", AdsVariable.new_fullscreen_ScreenShot);
                        myEdit.putString("new_fullscreen_ImageDraw", AdsVariable.new_fullscreen_ImageDraw);

                        myEdit.putString("new_ScreenShoteditAdFlagOnline", AdsVariable.new_ScreenShoteditAdFlagOnline);
                        myEdit.putString("new_TextOnImageAdFlagOnline", AdsVariable.new_TextOnImageAdFlagOnline);
                        myEdit.putString("new_ScreenShotAdFlagOnline", AdsVariable.new_ScreenShotAdFlagOnline);

                        myEdit.putString("new_fullscreen_ScreenShotedit", AdsVariable.new_fullscreen_ScreenShotedit);
                        myEdit.putString("new_fullscreen_TextOnImage", AdsVariable.new_fullscreen_TextOnImage);
                        myEdit.putString("new_native_home", AdsVariable.new_native_home);
                        myEdit.putString("new_native_bg_color", AdsVariable.new_native_bg_color);
                        myEdit.putString("new_native_text_color_title", AdsVariable.new_native_text_color_title);
                        myEdit.putString("new_native_text_color_body", AdsVariable.new_native_text_color_body);
                        myEdit.putString("new_native_text_color_app_name", AdsVariable.new_native_text_color_app_name);
                        myEdit.putString("new_native_button_color", AdsVariable.new_native_button_color);
                        myEdit.putString("new_native_button_text_color", AdsVariable.new_native_button_text_color);
                        myEdit.putString("new_native_ad_tag_bg", AdsVariable.new_native_ad_tag_bg);
                        myEdit.putString("new_native_ad_tag_text", AdsVariable.new_native_ad_tag_text);
                        myEdit.putString("new_appOpen_on_splash", AdsVariable.new_appOpen_on_splash);
                        myEdit.putString("new_pubId", AdsVariable.new_pubId);
                        myEdit.putString("new_appOpen", AdsVariable.new_appOpen);
                        // commit writes synchronously on the worker thread, so the new values are
                        // on disk before next is posted to the UI thread.
                        myEdit.commit();


                        // After saving, the chain continues on the UI thread, where the consent
                        // request is made with the activity.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                next();


                            }
                        });


                    }
                });

            } catch (Exception e) {
                // This catch covers only the synchronous part, building the request and enqueueing
                // it. In that case next runs directly on the caller's thread, which is the
                // constructor's thread, before any callback.
                next();
            }

        } else {
            // Offline: consent and SDK init still run, but goToMain will find no network and go
            // straight to nextactivity.
            next();
        }


    }

    /**
     * Requests a consent info update, then shows the UMP form only if it is required. The SDK is
     * initialized when the form reports an error or when ads may be requested afterwards; otherwise
     * the splash moves on without it.
     */
    void next() {
        // Set tag for under age of consent. false means users are not under age
        // of consent.

        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Stored in the field because the form callback below reads canRequestAds after the form
        // has closed.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        // The first callback runs after a successful update, and the listener runs after a failed
        // one. Both lead either to SDK init or to nextactivity, so the splash always continues
        // from here.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> {
                    // Load and show the consent form if required.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            activity,
                            loadAndShowError -> {
                                // Consent has been gathered.
                                if (loadAndShowError != null) {
                                    // The return keeps the canRequestAds branch below from calling
                                    // initializeMobileAdsSdk a second time after a form error.
                                    initializeMobileAdsSdk();
                                    return;
                                }
                                // canRequestAds reflects the consent status after the form was
                                // shown and dismissed, or after it was not needed at all.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                } else {
                                    // No ads may be requested, so the splash moves on without them.
                                    nextactivity();
                                }
                            }
                    );

                },

                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError requestConsentError) {

                        // A failed consent info update still initializes the SDK, so an
                        // unreachable consent service does not stop the splash.
                        initializeMobileAdsSdk();

                    }
                }
        );


    }

    /**
     * goToMain runs from the SDK's completion listener once initialization finishes. If initialize
     * throws synchronously, the catch calls goToMain at once without waiting for the SDK.
     */
    public void initializeMobileAdsSdk() {
        try {
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    goToMain();

                }
            });

        } catch (Exception e) {
            goToMain();

        }
    }

    /**
     * With a network, this picks the app-open countdown or the splash interstitial based on
     * new_appOpen_on_splash. Without one, no ad is tried and the splash moves straight on.
     */
    public void goToMain() {
        if (isNetworkAvailable()) {
            // Native preloading is requested only on the online path, before either kind of
            // full-screen ad is attempted.
            splashInterface.callNativePreload();
            // Cleared before any new countdown, so the timer starts from a known value.
            secondsRemaining = 0;
            MyApplication application = (MyApplication) activity.getApplication();
            //--------------------------- for app open ads ---------------------------
            if (!MyApplication.appOpenAdManager.isAdAvailable()) {
                application = (MyApplication) activity.getApplication();
                application.appOpenAdManager.loadAd(activity);
            }

            if (!AdsVariable.new_appOpen_on_splash.equalsIgnoreCase("11")) {

                // The value is a number of seconds; createTimer multiplies it by 1000 to get
                // milliseconds.
                createTimer(AdsVariable.new_appOpenSplashTime);
            } else {
                // The interstitial is started on the UI thread. Its success and failure callbacks
                // both call nextactivity, so the splash ends whether or not an ad is shown.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.new_fullscreen_Splash, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                nextactivity();

                            }
                        });

                    }
                });


            }

        } else {
            // Offline at this point: the ad steps are skipped and control goes straight back to
            // the caller.
            nextactivity();
        }
    }


    /**
     * Opens a wait window of the given length and checks the app-open ad once per second. The
     * first decisive state (offline, load failed, or ad available) shows an ad and cancels the
     * timer. If none occurs, onFinish makes the final attempt.
     */
    private void createTimer(long seconds) {
        // Create a new CountDownTimer that runs for a given number of seconds.
        CountDownTimer countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Update the secondsRemaining variable with the number of seconds remaining.
                secondsRemaining = millisUntilFinished / 1000 + 1;

                //----------------------------- for fail app open
                if (secondsRemaining < seconds && !isNetworkAvailable()) {
                    MyApplication.needToShow = false;

                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.new_fullscreen_Splash, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            nextactivity();

                        }
                    });
                    // cancel stops further ticks and suppresses onFinish, so this interstitial is
                    // the only path left to reach nextactivity.
                    cancel();
                } else {
                    // The app-open load reported failure, so the splash interstitial is shown
                    // instead.
                    if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                        MyApplication.needToShow = false;
                        ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd = false;

                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.new_fullscreen_Splash, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                nextactivity();

                            }
                        });
                        // Cancelled for the same reason as above: onFinish must not start a second
                        // ad or a second navigation.
                        cancel();
                    } else {
                        // An app-open ad is ready on a later tick, so it is shown instead of
                        // waiting for the window to end.
                        if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {


                            Application application = activity.getApplication();
                            if (!(application instanceof MyApplication)) {
                                MyApplication.needToShow = false;

                                if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.new_fullscreen_Splash, activity, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            nextactivity();

                                        }
                                    });


                                } else {
                                    nextactivity();
                                }

                                cancel();
                                return;
                            }
                            if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.new_fullscreen_Splash, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();

                                    }
                                });


                            } else {
                                // An interstitial preload is started with new_fullscreen_preload
                                // before the app-open ad is shown.
                                AdsPreloadUtils adsPreloadUtils = new AdsPreloadUtils(activity);
                                adsPreloadUtils.callPreloadInterstitial(AdsVariable.new_fullscreen_preload);


                                ((MyApplication) application).showAdIfAvailable(
                                        activity,
                                        new MyApplication.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                MyApplication.needToShow = false;

                                                nextactivity();


                                            }
                                        });
                                // The timer is cancelled as soon as the show is requested, so
                                // neither a later tick nor onFinish can start another ad or
                                // navigation while the app-open ad is up.
                                cancel();
                            }
                        }

                    }
                }


            }

            @Override
            public void onFinish() {
                // Reached only when no tick cancelled the timer, meaning no decisive app-open
                // state appeared during the window.
                secondsRemaining = 0;
                Application application = activity.getApplication();
                // Without MyApplication there is no app-open manager to consult, so the splash
                // moves straight on.
                if (!(application instanceof MyApplication)) {
                    MyApplication.needToShow = false;

                    nextactivity();
                    return;
                }
                // A load failure reported at the very end still gets the splash interstitial,
                // whose callbacks both end in nextactivity.
                if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.new_fullscreen_Splash, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            nextactivity();

                        }
                    });


                } else {
                    // Otherwise, as in the tick branch, an interstitial preload starts and the
                    // show is handed to showAdIfAvailable. Navigation happens only from its
                    // completion listener.
                    AdsPreloadUtils adsPreloadUtils = new AdsPreloadUtils(activity);
                    adsPreloadUtils.callPreloadInterstitial(AdsVariable.new_fullscreen_preload);


                    ((MyApplication) application).showAdIfAvailable(
                            activity,
                            new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    MyApplication.needToShow = false;

                                    nextactivity();

                                }
                            });
                }


            }
        };
        // The countdown begins here, and the first onTick arrives immediately.
        countDownTimer.start();
    }

    /**
     * This is the one place the splash hands control back. Every branch of the chain above ends by
     * calling it, either directly or from an ad callback.
     */
    private void nextactivity() {
        splashInterface.nextActivity();
    }

    /**
     * Returns true only when an active network exists and reports itself connected. It is checked
     * before the fetch, in goToMain, and on each timer tick.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Implemented by the splash screen that constructs this class, and called back on the UI
     * thread for the two events of the chain.
     */
    public interface SplashInterface {
        /**
         * Called when the splash should move on.
         */
        void nextActivity();

        /**
         * Called once from goToMain when a network is available, before the app-open countdown or
         * the splash interstitial starts.
         */
        void callNativePreload();

    }
}
