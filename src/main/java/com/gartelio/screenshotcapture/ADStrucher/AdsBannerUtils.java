package com.gartelio.screenshotcapture.ADStrucher;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a banner into a screen's banner container and tells the screen whether one came. A unit of
 * "11" is switched off, and offline no request is made; both report loadToFail() at once.
 */
public class AdsBannerUtils {

    Context context;

    public AdsBannerUtils(Context context) {
        this.context = context;
    }

    /**
     * Exactly one callback per call, on the UI thread: nextActivity() when the banner has loaded
     * into container, loadToFail() when the unit is off, the device is offline or the load fails.
     */
    public void callAdMobBanner(FrameLayout container, String unitId, Activity activity, AdsInterface adsInterface) {
        if (unitId.equalsIgnoreCase("11") || !isNetworkAvailable()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adsInterface.loadToFail();
                }
            });
            return;
        }

        AdView adView = new AdView(activity);
        adView.setAdUnitId(unitId);
        adView.setAdSize(AdSize.BANNER);
        container.removeAllViews();
        container.addView(adView);
        // The SDK calls these on the UI thread.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adsInterface.nextActivity();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("TAG", "banner onAdFailedToLoad: " + loadAdError.getMessage());
                adsInterface.loadToFail();
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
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
     * Banner results for the screen.
     */
    public interface AdsInterface {
        /**
         * The banner has loaded and is in the container.
         */
        void nextActivity();

        /**
         * No banner: off, offline or a failed load.
         */
        void loadToFail();
    }
}
