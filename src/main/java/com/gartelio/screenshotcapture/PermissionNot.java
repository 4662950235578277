/*
 * A screen with two buttons, and both of them close it. Allow first starts the overlay settings
 * screen and then finishes, so going back from settings does not return here.
 */
package com.gartelio.screenshotcapture;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelio.screenshotcapture.databinding.AutoPermissionBinding;

/**
 * Shown when the overlay permission is missing. Allow opens the system screen that grants it to
 * this package, and skip closes this screen.
 */
public class PermissionNot extends AppCompatActivity {
    AutoPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AutoPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvallow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package URI opens the settings page for this app alone instead of the list
                // of all apps.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                // Any check of whether the permission was granted has to happen in the screen that
                // resumes, because this one is already gone.
                finish();
            }
        });
        binding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
