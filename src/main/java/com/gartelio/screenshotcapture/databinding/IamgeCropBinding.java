/*
 * Binds the iamge_crop layout to typed references: a header row with three ImageViews and a
 * TextView, plus a CropImageView from the cropper library. inflate creates the view tree and
 * passes its root to bind. bind checks each required child in turn and constructs the binding only
 * when all six are found. If one is missing, it throws a NullPointerException that names that
 * child's resource ID.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class IamgeCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView done;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CropImageView img;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final TextView title;

  private IamgeCropBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView done, @NonNull LinearLayout header, @NonNull CropImageView img,
      @NonNull ImageView rotate, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.header = header;
    this.img = img;
    this.rotate = rotate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IamgeCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IamgeCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so that the returned view is the layout's own root
    // rather than the parent. Attaching, if requested, happens on the next line.
    View root = inflater.inflate(R.layout.iamge_crop, parent, false);
    if (attachToParent) {
      // parent must be non-null here. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IamgeCropBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once the block is left by a break, it identifies the missing
    // view for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img;
      // The result type is inferred from the variable. A view of another class under this ID fails
      // with ClassCastException rather than being reported as missing.
      CropImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The root is cast without a check, so
      // a non-LinearLayout root throws ClassCastException.
      return new IamgeCropBinding((LinearLayout) rootView, back, done, header, img, rotate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing view in lookup order is the one reported. For example, if back and title
    // are both absent, only back is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
