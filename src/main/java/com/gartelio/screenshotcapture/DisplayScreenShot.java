/*
 * Full-screen pager for browsing, sharing and deleting saved screenshots. It works on the static
 * path list MyCreationActivity.screen_ss, which it shares with that activity, and starts on the
 * index passed as the "position" extra. The field pos is the index that share and delete act on.
 * The arrow listeners and onPageSelected both update pos, and onPageSelected also keeps the
 * "n/total" counter and the arrow visibility in step. A banner ad is requested at start-up, and
 * its callbacks show or hide the banner container. Deleting goes through a confirmation dialog,
 * then DeleteImage, which removes the file and its list entry and rebuilds the adapter.
 */
package com.gartelio.screenshotcapture;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.gartelio.screenshotcapture.ADStrucher.AdsBannerUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.ADStrucher.MyApplication;
import com.gartelio.screenshotcapture.Adapter.ScreenShotDisplayAdapter;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.Utl;
import com.gartelio.screenshotcapture.databinding.ActivityDisplayScreenShotBinding;

import java.io.File;

public class DisplayScreenShot extends AppCompatActivity {
    ViewPager viewPager;
    ImageView share;
    ImageView back;
    ImageView left;
    ImageView right;
    TextView txtCount;
    ScreenShotDisplayAdapter adapter;
    /**
     * Index of the screenshot share and delete act on. Set from the intent, the arrow clicks and
     * onPageSelected, so it follows the visible page.
     */
    int pos;
    /**
     * Time of the last accepted share tap, from SystemClock.elapsedRealtime, used to ignore repeat
     * taps within one second.
     */
    private long mLastClickTime = 0;
    ImageView delete;
    ActivityDisplayScreenShotBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDisplayScreenShotBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        txtCount = findViewById(R.id.tv_count);
        viewPager = findViewById(R.id.viewpager);
        share = findViewById(R.id.share);
        delete = findViewById(R.id.delete);
        back = findViewById(R.id.back);
        left = findViewById(R.id.left);
        right = findViewById(R.id.right);
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. No range check is made against screen_ss here.
        pos = intent.getIntExtra("position", 0);
        // The counter is 1-based. For example, index 2 of 5 paths shows "3/5".
        txtCount.setText((pos + 1) + "/" + String.valueOf(MyCreationActivity.screen_ss.size()));
        adapter = new ScreenShotDisplayAdapter(this, MyCreationActivity.screen_ss);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pos);
        // Arrow visibility is set once here for the start page; after that, onPageSelected
        // maintains it. A one-item list hides both arrows, since 0 is also size - 1.
        if (pos == 0) {
            left.setVisibility(View.GONE);
        }
        if (pos == MyCreationActivity.screen_ss.size() - 1) {
            right.setVisibility(View.GONE);
        }

        Utl.SetUILinear(DisplayScreenShot.this, share, 54, 70);
        Utl.SetUILinear(DisplayScreenShot.this, delete, 54, 70);
        Utl.SetUILinear(DisplayScreenShot.this, left, 280, 100);
        Utl.SetUILinear(DisplayScreenShot.this, right, 280, 100);
        Utl.SetUILinearVivo(DisplayScreenShot.this, back, 69, 69);
        Utl.SetUILinearVivo(DisplayScreenShot.this, findViewById(R.id.topbar), 1080, 150);
        AdsBannerUtils bannerutils = new AdsBannerUtils(getApplicationContext());
        binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
        // The shimmer shown just above stays until one of these callbacks hides it.
        bannerutils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.new_banner_displayscreenshot, DisplayScreenShot.this, new AdsBannerUtils.AdsInterface() {
            @Override
            public void nextActivity() {
                // Even after a load callback, the banner is shown only while a connected network
                // exists; otherwise the whole banner block is hidden.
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
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the pager's current item rather than trusting pos, so the step starts from
                // the page actually shown.
                pos = viewPager.getCurrentItem();
                pos++;
                viewPager.setCurrentItem(pos);
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pos = viewPager.getCurrentItem();
                if (pos > 0) {
                    pos--;
                    viewPager.setCurrentItem(pos);
                } else if (pos == 0) {
                    viewPager.setCurrentItem(pos);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs the old pos before it is overwritten, next to the newly selected position.
                Log.i("TAG", "DeleteImage: position=====V===" + pos + "pos====" + position);
                pos = position;
                txtCount.setText((position + 1) + "/" + String.valueOf(MyCreationActivity.screen_ss.size()));
                // Branch order matters for a one-item list: position 0 is checked first, and right
                // is hidden there because 0 == size - 1. For three items, position 2 hides right
                // and shows left, and position 1 shows both.
                if (position == 0) {
                    left.setVisibility(View.GONE);
                    right.setVisibility(position == MyCreationActivity.screen_ss.size() - 1 ? View.GONE : View.VISIBLE);
                } else if (pos == MyCreationActivity.screen_ss.size() - 1) {
                    right.setVisibility(View.GONE);
                    left.setVisibility(View.VISIBLE);
                } else {
                    left.setVisibility(View.VISIBLE);
                    right.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps within 1000 ms of the last accepted one are dropped, so the chooser cannot
                // open twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // MyApplication.needToShow is set true only when this config string equals "11",
                // ignoring case; any other value sets it false.
                if (AdsVariable.new_isappopen_show_wallpapervidcolle.equalsIgnoreCase("11")) {
                    MyApplication.needToShow = true;
                } else {
                    MyApplication.needToShow = false;
                }

                // The FileProvider authority used is the package name, so it must match the
                // provider authority declared for the app, or getUriForFile throws.
                Uri bmpUri = FileProvider.getUriForFile(DisplayScreenShot.this.getApplicationContext(), DisplayScreenShot.this.getPackageName(), new File(MyCreationActivity.screen_ss.get(pos)));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, "share image"));
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDelete();
            }
        });
    }

    public void dialogDelete() {
        final Dialog dialog = new Dialog(DisplayScreenShot.this);
        // requestFeature has to run before setContentView below; after content is set, the window
        // rejects feature requests.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.custom_delete_dailog);

        LinearLayout linerMainDeleteDialog = dialog.findViewById(R.id.linerMainDeleteDialog);
        ImageView imageViewCancel = dialog.findViewById(R.id.imageViewCancel);
        ImageView imageViewDelete = dialog.findViewById(R.id.imageViewDelete);

        HelperResizer.getheightandwidth(this);

        HelperResizer.setHeight(1080);
        HelperResizer.setSize(linerMainDeleteDialog, 980, 700, true);
        HelperResizer.setSize(imageViewCancel, 300, 100, true);
        HelperResizer.setSize(imageViewDelete, 300, 100, true);
        // Cancel only closes the dialog. Delete removes the screenshot at pos, then closes the
        // dialog.
        dialog.show();


        imageViewCancel.setOnClickListener(view -> {
            dialog.dismiss();

        });
        imageViewDelete.setOnClickListener(view -> {
            DeleteImage();
            dialog.dismiss();

        });
    }

    /**
     * Deletes the screenshot at pos, both the file and its list entry, and refreshes the pager.
     */
    private void DeleteImage() {
        Log.i("TAG", "DeleteImage: position========" + pos);
        File file = new File(MyCreationActivity.screen_ss.get(pos));
        // With one screenshot left, the file delete result is not checked and the activity simply
        // closes; screen_ss keeps its entry.
        if (MyCreationActivity.screen_ss.size() == 1) {
            file.delete();
            onBackPressed();
        } else if (file.exists()) {
            if (file.delete()) {
                // The current page is saved before the adapter is replaced, because setAdapter
                // moves the pager back to its first page.
                int currentPos = viewPager.getCurrentItem();
                // pos is an int, so this removes by index, not by value.
                MyCreationActivity.screen_ss.remove(pos);
                viewPager.getAdapter().notifyDataSetChanged();
                // A new adapter is installed so the pager rebuilds all its pages from the
                // shortened list. The saved page is then restored, e.g. deleting index 1 of 3
                // leaves index 1 showing the former third item.
                adapter = new ScreenShotDisplayAdapter(this, MyCreationActivity.screen_ss);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(currentPos);
                adapter.notifyDataSetChanged();
                String countText = "";
                // The counter is built from the pager's item after the restore, against the new
                // list size.
                txtCount.setText((viewPager.getCurrentItem() + 1) + "/" + MyCreationActivity.screen_ss.size());
                // When one entry remains, the counter is forced to "1/1", pos is reset to the only
                // index and both arrows hide; the pager may report no page change here.
                if (MyCreationActivity.screen_ss.size() == 1) {
                    countText = "1/" + String.valueOf(MyCreationActivity.screen_ss.size());
                    txtCount.setText(countText);
                    pos = 0;
                    left.setVisibility(View.GONE);
                    right.setVisibility(View.GONE);
                }
            } else {
                Toast.makeText(DisplayScreenShot.this, "failed to delete", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private boolean isNetworkAvailable() {
        // Getting the system's connectivity service
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Getting active network information

        @SuppressLint("MissingPermission") NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // before isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();

    }
}
