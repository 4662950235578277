package com.gartelio.screenshotcapture.ADStrucher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The application class. It holds the app-open ad (AdsVariable.new_appOpen) that the splash loads
 * and shows, and needToShow, which the splash, the capture services and DisplayScreenShot set.
 */
public class MyApplication extends Application {

    // Set by the splash when it leaves, and from the "11" switches when the services capture or
    // DisplayScreenShot shares.
    public static boolean needToShow = false;

    // Created in onCreate(), before any activity or service runs.
    public static AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Shows the app-open ad if one is loaded. onShowAdComplete() is called exactly once: at once
     * when no ad is available, otherwise when the ad is dismissed or fails to show.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    /**
     * Loads and shows the app-open ad. isFaildLoadingAd is true after a failed load, and the splash
     * clears it once it has acted on it.
     */
    public static class AppOpenAdManager {
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        public boolean isFaildLoadingAd = false;

        /**
         * "11" in new_appOpen is off and counts as a failed load at once. A call while a load is
         * running, or while an ad is ready, does nothing.
         */
        public void loadAd(Context context) {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            if (AdsVariable.new_appOpen.equalsIgnoreCase("11")) {
                isFaildLoadingAd = true;
                return;
            }
            isLoadingAd = true;
            isFaildLoadingAd = false;
            // The SDK calls these on the UI thread.
            AppOpenAd.load(context, AdsVariable.new_appOpen, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    isLoadingAd = false;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d("TAG", "app open onAdFailedToLoad: " + loadAdError.getMessage());
                    isLoadingAd = false;
                    isFaildLoadingAd = true;
                }
            });
        }

        public boolean isAdAvailable() {
            return appOpenAd != null;
        }

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }

        /**
         * A shown ad is used up: it is dropped before the listener is called.
         */
        void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
            if (!isAdAvailable()) {
                onShowAdCompleteListener.onShowAdComplete();
                return;
            }
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    appOpenAd = null;
                    onShowAdCompleteListener.onShowAdComplete();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    onShowAdCompleteListener.onShowAdComplete();
                }
            });
            appOpenAd.show(activity);
        }
    }

    /**
     * Called when the app-open ad is done, or at once when there was none.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
