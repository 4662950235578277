/*
 * Lists saved screenshots from a list of file paths; each row shows the image with delete and
 * share buttons. Delete hands the row index to the fragment's DeleteClick callback, and share
 * wraps the file in a FileProvider URI and opens a chooser. A row tap reads a static counter that
 * every instance of this adapter shares: on an even count it requests the ViewAdapter fullscreen
 * unit through AdsLoadUtil, and on an odd count it opens DisplayScreenShot at once. Either way the
 * screen opens once, since AdsLoadUtil ends each call in exactly one callback.
 */
package com.gartelio.screenshotcapture.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gartelio.screenshotcapture.ADStrucher.AdsLoadUtil;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.DisplayScreenShot;
import com.gartelio.screenshotcapture.Fragments.ScreenShotFragment;
import com.gartelio.screenshotcapture.databinding.ItemBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved screenshots. Delete reports the row to the fragment, share sends the file, and a
 * tap opens DisplayScreenShot at that row, with a fullscreen ad on every other tap.
 */
public class ViewAdapter extends RecyclerView.Adapter<ViewAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<String> list;
    ScreenShotFragment.DeleteClick deleteClick;
    /**
     * Counts row taps across every instance of this adapter, since it is static, and its parity
     * decides whether a tap requests an ad.
     */
    public static int new_ViewAdapterAdFlag = 0;
    /**
     * This is the adapter's own switch, separate from AdsVariable.new_ViewAdapterAdFlagOnline; a
     * value of "0" resets the counter on each tap.
     */
    public static String new_ViewAdapterAdFlagOnline = "1";

    public ViewAdapter(Activity activity, ArrayList<String> list, ScreenShotFragment.DeleteClick deleteClick) {
        this.activity = activity;
        this.list = list;
        this.deleteClick = deleteClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Glide.with(activity).load(list.get(position)).into(holder.binding.imageViewViewAdapter);
        // The position is the index into the list the fragment passed in, which is screen_ss.
        holder.binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteClick.getPosition(position);
            }
        });
        holder.binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name is the FileProvider authority, as in DisplayScreenShot.
                Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), new File(list.get(position)));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                activity.startActivity(Intent.createChooser(intent, "share image"));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting before the parity check makes the count even every time, so under "0"
                // every tap requests an ad.
                if (new_ViewAdapterAdFlagOnline.equalsIgnoreCase("0")) {
                    new_ViewAdapterAdFlag = 0;
                }
                // A fullscreen ad is shown on every other tap; a failed load still opens the
                // screen.
                if (new_ViewAdapterAdFlag % 2 == 0) {
                    new AdsLoadUtil(activity).callAdMobAds(AdsVariable.new_fullscreen_ViewAdapter, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            openDisplay(position);
                        }

                        @Override
                        public void loadToFail() {
                            openDisplay(position);
                        }
                    });
                } else {
                    openDisplay(position);
                }
                // The count goes up as soon as the tap happens, before any ad result comes back.
                // With the default "1", a count of 0 shows an ad, 1 opens directly and 2 shows an
                // ad again.
                new_ViewAdapterAdFlag++;
            }
        });
    }

    /**
     * Only the row index goes under "position", not the path, so the opened screen gets nothing
     * but the place of the tapped row.
     */
    private void openDisplay(int position) {
        Intent intent = new Intent(activity, DisplayScreenShot.class);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ItemBinding binding;

        /**
         * The holder keeps the binding so that onBindViewHolder can reach the image, delete and
         * share views without looking them up again.
         */
        public MyViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
