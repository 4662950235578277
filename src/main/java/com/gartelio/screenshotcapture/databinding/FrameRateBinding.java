/*
 * Binds the frame_rate layout to typed references: one LinearLayout and six TextViews, held in
 * final fields next to the root. Callers either inflate the layout with inflate, which hands the
 * new root to bind, or pass an already inflated root straight to bind. bind looks up each child by
 * ID in a fixed order and builds the object only after every lookup has succeeded. If any lookup
 * fails it throws before an instance exists, so a binding that exists never holds a null view.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class FrameRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearIntervalPopup;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView90;

  private FrameRateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearIntervalPopup, @NonNull TextView textView120,
      @NonNull TextView textView15, @NonNull TextView textView25, @NonNull TextView textView30,
      @NonNull TextView textView60, @NonNull TextView textView90) {
    this.rootView = rootView;
    this.linearIntervalPopup = linearIntervalPopup;
    this.textView120 = textView120;
    this.textView15 = textView15;
    this.textView25 = textView25;
    this.textView30 = textView30;
    this.textView60 = textView60;
    this.textView90 = textView90;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent the root gets no container layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asked to attach. With true, LayoutInflater would return
    // the parent instead of the layout's root, and bind would search and cast the wrong view. The
    // parent is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.frame_rate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRateBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // The labeled block is an early exit: a failed lookup breaks past the return to the throw
    // below. Lookups run in this order and stop at the first miss, so if both textView25 and
    // textView30 are absent, the message names textView25.
    missingId: {
      id = R.id.linearIntervalPopup;
      LinearLayout linearIntervalPopup = ViewBindings.findChildViewById(rootView, id);
      if (linearIntervalPopup == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView60;
      TextView textView60 = ViewBindings.findChildViewById(rootView, id);
      if (textView60 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = ViewBindings.findChildViewById(rootView, id);
      if (textView90 == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a LinearLayout. Any other root
      // type throws ClassCastException here instead of the NullPointerException below.
      return new FrameRateBinding((LinearLayout) rootView, linearIntervalPopup, textView120,
          textView15, textView25, textView30, textView60, textView90);
    }
    // getResourceName returns the full "package:type/name" form, such as
    // "com.gartelio.screenshotcapture:id/textView30".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is used, so callers need no try block. No partly bound instance ever
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
