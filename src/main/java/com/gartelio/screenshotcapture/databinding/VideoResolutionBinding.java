/*
 * Binds the video_resolution layout: a LinearLayout root, a nested LinearLayout named
 * linearResPopup, and four TextViews. Inflating and binding an existing tree both end in bind,
 * which fills the final fields through the private constructor or throws if any of the five views
 * is absent.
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

public final class VideoResolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearResPopup;

  @NonNull
  public final TextView textView1080;

  @NonNull
  public final TextView textView360;

  @NonNull
  public final TextView textView480;

  @NonNull
  public final TextView textView720;

  private VideoResolutionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearResPopup, @NonNull TextView textView1080,
      @NonNull TextView textView360, @NonNull TextView textView480, @NonNull TextView textView720) {
    this.rootView = rootView;
    this.linearResPopup = linearResPopup;
    this.textView1080 = textView1080;
    this.textView360 = textView360;
    this.textView480 = textView480;
    this.textView720 = textView720;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.video_resolution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoResolutionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a find returns null the break leaves id naming that
    // view; if textView360 is missing, for example, the lookups for textView480 and textView720
    // never run.
    missingId: {
      id = R.id.linearResPopup;
      LinearLayout linearResPopup = ViewBindings.findChildViewById(rootView, id);
      if (linearResPopup == null) {
        break missingId;
      }

      id = R.id.textView1080;
      TextView textView1080 = ViewBindings.findChildViewById(rootView, id);
      if (textView1080 == null) {
        break missingId;
      }

      id = R.id.textView360;
      TextView textView360 = ViewBindings.findChildViewById(rootView, id);
      if (textView360 == null) {
        break missingId;
      }

      id = R.id.textView480;
      TextView textView480 = ViewBindings.findChildViewById(rootView, id);
      if (textView480 == null) {
        break missingId;
      }

      id = R.id.textView720;
      TextView textView720 = ViewBindings.findChildViewById(rootView, id);
      if (textView720 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView must be a LinearLayout or the cast
      // fails.
      return new VideoResolutionBinding((LinearLayout) rootView, linearResPopup, textView1080,
          textView360, textView480, textView720);
    }
    // Resolves the ID's resource name for the message, so the thrown NullPointerException names
    // the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
