/*
 * Previews a screenshot whose path arrives as the "scrrenshotimagepath" intent extra, and shares
 * or deletes that file. onCreate sets activity_on_off in the "ScrrenRecoding" preferences, loads
 * the image with Glide and wires the share and delete buttons, both of which act on the same
 * stored path.
 */
package com.gartelio.screenshotcapture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.gartelio.screenshotcapture.Util.HelperResizer;

import java.io.File;

public class ScreenShotPreview extends AppCompatActivity {

    ImageView btnBack, btnDone;
    Button btnClose, btnDelete, btnShare, btnEdit;
    public ImageView imageview;
    String imagepath;
    public Activity activity;
    SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_shot_preview);
        HelperResizer.FS(this);
        sharedPreferences = getSharedPreferences("ScrrenRecoding", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("activity_on_off",true);
        editor.apply();
        activity = this;
        btnClose = findViewById(R.id.close);
        btnDelete = findViewById(R.id.delete);
        btnShare = findViewById(R.id.share);
        btnDone=findViewById(R.id.done);
        btnEdit = findViewById(R.id.edit);
        btnBack = findViewById(R.id.back);
        imageview = findViewById(R.id.imageview);
        // Null when the extra is missing; share then returns at once and delete skips everything.
        imagepath = getIntent().getStringExtra("scrrenshotimagepath");
        Glide.with(this).load(getIntent().getStringExtra("scrrenshotimagepath")).into(imageview);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file is shared through the FileProvider, as the other screens do. Without a
                // path there is nothing to share.
                if (imagepath == null) {
                    return;
                }
                // The authority is the package name, so a FileProvider must be declared under that
                // authority. The file must lie in a path it exposes, or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), new File(imagepath));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // The read grant lets the receiving app open the content URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(share);

            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagepath != null && !TextUtils.isEmpty(imagepath)){
                    File file = new File(imagepath);
                    // A missing file leads to nothing at all. An existing one always leads to
                    // ScreenShotActivity, even if the delete failed, with the toast shown only on
                    // success.
                    if (file.exists()){
                        if (file.delete()) {
                            Toast.makeText(ScreenShotPreview.this, "Image Deleted", Toast.LENGTH_SHORT).show();
                        }
                        Intent intent=new Intent(getApplicationContext(), ScreenShotActivity.class);
                        // CLEAR_TOP removes screens above an existing ScreenShotActivity in the
                        // task. NEW_TASK is needed because the start comes from the application
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            }
        });
    }
}
