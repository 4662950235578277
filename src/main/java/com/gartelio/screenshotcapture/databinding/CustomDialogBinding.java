/*
 * Holds typed fields for two Buttons and one inner LinearLayout from the custom_dialog layout, all
 * located beneath a LinearLayout root. Both inflate overloads build the tree from
 * R.layout.custom_dialog and pass it to bind. bind finds img_no, img_yes and liner_main_dailog in
 * order and builds the holder only when all three are present.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button imgNo;

  @NonNull
  public final Button imgYes;

  @NonNull
  public final LinearLayout linerMainDailog;

  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull Button imgNo,
      @NonNull Button imgYes, @NonNull LinearLayout linerMainDailog) {
    this.rootView = rootView;
    this.imgNo = imgNo;
    this.imgYes = imgYes;
    this.linerMainDailog = linerMainDailog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_no;
      Button imgNo = ViewBindings.findChildViewById(rootView, id);
      if (imgNo == null) {
        break missingId;
      }

      id = R.id.img_yes;
      Button imgYes = ViewBindings.findChildViewById(rootView, id);
      if (imgYes == null) {
        break missingId;
      }

      id = R.id.liner_main_dailog;
      LinearLayout linerMainDailog = ViewBindings.findChildViewById(rootView, id);
      if (linerMainDailog == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CustomDialogBinding((LinearLayout) rootView, imgNo, imgYes, linerMainDailog);
    }
    // Example: with img_no found but img_yes absent, id holds R.id.img_yes and the message ends
    // with id/img_yes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
