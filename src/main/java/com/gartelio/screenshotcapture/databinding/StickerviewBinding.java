/*
 * Binds the stickerview layout, a RelativeLayout holding a sticker image, border, close, flip,
 * resize and rotate images, an inner layout, and an AutoFitEditText from the app's ImageEditing
 * package. inflate builds the tree and hands it to bind, which resolves all eight children by id
 * in a fixed order. The first child absent triggers a NullPointerException naming it. The fields
 * are final and set once by the private constructor, so a binding either has every view or is
 * never created.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.ImageEditing.AutoFitEditText;
import com.gartelio.screenshotcapture.R;

public final class StickerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView close;

  /**
   * Typed as the app's AutoFitEditText, so the view under R.id.edit_text must be that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AutoFitEditText editText;

  @NonNull
  public final ImageView flip;

  @NonNull
  public final RelativeLayout mainLay;

  @NonNull
  public final ImageView resize;

  @NonNull
  public final ImageView rotate;

  @NonNull
  public final ImageView sticker;

  private StickerviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView border,
      @NonNull ImageView close, @NonNull AutoFitEditText editText, @NonNull ImageView flip,
      @NonNull RelativeLayout mainLay, @NonNull ImageView resize, @NonNull ImageView rotate,
      @NonNull ImageView sticker) {
    this.rootView = rootView;
    this.border = border;
    this.close = close;
    this.editText = editText;
    this.flip = flip;
    this.mainLay = mainLay;
    this.resize = resize;
    this.rotate = rotate;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachToParent true adds the root with addView afterwards and
    // so needs a non-null parent.
    View root = inflater.inflate(R.layout.stickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerviewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Order matters only for the message: with both close and rotate absent, id stops at
    // R.id.close and rotate is never searched.
    missingId: {
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AutoFitEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.flip;
      ImageView flip = ViewBindings.findChildViewById(rootView, id);
      if (flip == null) {
        break missingId;
      }

      // mainLay is a child found by id, distinct from the root returned by getRoot.
      id = R.id.mainLay;
      RelativeLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.resize;
      ImageView resize = ViewBindings.findChildViewById(rootView, id);
      if (resize == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageView rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new StickerviewBinding((RelativeLayout) rootView, border, close, editText, flip,
          mainLay, resize, rotate, sticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
