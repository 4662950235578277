/*
 * Binds the screenfragment layout: a progress bar, a RecyclerView, two no-data text views and a
 * nested banner section. bind resolves children in a fixed order and throws a NullPointerException
 * naming the first absent id. The banner is first found as a plain view, then handed to
 * ShimmerSmallAllBannerLayoutBinding.bind, which checks its own inner views. Callers reach the
 * banner's inner views through mainbanner rather than through this class's own fields.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class ScreenfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; its getRoot is the view found under R.id.mainbanner.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final ProgressBar progressbarFragment;

  @NonNull
  public final RecyclerView recyclerViewFragment;

  @NonNull
  public final TextView textViewNoDataFragment;

  @NonNull
  public final TextView textViewNoDataFragment1;

  private ScreenfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner,
      @NonNull ProgressBar progressbarFragment, @NonNull RecyclerView recyclerViewFragment,
      @NonNull TextView textViewNoDataFragment, @NonNull TextView textViewNoDataFragment1) {
    this.rootView = rootView;
    this.mainbanner = mainbanner;
    this.progressbarFragment = progressbarFragment;
    this.recyclerViewFragment = recyclerViewFragment;
    this.textViewNoDataFragment = textViewNoDataFragment;
    this.textViewNoDataFragment1 = textViewNoDataFragment1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.screenfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenfragmentBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mainbanner;
      // Typed only as View because it is passed whole to the nested binding, which does its own
      // casting.
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from there with the inner view's id, not through
      // this block's missingId break. The message may then name ad_view_container, ads_lay or
      // shimmerEffect instead of mainbanner.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.progressbar_fragment;
      ProgressBar progressbarFragment = ViewBindings.findChildViewById(rootView, id);
      if (progressbarFragment == null) {
        break missingId;
      }

      id = R.id.recyclerView_fragment;
      RecyclerView recyclerViewFragment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFragment == null) {
        break missingId;
      }

      id = R.id.textView_noData_fragment;
      TextView textViewNoDataFragment = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDataFragment == null) {
        break missingId;
      }

      id = R.id.textView_noData_fragment1;
      TextView textViewNoDataFragment1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoDataFragment1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a RelativeLayout.
      return new ScreenfragmentBinding((RelativeLayout) rootView, binding_mainbanner,
          progressbarFragment, recyclerViewFragment, textViewNoDataFragment, textViewNoDataFragment1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
