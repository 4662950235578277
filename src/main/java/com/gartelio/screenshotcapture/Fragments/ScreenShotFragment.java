/*
 * Shows saved screenshots in a three-column grid and deletes one after the user confirms in a
 * dialog. onResume calls getData, and the completion callback of its ReadExternalStorage fetch
 * hides the progress bar and toggles the no-data text. It may also request a banner, then rebuilds
 * a ViewAdapter over the shared static list MyCreationActivity.screen_ss. A delete tap goes from
 * the adapter's DeleteClick callback to the dialog, then to DeleteImage and a fresh getData.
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
import com.gartelio.screenshotcapture.Adapter.ViewAdapter;
import com.gartelio.screenshotcapture.MyCreationActivity;
import com.gartelio.screenshotcapture.R;
import com.gartelio.screenshotcapture.Util.HelperResizer;
import com.gartelio.screenshotcapture.Util.ReadExternalStorage;
import com.gartelio.screenshotcapture.Util.Utl;
import com.gartelio.screenshotcapture.databinding.ScreenfragmentBinding;

import org.jetbrains.annotations.NotNull;

import java.io.File;

public class ScreenShotFragment extends Fragment {
    ProgressBar progressBar;
    RecyclerView recyclerView;
    TextView textView_noData;
    ReadExternalStorage storage;
    ViewAdapter viewAdapter;
    /**
     * Set in onCreateView; the banner callbacks and isNetworkAvailable read it.
     */
    ScreenfragmentBinding binding;

    /**
     * The adapter receives this; the lambda in setRecyclerView implements it with the confirmation
     * dialog.
     */
    public interface DeleteClick {
        void getPosition(int position);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        // Not attached to container, since the fragment manager adds the returned root itself.
        binding = ScreenfragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.progressbar_fragment);
        recyclerView = view.findViewById(R.id.recyclerView_fragment);
        textView_noData = view.findViewById(R.id.textView_noData_fragment);
        recyclerView.setHasFixedSize(true);
        // Screen dimensions are read before setSize scales the no-data text.
        HelperResizer.getheightandwidth(getContext());
        HelperResizer.setSize(textView_noData, 512, 599, true);
        // Three columns: for example 10 screenshots fill four rows, the last holding one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

    }


    /**
     * Called on every onResume and after each confirmed delete, each time with a new reader and
     * listener.
     */
    private void getData() {
        storage = new ReadExternalStorage(getContext());
        storage.setListener(new ReadExternalStorage.StorageListener() {
            @Override
            public void onComplete() {
                progressBar.setVisibility(View.GONE);
                // With no screenshots the no-data text replaces the empty grid.
                if (MyCreationActivity.screen_ss.size() == 0) {
                    textView_noData.setVisibility(View.VISIBLE);
                } else {
                    textView_noData.setVisibility(View.GONE);
                }
                // At least five screenshots are needed before a banner is requested: four leaves
                // the banner area untouched, five shows the shimmer while loading.
                if(MyCreationActivity.screen_ss.size()>=5){
                    AdsBannerUtils utils = new AdsBannerUtils(getActivity().getApplicationContext());
                    binding.mainbanner.shimmerEffect.setVisibility(View.VISIBLE);
                    utils.callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.new_banner_screenshotfrag, getActivity(), new AdsBannerUtils.AdsInterface() {
                        @Override
                        public void nextActivity() {
                            // A loaded banner is kept only while a network is connected; otherwise
                            // the banner area is hidden.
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
                            // A failed load hides the container, the shimmer and the banner root
                            // alike.
                            binding.mainbanner.getRoot().setVisibility(View.GONE);
                            binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                            binding.mainbanner.adViewContainer.setVisibility(View.GONE);
                        }
                    });

                }

                // The adapter is rebuilt last, over screen_ss as the fetch left it.
                setRecyclerView();
            }
        });
        storage.fetch();


    }

    public void setRecyclerView() {
        // i is the position passed to getPosition, and DeleteImage uses it as an index into
        // screen_ss.
        viewAdapter = new ViewAdapter(getActivity(), MyCreationActivity.screen_ss, i -> {
            Dialog dialog = new Dialog(requireContext());
            // Window.FEATURE_NO_TITLE must be requested before setContentView.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_delete_dailog);
            LinearLayout linearLayout_main = dialog.findViewById(R.id.linerMainDeleteDialog);
            ImageView imageView_cancel = dialog.findViewById(R.id.imageViewCancel);
            ImageView imageView_delete = dialog.findViewById(R.id.imageViewDelete);
            // requireContext throws if the fragment is detached, so the dialog and its sizing fail
            // fast instead of getting a null context.
            Utl.SetUILinearVivo(requireContext(), linearLayout_main, 980, 841);
            Utl.SetUILinear(requireContext(), imageView_cancel, 280, 100);
            Utl.SetUILinear(requireContext(), imageView_delete, 280, 100);
            dialog.show();
            imageView_cancel.setOnClickListener(view -> dialog.dismiss());
            imageView_delete.setOnClickListener(view -> {
                // Deletes before getData, so the refetch and the new adapter reflect the removal;
                // the dialog closes last.
                DeleteImage(i);
                getData();
                dialog.dismiss();
            });
        });
        recyclerView.setAdapter(viewAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on each resume, so screenshots added while the fragment was hidden
        // appear.
        getData();
    }


    /**
     * Example: with six screenshots and position 0, the first file is deleted and removed from
     * screen_ss, leaving five. A file that no longer exists leaves both the list and the adapter
     * unchanged.
     */
    private void DeleteImage(int position) {
        File file = new File(MyCreationActivity.screen_ss.get(position));
        if (file.exists()) {
            file.delete();
            MyCreationActivity.screen_ss.remove(position);
            recyclerView.getAdapter().notifyDataSetChanged();
            // The callback of this adapter does nothing; DeleteImage is only reached from the
            // dialog, whose following getData call sets an adapter that opens the dialog again.
            viewAdapter = new ViewAdapter(getActivity(), MyCreationActivity.screen_ss, new DeleteClick() {
                @Override
                public void getPosition(int position) {

                }
            });
            recyclerView.setAdapter(viewAdapter);
            viewAdapter.notifyDataSetChanged();
        }


    }

    /**
     * True only for an active, connected network; a null NetworkInfo gives false. It needs
     * binding, so it may only run after onCreateView.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) binding.getRoot().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
