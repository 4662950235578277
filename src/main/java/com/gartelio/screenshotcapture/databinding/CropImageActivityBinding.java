/*
 * Collects typed references to five descendants of the crop_image_activity layout, one of them a
 * CropImageView, under a LinearLayout root. The inflate overloads build the tree from
 * R.layout.crop_image_activity and hand the root to bind. bind checks back, cropImageView, done,
 * ll_top and rotate in that order. A holder is returned only for a tree that has all five views
 * under a LinearLayout root; otherwise bind throws.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.ImageCroping.CropImageView;
import com.gartelio.screenshotcapture.R;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Button done;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final Button rotate;

  private CropImageActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CropImageView cropImageView, @NonNull Button done, @NonNull LinearLayout llTop,
      @NonNull Button rotate) {
    this.rootView = rootView;
    this.back = back;
    this.cropImageView = cropImageView;
    this.done = done;
    this.llTop = llTop;
    this.rotate = rotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout parameters; a
    // true attachToParent then needs that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      // Resolved through the same generic lookup, so a view with this id that is not a
      // CropImageView surfaces as ClassCastException, not as a missing view.
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rotate;
      Button rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      return new CropImageActivityBinding((LinearLayout) rootView, back, cropImageView, done, llTop,
          rotate);
    }
    // Example: with back and cropImageView present but done absent, id holds R.id.done here and
    // the message ends with id/done; ll_top and rotate are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
