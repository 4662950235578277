package com.gartelio.screenshotcapture;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gartelio.screenshotcapture.Fragments.ScreenRecordingFragment;
import com.gartelio.screenshotcapture.Fragments.ScreenShotFragment;

import java.util.ArrayList;

/**
 * Browser for the saved files: two tabs switch the container between the screenshots fragment and
 * the recordings fragment. screen_ss and screen_RC hold the paths those lists, the readers and the
 * preview screens share; the readers replace them on every fetch.
 */
public class MyCreationActivity extends AppCompatActivity {
    public static ArrayList<String> screen_ss = new ArrayList<>();
    public static ArrayList<String> screen_RC = new ArrayList<>();
    TextView tabScreenshot;
    TextView tabRecording;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        tabScreenshot = findViewById(R.id.tabScreenshot);
        tabRecording = findViewById(R.id.tabRecording);
        tabScreenshot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreenShots();
            }
        });
        tabRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordings();
            }
        });
        // The screenshots tab is the one shown first.
        showScreenShots();
    }

    public void showScreenShots() {
        selectTab(tabScreenshot, tabRecording);
        loadFragment(new ScreenShotFragment());
    }

    public void showRecordings() {
        selectTab(tabRecording, tabScreenshot);
        loadFragment(new ScreenRecordingFragment());
    }

    private void selectTab(TextView selected, TextView other) {
        selected.setSelected(true);
        selected.setAlpha(1f);
        other.setSelected(false);
        other.setAlpha(0.5f);
    }

    /**
     * Only one fragment is hosted at a time; each one reloads its list in its own onResume.
     */
    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
