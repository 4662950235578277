/*
 * Shows the saved screen recordings in a three-column grid and lets the user delete one after
 * confirming in a dialog. Each onResume calls getData, which starts a ReadExternalStoragessVideo
 * fetch. When the fetch completes, its callback hides the progress bar, toggles the empty-list
 * text, may request a banner and rebuilds the adapter over the shared static list
 * MyCreationActivity.screen_RC. The binding from onCreateView and the views found in onViewCreated
 * must exist before that callback runs, because it uses both.
 */
package com.gartelio.screenshotcapture.Fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartelio.screenshotcapture.ADStrucher.AdsBannerUtils;
import com.gartelio.screenshotcapture.ADStrucher.AdsVariable;
import com.gartelio.screenshotcapture.Adapter.ScreenRecoderAdapter;
import com.gartelio.screenshotcapture.MyCreationActivity;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.ReadExternalStorage;
import com.gartelio.screenshotcapture.Util.ReadExternalStoragessVideo;
import com.gartelio.screenshotcapture.databinding.ScreenfragmentBinding;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public class ScreenRecordingFragment extends Fragment {
    ProgressBar progressBar;
    RecyclerView recyclerView;
    TextView textView_noData;
    ReadExternalStoragessVideo storage;
    ScreenRecoderAdapter adapter;
    /**
     * Set in onCreateView and read by the banner callbacks and isNetworkAvailable.
     */
    ScreenfragmentBinding binding;

    /**
     * Passed to ScreenRecoderAdapter; the implementation in setRecyclerView opens the delete
     * dialog for the position it receives.
     */
    public interface DeleteClickVideo {
        void getPosition(int position);

    }

    /**
     * Gives true only when an active network exists and is connected; a null NetworkInfo, as with
     * no network at all, gives false. It reaches the context through binding, so it needs
     * onCreateView to have run.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) binding.getRoot().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Not attached to container here, because the fragment manager adds the returned root
        // itself.
        binding = ScreenfragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressbar_fragment);
        recyclerView = view.findViewById(R.id.recyclerView_fragment);
        textView_noData = view.findViewById(R.id.textView_noData_fragment1);
        // Tells RecyclerView that item changes don't alter its own size, so it can skip relayouts
        // of itself.
        recyclerView.setHasFixedSize(true);
        // Screen dimensions are read before setSize scales the no-data text, the same order the
        // delete dialog uses.
        HelperResizer.getheightandwidth(getContext());
        HelperResizer.setSize(textView_noData, 512, 599, true);
        // Three columns, so for example 7 recordings fill rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);


    }

    /**
     * Runs on every onResume and after each confirmed delete, creating a new reader and listener
     * each time.
     */
    private void getData() {
        storage = new ReadExternalStoragessVideo(getContext());
        storage.setListener(new ReadExternalStorage.StorageListener() {
            @Override
            public void onComplete() {
                progressBar.setVisibility(View.GONE);
                // An empty list shows the no-data text instead of a blank grid.
                if (MyCreationActivity.screen_RC.size() == 0) {
                    textView_noData.setVisibility(View.VISIBLE);
                } else {
                    textView_noData.setVisibility(View.GONE);
                }
                // The banner is requested only with at least five recordings: four leaves it
                // hidden, while five shows the shimmer placeholder as callAdMobBanner loads.
                if(MyCreationActivity.screen_RC.size()>=5){
                    AdsBannerUtils utils = new AdsBannerUtils(getActivity().getApplicationContext());
                    binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
                    utils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.new_banner_screenrecorfrag, getActivity(), new AdsBannerUtils.AdsInterface() {
                        @Override
                        public void nextActivity() {
                            // A loaded banner is shown only while a network is connected; the
                            // shimmer goes.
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
                            // On a failed load the whole banner area, placeholder included, is
                            // hidden so no empty space remains.
                            binding.mainbanner.getRoot().setVisibility(View.GONE);
                            binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                            binding.mainbanner.adViewContainer.setVisibility(View.GONE);
                        }
                    });

                }

                // The adapter is rebuilt last, over the list as it stands after the fetch.
                setRecyclerView();
            }
        });
        storage.fetch();


    }

    /**
     * Builds a fresh adapter over screen_RC whose delete callback asks for confirmation before
     * DeleteVideo runs.
     */
    public void setRecyclerView() {
        adapter = new ScreenRecoderAdapter(getActivity(), MyCreationActivity.screen_RC, new DeleteClickVideo() {
            @Override
            public void getPosition(final int position) {
                Dialog dialog = new Dialog(getContext());
                // Window.FEATURE_NO_TITLE has to be requested before setContentView.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                // A transparent background, so only the custom layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.custom_delete_dailog);
                LinearLayout linearLayout_main = dialog.findViewById(R.id.linerMainDeleteDialog);
                ImageView imageView_cancel = dialog.findViewById(R.id.imageViewCancel);
                ImageView imageView_delete = dialog.findViewById(R.id.imageViewDelete);

                // Sizes scale from the screen dimensions read here, with setHeight applied before
                // the three setSize calls.
                HelperResizer.getheightandwidth(getContext());
                HelperResizer.setHeight(1080);
                HelperResizer.setSize(linearLayout_main, 980, 700, true);
                HelperResizer.setSize(imageView_cancel, 300, 100, true);
                HelperResizer.setSize(imageView_delete, 300, 100, true);

                // Listeners are attached after show; no tap can reach them before this handler
                // returns, since both run on the main thread.
                dialog.show();
                imageView_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                imageView_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes first, then getData refetches and replaces the adapter again;
                        // the dialog is dismissed last.
                        DeleteVideo(position);
                        getData();
                        dialog.dismiss();

                    }
                });

            }
        });
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }


    /**
     * Example: with five recordings and position 2, the file at index 2 is removed from disk and
     * from screen_RC, leaving four. If the file doesn't exist, neither the list nor the adapter
     * changes here.
     */
    private void DeleteVideo(int position) {
        File file = new File(MyCreationActivity.screen_RC.get(position).toString());
        if (file.exists()) {
            file.delete();
            MyCreationActivity.screen_RC.remove(position);
            recyclerView.getAdapter().notifyDataSetChanged();
            // This adapter's callback does nothing; DeleteVideo is only called from the dialog
            // handler, whose following getData call installs an adapter that opens the dialog
            // again.
            adapter = new ScreenRecoderAdapter(getActivity(), MyCreationActivity.screen_RC, new DeleteClickVideo() {
                @Override
                public void getPosition(int position) {


                }
            });
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }


    }
}
