/*
 * Wraps the frame_interval layout in a holder with typed fields for six descendants, one inner
 * LinearLayout and five TextViews, under a LinearLayout root. Both inflate overloads build the
 * tree from R.layout.frame_interval and hand the root to bind. bind checks linearIntervalPopup and
 * then the TextViews in a fixed order, and calls the private constructor only if all six are
 * present. Any missing view, or a root of another type, stops bind with an exception.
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

public final class FrameIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout below the root, distinct from the LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearIntervalPopup;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView5;

  private FrameIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearIntervalPopup, @NonNull TextView textView1,
      @NonNull TextView textView10, @NonNull TextView textView20, @NonNull TextView textView30,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.linearIntervalPopup = linearIntervalPopup;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView20 = textView20;
    this.textView30 = textView30;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; if attachToParent is true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.frame_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameIntervalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.linearIntervalPopup;
      LinearLayout linearIntervalPopup = ViewBindings.findChildViewById(rootView, id);
      if (linearIntervalPopup == null) {
        break missingId;
      }

      // The TextViews are checked in the order textView1, textView10, textView20, textView30,
      // textView5, so a missing textView5 is reported only when the four before it exist.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FrameIntervalBinding((LinearLayout) rootView, linearIntervalPopup, textView1,
          textView10, textView20, textView30, textView5);
    }
    // Example: with linearIntervalPopup, textView1 and textView10 found but textView20 absent, id
    // holds R.id.textView20 and the message ends with id/textView20.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
