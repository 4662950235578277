/*
 * Binds the sticker_item layout: a top bar, a back image, a RecyclerView and a nested banner
 * section. bind checks the direct lookups in order and throws a NullPointerException naming the
 * first absent id. The banner is delegated to ShimmerSmallAllBannerLayoutBinding.bind after its
 * container is found. main1 is not looked up; it is the root itself, cast to RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class StickerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView artList;

  @NonNull
  public final ImageView back;

  /**
   * Same object as rootView and the value of getRoot.
   */
  @NonNull
  public final RelativeLayout main1;

  @NonNull
  public final ShimmerSmallAllBannerLayoutBinding mainbanner;

  @NonNull
  public final LinearLayout topbar;

  private StickerItemBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView artList,
      @NonNull ImageView back, @NonNull RelativeLayout main1,
      @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.artList = artList;
    this.back = back;
    this.main1 = main1;
    this.mainbanner = mainbanner;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. Attaching happens through addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Example: with back absent, id stays R.id.back, and mainbanner and topbar are skipped.
    missingId: {
      id = R.id.art_list;
      RecyclerView artList = ViewBindings.findChildViewById(rootView, id);
      if (artList == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Unchecked because the root always exists. If the root is another type, the cast throws
      // ClassCastException before mainbanner or topbar are looked up.
      RelativeLayout main1 = (RelativeLayout) rootView;

      id = R.id.mainbanner;
      View mainbanner = ViewBindings.findChildViewById(rootView, id);
      if (mainbanner == null) {
        break missingId;
      }
      // The nested bind throws with its own inner id if its views are absent, before topbar is
      // ever checked.
      ShimmerSmallAllBannerLayoutBinding binding_mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbanner);

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      return new StickerItemBinding((RelativeLayout) rootView, artList, back, main1,
          binding_mainbanner, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
