/*
 * Keeps videopath and pos in step with the shared static list MyCreationActivity.screen_RC, which
 * the readers replace when they fetch. Each change of recording goes through loadVideo: it resets
 * the controls and sets the path, the VideoView's prepared callback sets the duration and calls
 * play, and play starts a 100 ms updateTime loop on the main handler. Pause, completion, loadVideo
 * and onDestroy each remove that loop. updateCount turns pos into the counter and the arrow
 * visibility, and DeleteVideo removes the file and its list entry before moving to a neighbour.
 */
package com.gartelio.screenshotcapture;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.gartelio.screenshotcapture.ADStrucher.AdsBannerUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.ReadExternalStorage;
import com.gartelio.screenshotcapture.Util.ReadExternalStoragessVideo;
import com.gartelio.screenshotcapture.databinding.ActivityVideoPreviewBinding;
import com.gartelio.screenshotcapture.databinding.CustomDeleteDailogBinding;

import java.io.File;
import java.util.Locale;

/**
 * Plays one screen recording, given by the "videopath" extra, with play/pause, a seek bar and the
 * current/total time. Prev and next step through MyCreationActivity.screen_RC; share and delete act
 * on the recording shown.
 */
public class VideoPreviewActivity extends AppCompatActivity {
    ActivityVideoPreviewBinding binding;
    /**
     * Path of the recording shown. Prev, next and delete replace it before each call to loadVideo.
     */
    String videopath;
    /**
     * Index of videopath in screen_RC, or -1 while the list does not hold it.
     */
    int pos;
    /**
     * Bound to the main looper, so updateTime reads the player and writes the views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Moves the seek bar and current time along while the video plays.
     */
    private final Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            int current = binding.videoViewScreenRecorder.getCurrentPosition();
            binding.videoDurationSeekbar.setProgress(current);
            binding.textViewVideoCurrentDuration.setText(formatTime(current));
            // Reschedules only while the video plays, so the loop ends by itself on pause or at
            // the end, and play posts it again.
            if (binding.videoViewScreenRecorder.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        videopath = getIntent().getStringExtra("videopath");
        // indexOf matches by string equality, so the extra must equal the stored path exactly. For
        // example, list [a, b, c] with extra b gives pos 1 and counter 2/3.
        pos = MyCreationActivity.screen_RC.indexOf(videopath);
        // Loaded before any re-read, so playback does not wait for the folder scan. Until pos is
        // found, updateCount shows an empty counter and hides both arrows.
        loadVideo();
        // Opened from the recording service, the list may not have been read yet or may miss the
        // new recording, so the folder is read again before prev/next can use it.
        if (pos < 0) {
            ReadExternalStoragessVideo storage = new ReadExternalStoragessVideo(this);
            storage.setListener(new ReadExternalStorage.StorageListener() {
                @Override
                public void onComplete() {
                    // The fetch replaced screen_RC, so the index is looked up in the new list. It
                    // stays -1 if the recording is still not listed, and updateCount then keeps
                    // the arrows hidden.
                    pos = MyCreationActivity.screen_RC.indexOf(videopath);
                    updateCount();
                }
            });
            storage.fetch();
        }

        AdsBannerUtils bannerutils = new AdsBannerUtils(getApplicationContext());
        // The shimmer placeholder stays visible while the banner loads.
        binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
        bannerutils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.new_banner_videoPreview, VideoPreviewActivity.this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                // A loaded banner while offline hides the whole banner block instead of showing an
                // empty container.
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
                // On failure the shimmer, the container and the block are all hidden, so no
                // placeholder is left on screen.
                binding.mainbanner.getRoot().setVisibility(View.GONE);
                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                binding.mainbanner.adViewContainer.setVisibility(View.GONE);
            }
        });

        binding.videoViewScreenRecorder.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                int duration = mp.getDuration();
                // The duration in milliseconds becomes the seek bar maximum, so progress, seekTo
                // and formatTime all use one millisecond scale.
                binding.videoDurationSeekbar.setMax(duration);
                binding.textViewVideoTotalDuration.setText(formatTime(duration));
                // Each setVideoPath call in loadVideo leads here, so prev, next and delete all
                // start the new recording playing at once.
                play();
            }
        });
        binding.videoViewScreenRecorder.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Drops a tick that may still be pending and pins the bar to its maximum, instead
                // of leaving it at the last 100 ms sample.
                handler.removeCallbacks(updateTime);
                binding.imageViewPlayPause.setImageResource(android.R.drawable.ic_media_play);
                binding.videoDurationSeekbar.setProgress(binding.videoDurationSeekbar.getMax());
                binding.textViewVideoCurrentDuration.setText(formatTime(binding.videoDurationSeekbar.getMax()));
            }
        });
        binding.videoDurationSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek. The progress that updateTime sets also fires this
                // listener and must not seek the player back to where it already is.
                if (fromUser) {
                    binding.videoViewScreenRecorder.seekTo(progress);
                    binding.textViewVideoCurrentDuration.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.imageViewPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.videoViewScreenRecorder.isPlaying()) {
                    pause();
                } else {
                    play();
                }
            }
        });
        binding.imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last entry. For example, with size 3 and pos 2 nothing changes.
                if (pos < MyCreationActivity.screen_RC.size() - 1) {
                    pos++;
                    videopath = MyCreationActivity.screen_RC.get(pos);
                    loadVideo();
                }
            }
        });
        binding.imageViewPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the first entry, and pos -1 also fails this test.
                if (pos > 0) {
                    pos--;
                    videopath = MyCreationActivity.screen_RC.get(pos);
                    loadVideo();
                }
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name is the FileProvider authority, as in DisplayScreenShot.
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), new File(videopath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("video/*");
                // The chooser lets the user pick the receiving app each time.
                startActivity(Intent.createChooser(intent, "share video"));
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDelete();
            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows videopath from its start; playback begins once the VideoView has prepared it.
     */
    private void loadVideo() {
        // Stops the previous video's tick before the reset, so it can't write the old position
        // into the cleared bar.
        handler.removeCallbacks(updateTime);
        binding.videoDurationSeekbar.setProgress(0);
        binding.textViewVideoCurrentDuration.setText(formatTime(0));
        // The total reads 00:00 until onPrepared reports the new duration.
        binding.textViewVideoTotalDuration.setText(formatTime(0));
        binding.imageViewPlayPause.setImageResource(android.R.drawable.ic_media_play);
        binding.videoViewScreenRecorder.setVideoPath(videopath);
        updateCount();
    }

    /**
     * Counter "n/N" over screen_RC, with prev hidden on the first recording and next on the last.
     */
    private void updateCount() {
        // The arrows' parent containers are made INVISIBLE rather than GONE, so the layout does
        // not shift. Next shows only when pos is known and below the last index, so pos 2 of size
        // 3 hides it; the counter is one-based, so pos 0 of 4 reads 1/4.
        int size = MyCreationActivity.screen_RC.size();
        if (pos >= 0) {
            binding.tvCount.setText((pos + 1) + "/" + size);
        } else {
            binding.tvCount.setText("");
        }
        ((View) binding.imageViewPrev.getParent()).setVisibility(pos > 0 ? View.VISIBLE : View.INVISIBLE);
        ((View) binding.imgNext.getParent()).setVisibility(pos >= 0 && pos < size - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void play() {
        binding.videoViewScreenRecorder.start();
        binding.imageViewPlayPause.setImageResource(android.R.drawable.ic_media_pause);
        // Removing before posting keeps a single update loop even when play is called while a tick
        // is already scheduled.
        handler.removeCallbacks(updateTime);
        handler.post(updateTime);
    }

    private void pause() {
        binding.videoViewScreenRecorder.pause();
        binding.imageViewPlayPause.setImageResource(android.R.drawable.ic_media_play);
        handler.removeCallbacks(updateTime);
    }

    /**
     * Confirmation dialog for deleting the recording shown, sized as the lists size it.
     */
    public void dialogDelete() {
        final Dialog dialog = new Dialog(VideoPreviewActivity.this);
        // Window features have to be requested before setContentView adds the content.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CustomDeleteDailogBinding dialogBinding = CustomDeleteDailogBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());

        // HelperResizer keeps the screen size and design width in static fields, so both are set
        // again here before any sizing.
        HelperResizer.getheightandwidth(this);
        HelperResizer.setHeight(1080);
        // Sizes are in design px scaled by screen width. On a 720 px wide screen, 980 x 700
        // becomes 653 x 466 and each button 200 x 66.
        HelperResizer.setSize(dialogBinding.linerMainDeleteDialog, 980, 700, true);
        HelperResizer.setSize(dialogBinding.imageViewCancel, 300, 100, true);
        HelperResizer.setSize(dialogBinding.imageViewDelete, 300, 100, true);
        dialog.show();

        dialogBinding.imageViewCancel.setOnClickListener(view -> dialog.dismiss());
        dialogBinding.imageViewDelete.setOnClickListener(view -> {
            // The dialog is dismissed only after DeleteVideo, which may already have finished the
            // activity.
            DeleteVideo();
            dialog.dismiss();
        });
    }

    /**
     * Deletes the file and its screen_RC entry, then shows the recording that took its place (or
     * the new last one); the screen closes when no recording is left.
     */
    private void DeleteVideo() {
        // Pausing first stops the player and ends the update loop before its file is removed.
        pause();
        // The result of delete is not checked, and the list entry is removed either way.
        new File(videopath).delete();
        if (pos >= 0) {
            // Removed by index, so pos must still point at videopath here.
            MyCreationActivity.screen_RC.remove(pos);
        }
        // With pos -1 the recording was never in the list, so there is no neighbour to show and
        // the screen closes, as it also does when the list is now empty.
        if (pos < 0 || MyCreationActivity.screen_RC.isEmpty()) {
            onBackPressed();
            return;
        }
        // Deleting the last entry moves back one: [a, b, c] at pos 2 becomes [a, b] at pos 1
        // showing b. Deleting a at pos 0 shows b, now at pos 0.
        if (pos > MyCreationActivity.screen_RC.size() - 1) {
            pos = MyCreationActivity.screen_RC.size() - 1;
        }
        videopath = MyCreationActivity.screen_RC.get(pos);
        loadVideo();
    }

    @Override
    public void onBackPressed() {
        // Both the system back and the on-screen back button only finish, and DeleteVideo relies
        // on this to close the screen.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This class has no onResume, so playback is not restarted here on return; the user taps
        // play again.
        if (binding.videoViewScreenRecorder.isPlaying()) {
            pause();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick, so the handler no longer holds the runnable once the activity is
        // gone.
        handler.removeCallbacks(updateTime);
        super.onDestroy();
    }

    private String formatTime(int millis) {
        // Truncates to whole seconds and does not cap minutes at 59. For example, 125,900 ms gives
        // 02:05 and 3,700,000 ms gives 61:40.
        int seconds = millis / 1000;
        // Locale.US keeps ASCII digits whatever the device language.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which the null test turns
        // into false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
