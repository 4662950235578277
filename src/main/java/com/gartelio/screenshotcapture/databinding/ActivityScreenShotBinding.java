/*
 * Turns the activity_screen_shot layout into an object whose public fields hold its views by type.
 * The inflate overloads build the tree and pass its root to bind. bind finds each required child
 * by ID, stops at the first absent one and throws with its resource name. The mainbanner child is
 * not kept as a plain view: its container is wrapped in a ShimmerSmallAllBannerLayoutBinding, so
 * this binding holds a nested binding for that part of the screen. The root is cast to
 * RelativeLayout and kept as both rootView and main.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class ActivityScreenShotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView imageViewEditPreview;

  @NonNull
  public final ImageView linearCrop;

  @NonNull
  public final ImageView linearDeletePreview;

  @NonNull
  public final ImageView linearEditPreview;

  @NonNull
  public final ImageView linearSharePreview;

  @NonNull
  public final RelativeLayout main;

  /**
   * Nested binding built from the mainbanner container. Reach the banner's views through its
   * fields rather than by searching this root.
   */
  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final LinearLayout topbar;

  private ActivityScreenShotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottom, @NonNull ImageView imageViewEditPreview,
      @NonNull ImageView linearCrop, @NonNull ImageView linearDeletePreview,
      @NonNull ImageView linearEditPreview, @NonNull ImageView linearSharePreview,
      @NonNull RelativeLayout main, @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.imageViewEditPreview = imageViewEditPreview;
    this.linearCrop = linearCrop;
    this.linearDeletePreview = linearDeletePreview;
    this.linearEditPreview = linearEditPreview;
    this.linearSharePreview = linearSharePreview;
    this.main = main;
    this.mainbanner = mainbanner;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when attachToParent is true. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_screen_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenShotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.imageViewEditPreview;
      ImageView imageViewEditPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEditPreview == null) {
        break missingId;
      }

      id = R.id.linearCrop;
      ImageView linearCrop = ViewBindings.findChildViewById(rootView, id);
      if (linearCrop == null) {
        break missingId;
      }

      id = R.id.linearDeletePreview;
      ImageView linearDeletePreview = ViewBindings.findChildViewById(rootView, id);
      if (linearDeletePreview == null) {
        break missingId;
      }

      id = R.id.linearEditPreview;
      ImageView linearEditPreview = ViewBindings.findChildViewById(rootView, id);
      if (linearEditPreview == null) {
        break missingId;
      }

      id = R.id.linearSharePreview;
      ImageView linearSharePreview = ViewBindings.findChildViewById(rootView, id);
      if (linearSharePreview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so main and rootView refer to the same view. A
      // root of another type throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      // Found as a plain View because only its presence is checked here. The typed wrapping
      // happens in the next step.
      id = R.id.mainbanner;
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // Wraps the found container in the included layout's binding. That layout's own children are
      // resolved by its bind, not in this block.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Every lookup above succeeded. The nested binding is passed in place of the raw mainbanner
      // view.
      return new ActivityScreenShotBinding((RelativeLayout) rootView, back, bottom,
          imageViewEditPreview, linearCrop, linearDeletePreview, linearEditPreview,
          linearSharePreview, main, binding_mainbanner, topbar);
    }
    // id still holds the ID whose lookup failed, because it is set before each search. It is
    // resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
