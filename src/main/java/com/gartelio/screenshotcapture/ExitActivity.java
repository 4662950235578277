/*
 * Exit screen that asks for a 1-to-5 star rating before leaving. A star tap lights every star up
 * to the one tapped and sets rating to a bucket: -1 for no choice, 0 for one to three stars, 1 for
 * four or five. Submit acts on that bucket. A high rating opens the app's store page, a low one
 * opens a mail draft, and no choice gives a prompt. Submit then always clears the stars and resets
 * rating to -1. The exit button closes the whole task, while "not now" closes only this screen.
 */
package com.gartelio.screenshotcapture;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelio.screenshotcapture.Util.Utl;

public class ExitActivity extends AppCompatActivity {
    ImageView ic_exit;
    ImageView notnow;
    ImageView submit;
    ImageView s1;
    ImageView s2;
    ImageView s3;
    ImageView s4;
    ImageView s5;
    /**
     * Rating bucket read by submit: -1 none chosen, 0 from stars one to three, 1 from stars four
     * and five.
     */
    int rating = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ic_exit = findViewById(R.id.exit);
        notnow = findViewById(R.id.notnow);
        s1 = findViewById(R.id.r1);
        s2 = findViewById(R.id.r2);
        s3 = findViewById(R.id.r3);
        s4 = findViewById(R.id.r4);
        s5 = findViewById(R.id.r5);
        submit = findViewById(R.id.submit);

        Utl.SetUILinear(ExitActivity.this, s1, 138, 168);
        Utl.SetUILinear(ExitActivity.this, s2, 138, 168);
        Utl.SetUILinear(ExitActivity.this, s3, 138, 168);
        Utl.SetUILinear(ExitActivity.this, s4, 138, 168);
        Utl.SetUILinear(ExitActivity.this, s5, 138, 168);
        // Each star is given the same 138 by 168 size, so all five line up evenly.
        Utl.SetUILinear(ExitActivity.this, ic_exit, 563, 120);
        Utl.SetUILinear(ExitActivity.this, notnow, 280, 100);
        Utl.SetUILinear(ExitActivity.this, submit, 280, 100);
        Utl.SetUILinearVivo(ExitActivity.this, findViewById(R.id.logo), 1080, 517);
        notnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ic_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the same
                // task, not just this screen.
                finishAffinity();
            }
        });
        s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even a single star counts as a low rating and leads to the mail path on submit.
                rating = 0;

                // Every star is reset first, so that tapping a lower star after a higher one dims
                // the stars above it.
                disableAllStars();
                s1.setImageResource(R.drawable.r1_press);
            }
        });
        s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rating = 0;

                disableAllStars();
                s1.setImageResource(R.drawable.r1_press);
                s2.setImageResource(R.drawable.r2_press);
            }
        });
        s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rating = 0;

                disableAllStars();
                s1.setImageResource(R.drawable.r1_press);
                s2.setImageResource(R.drawable.r2_press);
                s3.setImageResource(R.drawable.r3_press);
            }
        });
        s4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Four or five stars map to rating 1, which opens the store page on submit.
                rating = 1;
                disableAllStars();
                s1.setImageResource(R.drawable.r1_press);
                s2.setImageResource(R.drawable.r2_press);
                s3.setImageResource(R.drawable.r3_press);
                s4.setImageResource(R.drawable.r4_press);
            }
        });
        s5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rating = 1;
                disableAllStars();
                s1.setImageResource(R.drawable.r1_press);
                s2.setImageResource(R.drawable.r2_press);
                s3.setImageResource(R.drawable.r3_press);
                s4.setImageResource(R.drawable.r4_press);
                s5.setImageResource(R.drawable.r5_press);
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rating of 1 opens the store listing for this package through ACTION_VIEW.
                if (rating == 1) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                } else if (rating == 0) {
                    disableAllStars();
                    Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
                    intent.setType("text/plain");
                    intent.setData(Uri.parse("mailto:"));
                    String[] mail = {"support@mail.example"};
                    intent.putExtra(Intent.EXTRA_EMAIL, mail);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Response For the Easy Touch Screenshot");
                    intent.putExtra(Intent.EXTRA_TEXT, "Wonderful App thank you" + "\n");
                    // The intent is tied to one mail app package; if starting the chooser throws
                    // ActivityNotFoundException, a toast is shown instead.
                    intent.setPackage("com.google.android.gm");
                    try {
                        startActivity(Intent.createChooser(intent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(ExitActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ExitActivity.this, "Please Select at least one star", Toast.LENGTH_SHORT).show();
                }
                // This runs after every branch, so each submit needs a fresh star choice; a second
                // tap without one shows the prompt.
                disableAllStars();
                rating = -1;
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets all five stars to their unpressed images. Star handlers call it before lighting stars,
     * and submit calls it to clear the choice.
     */
    private void disableAllStars() {
        s1.setImageResource(R.drawable.r1_unpress);
        s2.setImageResource(R.drawable.r2_unpress);
        s3.setImageResource(R.drawable.r3_unpress);
        s4.setImageResource(R.drawable.r4_unpress);
        s5.setImageResource(R.drawable.r5_unpress);
    }
}
