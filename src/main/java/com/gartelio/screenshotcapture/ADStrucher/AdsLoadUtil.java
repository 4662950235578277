package com.gartelio.screenshotcapture.ADStrucher;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows a full-screen (interstitial) ad before a screen moves on. Every call ends in exactly one
 * FullscreenAds callback on the UI thread: nextActivity() after a shown ad is dismissed,
 * loadToFail() when the unit is "11" (off), the device is offline, the load fails or the ad cannot
 * be shown. Callers continue the same way in both, so a tap or the splash always goes on.
 */
public class AdsLoadUtil {

    Context context;

    public AdsLoadUtil(Context context) {
        this.context = context;
    }

    /**
     * For taps on the screens. An interstitial preloaded by AdsPreloadUtils is shown if one is
     * ready; otherwise unit is loaded and shown.
     */
    public void callAdMobAds(String unit, Activity activity, FullscreenAds fullscreenAds) {
        if (unit.equalsIgnoreCase("11") || !isNetworkAvailable()) {
            failOnUiThread(activity, fullscreenAds);
            return;
        }
        if (AdsPreloadUtils.preloadedInterstitial != null) {
            InterstitialAd interstitialAd = AdsPreloadUtils.preloadedInterstitial;
            // Taken here so it is shown only once.
            AdsPreloadUtils.preloadedInterstitial = null;
            showAd(interstitialAd, activity, fullscreenAds);
            return;
        }
        loadAndShow(unit, activity, fullscreenAds);
    }

    /**
     * For the splash. It always loads unit itself and never takes the preloaded ad, which is kept
     * for the screens after the splash.
     */
    public void callAdMobAdsSplash(String unit, Activity activity, FullscreenAds fullscreenAds) {
        if (unit.equalsIgnoreCase("11") || !isNetworkAvailable()) {
            failOnUiThread(activity, fullscreenAds);
            return;
        }
        loadAndShow(unit, activity, fullscreenAds);
    }

    /**
     * runOnUiThread() runs at once when already on the UI thread, and posts to it otherwise.
     */
    private void failOnUiThread(Activity activity, FullscreenAds fullscreenAds) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fullscreenAds.loadToFail();
            }
        });
    }

    /**
     * The SDK calls the load callbacks on the UI thread.
     */
    private void loadAndShow(String unit, Activity activity, FullscreenAds fullscreenAds) {
        InterstitialAd.load(activity, unit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                showAd(interstitialAd, activity, fullscreenAds);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("TAG", "interstitial onAdFailedToLoad: " + loadAdError.getMessage());
                fullscreenAds.loadToFail();
            }
        });
    }

    /**
     * Dismissal and failure to show are the two ends of a show; each gives one callback.
     */
    private void showAd(InterstitialAd interstitialAd, Activity activity, FullscreenAds fullscreenAds) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fullscreenAds.nextActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                fullscreenAds.loadToFail();
            }
        });
        interstitialAd.show(activity);
    }

    /**
     * Returns false when there is no active network, or when the active one is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * What the screen does after the ad.
     */
    public interface FullscreenAds {
        /**
         * An ad was shown and dismissed.
         */
        void nextActivity();

        /**
         * No ad was shown.
         */
        void loadToFail();
    }
}
