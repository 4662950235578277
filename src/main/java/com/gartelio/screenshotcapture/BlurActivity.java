/*
 * Shows the blur layout and nothing else; it keeps no state and handles no input.
 */
package com.gartelio.screenshotcapture;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BlurActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blur);
    }
}
