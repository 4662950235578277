/*
 * Gives typed access to the views of the activity_image_crop layout, including a CropImageView
 * from the cropper library. Both inflate methods inflate the layout and hand its root to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up nine required children in a
 * fixed order. It then either builds the object through the private constructor or throws a
 * NullPointerException carrying the resource name of the first missing ID.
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

import com.gartelio.screenshotcapture.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ActivityImageCropBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgSaveImage;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RelativeLayout relativeCropImage;

  @NonNull
  public final TextView textEditActionName;

  @NonNull
  public final LinearLayout topbar;

  /**
   * Called only from bind once every lookup has returned a non-null view, so each final field is
   * set exactly once.
   */
  private ActivityImageCropBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CropImageView cropImageView, @NonNull LinearLayout header,
      @NonNull ImageView imgRotate, @NonNull ImageView imgSaveImage,
      @NonNull LinearLayout linearLayout3, @NonNull RelativeLayout relativeCropImage,
      @NonNull TextView textEditActionName, @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.back = back;
    this.cropImageView = cropImageView;
    this.header = header;
    this.imgRotate = imgRotate;
    this.imgSaveImage = imgSaveImage;
    this.linearLayout3 = linearLayout3;
    this.relativeCropImage = relativeCropImage;
    this.textEditActionName = textEditActionName;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the root is added below, and
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_image_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCropBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so the break that follows a null result leaves the
      // failing ID for the message after the block.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Field and resource names differ in form: if this lookup fails, the message names
      // img_rotate, not imgRotate.
      id = R.id.img_rotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.img_save_image;
      ImageView imgSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveImage == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.relative_crop_image;
      RelativeLayout relativeCropImage = ViewBindings.findChildViewById(rootView, id);
      if (relativeCropImage == null) {
        break missingId;
      }

      id = R.id.text_edit_action_name;
      TextView textEditActionName = ViewBindings.findChildViewById(rootView, id);
      if (textEditActionName == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root is cast to LinearLayout, so a root
      // of another type throws ClassCastException.
      return new ActivityImageCropBinding((LinearLayout) rootView, back, cropImageView, header,
          imgRotate, imgSaveImage, linearLayout3, relativeCropImage, textEditActionName, topbar);
    }
    // The resource name looks like "com.gartelio.screenshotcapture:id/topbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
