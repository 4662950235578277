/*
 * Gives typed access to eight views of the create_text layout: seven descendants found by id plus
 * the root itself, which is exposed both through getRoot and through the main1 field. Both inflate
 * overloads build the tree from R.layout.create_text and funnel into bind. bind checks each
 * required id in field order and stops at the first absent one. The holder is built only after
 * every lookup succeeds, and its fields never change afterward.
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

import com.gartelio.screenshotcapture.ImageEditing.AutoFitEditText;
import com.gartelio.screenshotcapture.R;

public final class CreateTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AutoFitEditText editText;

  @NonNull
  public final ImageView imgSaveImage;

  /**
   * Always the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout main1;

  @NonNull
  public final RelativeLayout save;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final ImageView txtColor;

  @NonNull
  public final ImageView txtStyle;

  private CreateTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AutoFitEditText editText, @NonNull ImageView imgSaveImage,
      @NonNull RelativeLayout main1, @NonNull RelativeLayout save, @NonNull LinearLayout topbar,
      @NonNull ImageView txtColor, @NonNull ImageView txtStyle) {
    this.rootView = rootView;
    this.back = back;
    this.editText = editText;
    this.imgSaveImage = imgSaveImage;
    this.main1 = main1;
    this.save = save;
    this.topbar = topbar;
    this.txtColor = txtColor;
    this.txtStyle = txtStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment out of the inflater; if attachToParent is true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.create_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateTextBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // The AutoFitEditText type is applied through the generic return of the lookup, so a view
      // with this id of another class fails with ClassCastException rather than being reported as
      // missing.
      AutoFitEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_save_image;
      ImageView imgSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveImage == null) {
        break missingId;
      }

      // The root is reused as main1 with no lookup and no change to id, so a later failure still
      // reports the later id. This cast already throws ClassCastException for a non-RelativeLayout
      // root, before the save lookup runs.
      RelativeLayout main1 = (RelativeLayout) rootView;

      id = R.id.save;
      RelativeLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_color;
      ImageView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_style;
      ImageView txtStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtStyle == null) {
        break missingId;
      }

      return new CreateTextBinding((RelativeLayout) rootView, back, editText, imgSaveImage, main1,
          save, topbar, txtColor, txtStyle);
    }
    // Example: with back, edit_text and img_save_image present but save absent, id holds R.id.save
    // and the message ends with id/save; topbar, txt_color and txt_style are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
