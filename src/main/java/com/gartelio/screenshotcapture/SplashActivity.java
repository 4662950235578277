/*
 * Shows the splash layout and then leaves all timing to AdsSplashUtils. That object is built with
 * this activity and the ads settings link, and calls back either to preload the home screen's
 * native ad or to move on. The move-on callback is posted to the UI thread and guarded by opened,
 * so HomeActivity is started once, however often and from whichever thread the callback comes.
 */
package com.gartelio.screenshotcapture;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelio.screenshotcapture.ADStrucher.AdsSplashUtils;
import com.gartelio.screenshotcapture.databinding.ActivitySplashBinding;

/**
 * Launcher screen. It hands the ad setup to AdsSplashUtils with the settings link and opens the
 * home screen once, when AdsSplashUtils says the splash should move on.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Read and set only inside the UI-thread runnable, so the check and the set can't interleave
     * between two calls.
     */
    boolean opened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new AdsSplashUtils(this, getString(R.string.ads_settings_link), new AdsSplashUtils.SplashInterface() {
            @Override
            public void nextActivity() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (opened) {
                            return;
                        }
                        opened = true;
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                        // Finishing takes the splash off the back stack, so back from the home
                        // screen does not return to it.
                        finish();
                    }
                });
            }

            @Override
            public void callNativePreload() {
                // The static loader gets this activity, so the native ad can begin loading while
                // the splash is still on screen.
                HomeActivity.loadNative(SplashActivity.this);
            }
        });
    }
}
