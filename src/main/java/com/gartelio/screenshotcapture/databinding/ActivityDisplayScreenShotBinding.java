/*
 * Binds the activity_display_screen_shot layout to typed, final fields for its buttons, count
 * text, pager and banner. inflate inflates the layout and passes the root to bind, which resolves
 * each required child by ID in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The root must be a RelativeLayout, and mainbanner holds a nested
 * binding instead of a View.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gartelio.screenshotcapture.R;

/**
 * Built only by bind through the private constructor; the final fields tie each binding to one
 * inflated hierarchy.
 */
public final class ActivityDisplayScreenShotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView left;

  /**
   * A nested binding whose root is the child view found under the mainbanner ID.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager viewpager;

  private ActivityDisplayScreenShotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView delete, @NonNull ImageView left,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull ImageView right,
      @NonNull ImageView share, @NonNull LinearLayout topbar, @NonNull TextView tvCount,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.delete = delete;
    this.left = left;
    this.mainbanner = mainbanner;
    this.right = right;
    this.share = share;
    this.topbar = topbar;
    this.tvCount = tvCount;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater build LayoutParams from it; attaching happens
    // only through the addView below, so root stays the layout's own top view.
    View root = inflater.inflate(R.layout.activity_display_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayScreenShotBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw after this block, with id still holding the failed ID;
    // the return at the end runs only when all lookups succeed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.mainbanner;
      // Taken as a plain View and wrapped by ShimmerSmallAllBannerLayoutBinding.bind, so checks on
      // the banner's own children happen inside that call.
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The argument order must match the constructor; left, right, share and delete are all
      // ImageViews, so a swap would compile and bind the wrong buttons.
      return new ActivityDisplayScreenShotBinding((RelativeLayout) rootView, back, delete, left,
          binding_mainbanner, right, share, topbar, tvCount, viewpager);
    }
    // The numeric ID is turned into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
