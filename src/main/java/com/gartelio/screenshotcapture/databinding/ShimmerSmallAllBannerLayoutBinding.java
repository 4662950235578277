/*
 * Binds the shimmer_small_all_banner_layout, whose root is a ConstraintLayout containing a
 * FrameLayout, a RelativeLayout and the shimmer library's ShimmerFrameLayout. Besides its own
 * inflate and bind, other bindings in this package call its bind on an included banner view. In
 * that case a missing child here surfaces as the outer bind's exception, naming this layout's
 * inner id.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartelio.screenshotcapture.R;

public final class ShimmerSmallAllBannerLayoutBinding implements ViewBinding {
  /**
   * The root here is a ConstraintLayout, not a RelativeLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final RelativeLayout adsLay;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  private ShimmerSmallAllBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull RelativeLayout adsLay,
      @NonNull ShimmerFrameLayout shimmerEffect) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.adsLay = adsLay;
    this.shimmerEffect = shimmerEffect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSmallAllBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSmallAllBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result as this layout's root. An attachToParent of
    // true then requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_small_all_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSmallAllBannerLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Checks run ad_view_container, then ads_lay, then shimmerEffect; the first null stops the
    // block with id set to that child.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.ads_lay;
      RelativeLayout adsLay = ViewBindings.findChildViewById(rootView, id);
      if (adsLay == null) {
        break missingId;
      }

      id = R.id.shimmerEffect;
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      // A root of any other type makes this cast throw ClassCastException.
      return new ShimmerSmallAllBannerLayoutBinding((ConstraintLayout) rootView, adViewContainer,
          adsLay, shimmerEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
