/*
 * Feeds DisplayScreenShot's pager one page per screenshot path, in list order, by inflating
 * view_image and loading the file into it with Glide.
 */
package com.gartelio.screenshotcapture.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.gartelio.screenshotcapture.databinding.ViewImageBinding;

import java.util.ArrayList;

/**
 * Pages for DisplayScreenShot: one view_image page per screenshot path, in list order.
 */
public class ScreenShotDisplayAdapter extends PagerAdapter {
    Context context;
    ArrayList<String> list;

    public ScreenShotDisplayAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key, so a page matches its key only
        // when the two are the same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToParent is false because the root is added to the container explicitly once the
        // image is set.
        ViewImageBinding binding = ViewImageBinding.inflate(LayoutInflater.from(context), container, false);
        Glide.with(context).load(list.get(position)).into(binding.imageview);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is that same root view, so the cast holds, and removing it drops a page the
        // pager no longer keeps.
        container.removeView((View) object);
    }
}
