/*
 * Lists saved recordings from a list of file paths; each row shows a Glide-loaded frame of the
 * video and has delete and share buttons. Delete hands the row index to the fragment's
 * DeleteClickVideo callback, and share wraps the file in a FileProvider URI and opens a chooser. A
 * row tap reads a static counter that every instance of this adapter shares: on an even count it
 * requests the RecoderAdapter fullscreen unit through AdsLoadUtil, and on an odd count it opens
 * VideoPreviewActivity at once. Either way the preview opens once, since AdsLoadUtil ends each
 * call in exactly one callback.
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
import com.gartelio.screenshotcapture.Fragments.ScreenRecordingFragment;
import com.gartelio.screenshotcapture.VideoPreviewActivity;
import com.gartelio.screenshotcapture.databinding.ItemVideoBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved screen recordings, shown by a frame of each video. Delete reports the row to the
 * fragment, share sends the file, and a tap opens VideoPreviewActivity for that path, with a
 * fullscreen ad on every other tap.
 */
public class ScreenRecoderAdapter extends RecyclerView.Adapter<ScreenRecoderAdapter.MyViewHolder> {
    Activity activity;
    ArrayList<String> list;
    ScreenRecordingFragment.DeleteClickVideo deleteClickVideo;
    /**
     * Counts row taps across every instance of this adapter, since it is static, and its parity
     * decides whether a tap requests an ad.
     */
    public static int new_RecoderAdapterAdFlag = 0;
    /**
     * This is the adapter's own switch, separate from AdsVariable.new_RecoderAdapterAdFlagOnline;
     * a value of "0" resets the counter on each tap.
     */
    public static String new_RecoderAdapterAdFlagOnline = "1";

    public ScreenRecoderAdapter(Activity activity, ArrayList<String> list, ScreenRecordingFragment.DeleteClickVideo deleteClickVideo) {
        this.activity = activity;
        this.list = list;
        this.deleteClickVideo = deleteClickVideo;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide takes the video file at this path and shows a frame of it as the thumbnail.
        Glide.with(activity).load(list.get(position)).into(holder.binding.imageViewViewAdapter);
        // The position is the index into the list the fragment passed in, which is screen_RC.
        holder.binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteClickVideo.getPosition(position);
            }
        });
        holder.binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name is the FileProvider authority, as in DisplayScreenShot.
                Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getPackageName(), new File(list.get(position)));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("video/*");
                activity.startActivity(Intent.createChooser(intent, "share video"));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting before the parity check makes the count even every time, so under "0"
                // every tap requests an ad.
                if (new_RecoderAdapterAdFlagOnline.equalsIgnoreCase("0")) {
                    new_RecoderAdapterAdFlag = 0;
                }
                // A fullscreen ad is shown on every other tap; a failed load still opens the
                // preview.
                if (new_RecoderAdapterAdFlag % 2 == 0) {
                    new AdsLoadUtil(activity).callAdMobAds(AdsVariable.new_fullscreen_RecoderAdapter, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            openPreview(position);
                        }

                        @Override
                        public void loadToFail() {
                            openPreview(position);
                        }
                    });
                } else {
                    openPreview(position);
                }
                // The count goes up as soon as the tap happens, before any ad result comes back.
                // With the default "1", a count of 0 shows an ad, 1 opens directly and 2 shows an
                // ad again.
                new_RecoderAdapterAdFlag++;
            }
        });
    }

    /**
     * The file path itself goes under "videopath", so the preview plays the same file that the row
     * showed.
     */
    private void openPreview(int position) {
        Intent intent = new Intent(activity, VideoPreviewActivity.class);
        intent.putExtra("videopath", list.get(position));
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ItemVideoBinding binding;

        /**
         * The holder keeps the binding so that onBindViewHolder can reach the thumbnail, delete
         * and share views without looking them up again.
         */
        public MyViewHolder(ItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
