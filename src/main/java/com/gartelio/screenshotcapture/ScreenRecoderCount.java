/*
 * Shows the activity_screen_recoder_count layout and nothing else, with no state, listeners or
 * handlers of its own.
 */
package com.gartelio.screenshotcapture;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ScreenRecoderCount extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_recoder_count);
    }
}
