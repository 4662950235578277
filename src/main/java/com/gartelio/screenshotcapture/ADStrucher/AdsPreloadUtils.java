package com.gartelio.screenshotcapture.ADStrucher;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads an interstitial ahead of time for later screens. AdsLoadUtil.callAdMobAds shows the
 * preloaded ad, if one is ready, instead of waiting for a new load.
 */
public class AdsPreloadUtils {

    // Shared by all instances; cleared when AdsLoadUtil takes the ad to show it.
    static InterstitialAd preloadedInterstitial;

    Activity activity;

    public AdsPreloadUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * "11" is off and loads nothing, as does a call while a preloaded ad is still waiting. A failed
     * load leaves no preloaded ad.
     */
    public void callPreloadInterstitial(String unit) {
        if (unit.equalsIgnoreCase("11") || preloadedInterstitial != null) {
            return;
        }
        InterstitialAd.load(activity, unit, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                preloadedInterstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("TAG", "preload onAdFailedToLoad: " + loadAdError.getMessage());
                preloadedInterstitial = null;
            }
        });
    }
}
