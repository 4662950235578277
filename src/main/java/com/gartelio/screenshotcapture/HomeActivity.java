package com.gartelio.screenshotcapture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gartelio.screenshotcapture.ADStrucher.AdsLoadUtil;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.databinding.ActivityHomeBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Home screen: capture settings, recording settings, saved files, share, privacy policy. Every
 * other tap shows the home full-screen ad first. Back leads to the exit screen.
 */
public class HomeActivity extends AppCompatActivity {
    // Reset to 0 by the services and the preview, so the next tap here shows an ad.
    public static int new_HomeAdFlag = 0;
    // "0" makes every tap show an ad.
    public static String new_HomeAdFlagOnline = "1";

    // The home native ad, requested by the splash: loading, then the ad or null when none came.
    static boolean nativeLoading = false;
    static NativeAd nativeAd;
    static Runnable nativeDone;

    ActivityHomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.FS(this);
        HelperResizer.getheightandwidth(this);

        binding.capture.setOnClickListener(v -> openWithAd(MainActivity.class));
        binding.recoding.setOnClickListener(v -> openWithAd(ScreenRecorderActivity.class));
        binding.mycreation.setOnClickListener(v -> openWithAd(MyCreationActivity.class));
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        binding.privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link))));
            }
        });
        showNative();
    }

    /**
     * Opens the screen, after the home full-screen ad on every other tap.
     */
    private void openWithAd(Class<?> screen) {
        if (new_HomeAdFlagOnline.equalsIgnoreCase("0")) {
            new_HomeAdFlag = 0;
        }
        if (new_HomeAdFlag % 2 == 0) {
            new AdsLoadUtil(this).callAdMobAds(AdsVariable.new_fullscreen_home, this, new AdsLoadUtil.FullscreenAds() {
                @Override
                public void nextActivity() {
                    startActivity(new Intent(HomeActivity.this, screen));
                }

                @Override
                public void loadToFail() {
                    startActivity(new Intent(HomeActivity.this, screen));
                }
            });
        } else {
            startActivity(new Intent(this, screen));
        }
        new_HomeAdFlag++;
    }

    /**
     * Starts the request for the home native ad (new_native_home); "11" means off.
     */
    public static void loadNative(Context context) {
        nativeAd = null;
        if (AdsVariable.new_native_home.equalsIgnoreCase("11")) {
            return;
        }
        nativeLoading = true;
        AdLoader adLoader = new AdLoader.Builder(context, AdsVariable.new_native_home)
                .forNativeAd(ad -> {
                    nativeAd = ad;
                    nativeFinished();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        nativeFinished();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private static void nativeFinished() {
        nativeLoading = false;
        if (nativeDone != null) {
            nativeDone.run();
        }
    }

    /**
     * The shimmer shows while the native ad loads; the area is hidden when no ad comes.
     */
    private void showNative() {
        if (nativeLoading) {
            binding.mainNative.shimmerEffect.setVisibility(View.VISIBLE);
            nativeDone = this::showNative;
        } else if (nativeAd != null) {
            binding.mainNative.shimmerEffect.setVisibility(View.GONE);
            binding.mainNative.nativeView1.adHeadline.setText(nativeAd.getHeadline());
            binding.mainNative.nativeView1.adView.setNativeAd(nativeAd);
            binding.mainNative.nativeView1.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.mainNative.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        nativeDone = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }
}
