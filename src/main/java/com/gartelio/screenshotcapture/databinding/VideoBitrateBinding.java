/*
 * Holds typed references to the views of the video_bitrate layout: inflate builds that view tree
 * and hands it to bind, which finds one LinearLayout and ten TextViews by ID and passes them to
 * the private constructor. Callers can inflate fresh views or bind a tree they already have, and
 * both paths end in bind, so a missing view fails the same way either way. Once constructed, every
 * field is final and non-null, and getRoot returns the LinearLayout at the top of the tree.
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

public final class VideoBitrateBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearResPopup;

  /**
   * Each TextView field below is filled by bind from the layout ID of the same name.
   */
  @NonNull
  public final TextView textView10000;

  @NonNull
  public final TextView textView1200;

  @NonNull
  public final TextView textView12000;

  @NonNull
  public final TextView textView1600;

  @NonNull
  public final TextView textView16000;

  @NonNull
  public final TextView textView2000;

  @NonNull
  public final TextView textView2500;

  @NonNull
  public final TextView textView25000;

  @NonNull
  public final TextView textView5000;

  @NonNull
  public final TextView textView800;

  private VideoBitrateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearResPopup, @NonNull TextView textView10000,
      @NonNull TextView textView1200, @NonNull TextView textView12000,
      @NonNull TextView textView1600, @NonNull TextView textView16000,
      @NonNull TextView textView2000, @NonNull TextView textView2500,
      @NonNull TextView textView25000, @NonNull TextView textView5000,
      @NonNull TextView textView800) {
    this.rootView = rootView;
    this.linearResPopup = linearResPopup;
    this.textView10000 = textView10000;
    this.textView1200 = textView1200;
    this.textView12000 = textView12000;
    this.textView1600 = textView1600;
    this.textView16000 = textView16000;
    this.textView2000 = textView2000;
    this.textView2500 = textView2500;
    this.textView25000 = textView25000;
    this.textView5000 = textView5000;
    this.textView800 = textView800;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBitrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBitrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so the addView below is the only attach step; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.video_bitrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order, writing its ID into id before each search, so
   * the first null ends the labeled block with id still naming the view that was not found.
   */
  @NonNull
  public static VideoBitrateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.linearResPopup;
      LinearLayout linearResPopup = ViewBindings.findChildViewById(rootView, id);
      if (linearResPopup == null) {
        break missingId;
      }

      id = R.id.textView10000;
      TextView textView10000 = ViewBindings.findChildViewById(rootView, id);
      if (textView10000 == null) {
        break missingId;
      }

      id = R.id.textView1200;
      TextView textView1200 = ViewBindings.findChildViewById(rootView, id);
      if (textView1200 == null) {
        break missingId;
      }

      id = R.id.textView12000;
      TextView textView12000 = ViewBindings.findChildViewById(rootView, id);
      if (textView12000 == null) {
        break missingId;
      }

      id = R.id.textView1600;
      TextView textView1600 = ViewBindings.findChildViewById(rootView, id);
      if (textView1600 == null) {
        break missingId;
      }

      id = R.id.textView16000;
      TextView textView16000 = ViewBindings.findChildViewById(rootView, id);
      if (textView16000 == null) {
        break missingId;
      }

      id = R.id.textView2000;
      TextView textView2000 = ViewBindings.findChildViewById(rootView, id);
      if (textView2000 == null) {
        break missingId;
      }

      id = R.id.textView2500;
      TextView textView2500 = ViewBindings.findChildViewById(rootView, id);
      if (textView2500 == null) {
        break missingId;
      }

      id = R.id.textView25000;
      TextView textView25000 = ViewBindings.findChildViewById(rootView, id);
      if (textView25000 == null) {
        break missingId;
      }

      id = R.id.textView5000;
      TextView textView5000 = ViewBindings.findChildViewById(rootView, id);
      if (textView5000 == null) {
        break missingId;
      }

      id = R.id.textView800;
      TextView textView800 = ViewBindings.findChildViewById(rootView, id);
      if (textView800 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new VideoBitrateBinding((LinearLayout) rootView, linearResPopup, textView10000,
          textView1200, textView12000, textView1600, textView16000, textView2000, textView2500,
          textView25000, textView5000, textView800);
    }
    // Turns the numeric ID into its resource name so the exception names the view; if textView800
    // is absent, for example, the message ends with the full package:id/textView800 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
