/*
 * Shows a four-column grid of the images in the "art" asset folder so one can be picked and
 * returned to the screen that opened this one. The grid's adapter gets the same list object as
 * art_arr, so an adapter position indexes art_arr directly. A tap in the adapter comes back
 * through setImage, which stores the chosen asset path in the static HelperResizer.Image_Path and
 * finishes with RESULT_OK. The caller therefore reads the choice from that static field, not from
 * an Intent. A banner ad is requested at the top while a shimmer placeholder is shown.
 */
package com.gartelio.screenshotcapture.ImageEditing;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelio.screenshotcapture.ADStrucher.AdsBannerUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.Utl;
import com.gartelio.screenshotcapture.databinding.StickerItemBinding;

import java.util.ArrayList;

public class StickerOnImageActivity extends Activity {
    TextView title;
    ImageView back;
    RecyclerView art_list;
    Context mContext;
    Sticker_Adapter art_adapter;
    ArrayList<String> art_arr;
    StickerItemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StickerItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdsBannerUtils ads = new AdsBannerUtils(getApplicationContext());
        // The shimmer stays visible until one of the two ad callbacks below hides it.
        binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
        ads.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.new_banner_stickeronimg, StickerOnImageActivity.this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                // A load callback with no active network hides the whole banner rather than leave
                // an empty container on screen.
                if (isNetworkAvailable()) {
                    binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                    binding.mainbanner.getRoot().setVisibility(View.VISIBLE);
                } else {
                    binding.mainbanner.getRoot().setVisibility(View.GONE);
                    binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                }
            }

            @Override
            public void loadToFail() {
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);

            }
        });
        mContext = this;
        HelperResizer.FS(this);

        title = findViewById(R.id.title);

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        art_list = findViewById(R.id.art_list);
        // The file names under assets/art, which setImage later turns back into asset paths.
        art_arr = HelperResizer.setList(mContext, "art");
        art_adapter = new Sticker_Adapter(mContext, art_arr, "art");

        // Four columns; each cell is laid out by the adapter's view holder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        art_list.setLayoutManager(gridLayoutManager);
        art_list.setAdapter(art_adapter);

        LinearLayout header = findViewById(R.id.header);

        HelperResizer.getheightandwidth(this);
        HelperResizer.setHeight(1080);

        HelperResizer.getheightandwidth(this);
        HelperResizer.setHeight(1080);

        Utl.SetUILinear(this, findViewById(R.id.topbar), 1080, 150);
        Utl.SetUILinearVivo(this, findViewById(R.id.back), 69, 69);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void setImage(int position) {
        HelperResizer.Image_Path = "file:///android_asset/" + "art" + "/" + art_arr.get(position);
        Log.e("Image_Path", HelperResizer.Image_Path);
        // The result must be set before finish() for the caller to receive RESULT_OK; the path
        // itself travels through the static field.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * True only when there is an active network that reports itself connected;
     * getActiveNetworkInfo returns null when no default network exists.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
