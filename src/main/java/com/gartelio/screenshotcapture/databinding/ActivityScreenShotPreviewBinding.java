/*
 * Binds the preview screen's layout to typed fields. inflate builds the view tree from the
 * activity_screen_shot_preview layout and passes it to bind. bind looks up each of the nine
 * required children by id in a fixed order and builds the holder only when every one is present.
 * The fields are final and set once by the private constructor, so a binding keeps referring to
 * the same views. getRoot returns the RelativeLayout the caller puts on screen. A missing child
 * stops the lookups and ends in a NullPointerException naming that id.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class ActivityScreenShotPreviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button close;

  @NonNull
  public final Button delete;

  @NonNull
  public final ImageView done;

  @NonNull
  public final Button edit;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView textEditActionName;

  @NonNull
  public final LinearLayout topbar;

  private ActivityScreenShotPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull Button close, @NonNull Button delete, @NonNull ImageView done, @NonNull Button edit,
      @NonNull ImageView imageview, @NonNull Button share, @NonNull TextView textEditActionName,
      @NonNull LinearLayout topbar) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.delete = delete;
    this.done = done;
    this.edit = edit;
    this.imageview = imageview;
    this.share = share;
    this.textEditActionName = textEditActionName;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenShotPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenShotPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters for the
    // root, and attaching is done below with addView, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_screen_shot_preview, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenShotPreviewBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource id.
    int id;
    // The labeled block gives one exit for every failed lookup. Each break skips the remaining
    // lookups and the return and lands on the error code below, which the success path never
    // reaches.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.edit;
      Button edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every child was found.
      return new ActivityScreenShotPreviewBinding((RelativeLayout) rootView, back, close, delete,
          done, edit, imageview, share, textEditActionName, topbar);
    }
    // id still holds the last lookup tried, which is the first missing child. For example, with
    // both close and share absent, the message names close because close is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
