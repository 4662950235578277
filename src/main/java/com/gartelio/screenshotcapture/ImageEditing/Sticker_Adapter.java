package com.gartelio.screenshotcapture.ImageEditing;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gartelio.screenshotcapture.ADStrucher.AdsLoadUtil;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.ScreenshotEditActivity;
import com.gartelio.screenshotcapture.Util.Utl;

import java.util.ArrayList;

public class Sticker_Adapter extends RecyclerView.Adapter<Sticker_Adapter.MyViewHolder> {
    public final static int NEXT_CLICK_TIME = 1500;
    Context mContext;
    ArrayList<String> paths;
    String folder;
    /**
     * Counts accepted taps; an even value sends the next tap through the ad path.
     */
    public static int new_Sticker_AdapterAdFlag = 0;
    /**
     * When this equals "0", ignoring case, the counter is reset before each tap, so every tap
     * takes the ad path.
     */
    public static String new_Sticker_AdapterAdFlagOnline = "1";
    /**
     * Per adapter instance, unlike the static counter; 0 means the first tap is always accepted.
     */
    private long mLastClickTime = 0;

    /**
     * The list is kept by reference, not copied, so the caller's list and the adapter stay the
     * same object.
     */
    public Sticker_Adapter(Context mContext, ArrayList<String> paths, String folder) {
        this.mContext = mContext;
        this.paths = paths;
        this.folder = folder;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the cell itself while still
        // taking layout params from the parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shapes_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

        Glide.with(mContext).load(Uri.parse("file:///android_asset/" + folder + "/" + paths.get(position))).into(myViewHolder.img);
        Log.d("StickerAdapter", "onBindViewHolder: " + Uri.parse("file:///android_asset/" + folder + "/" + paths.get(position)));
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // elapsedRealtime is monotonic, so a wall-clock change cannot open or close this
                // one-second window.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if(new_Sticker_AdapterAdFlagOnline.equalsIgnoreCase("0")){
                    new_Sticker_AdapterAdFlag = 0;
                }
                // Starting from 0, tap 1 takes the ad path (counter then 1), tap 2 goes straight
                // through (2), and tap 3 takes the ad path again.
                if (new_Sticker_AdapterAdFlag % 2 == 0) {
                    new AdsLoadUtil(mContext).callAdMobAds(AdsVariable.new_fullscreen_Sticker_Adapter, (Activity) mContext, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            ScreenshotEditActivity.new_ScreenShoteditAdFlag = 1;
                            myViewHolder.mainLay.setBackgroundResource(R.drawable.sticker_border_unpress);
                            setImage(position);
                        }

                        @Override
                        public void loadToFail() {
                            ScreenshotEditActivity.new_ScreenShoteditAdFlag = 1;
                            myViewHolder.mainLay.setBackgroundResource(R.drawable.sticker_border_unpress);
                            setImage(position);
                        }
                    });
                } else {
                    ScreenshotEditActivity.new_ScreenShoteditAdFlag = 0;
                    myViewHolder.mainLay.setBackgroundResource(R.drawable.sticker_border_unpress);
                    setImage(position);
                }
                // Incremented after either branch; the ad path returns here before its callback
                // runs.
                ++new_Sticker_AdapterAdFlag;
            }
        });
    }


    // The picker and the editor's own strip both list the art; each takes the tap its own way.
    private void setImage(int position) {
        // mContext must be one of the two activities; any other Context makes the else-branch cast
        // throw ClassCastException.
        if (mContext instanceof ScreenshotEditActivity) {
            ((ScreenshotEditActivity) mContext).setImage(position);
        } else {
            ((StickerOnImageActivity) mContext).setImage(position);
        }
    }

    @Override
    public int getItemCount() {
        // Matches the list the positions in onBindViewHolder index into.
        return paths.size();
    }


    /**
     * Looks up the cell's frame and image once per inflated view, so rebinding reuses them.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        RelativeLayout mainLay;

        public MyViewHolder(View view) {
            super(view);

            mainLay = view.findViewById(R.id.mainLay);
            img = view.findViewById(R.id.img);

            Utl.SetUIRelativeVivo(view.getContext(), mainLay, 200, 200);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
