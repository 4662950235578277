/*
 * Gives typed access to the views of the activity_home layout: the two inflate methods create the
 * view tree and both end in bind, while bind can also take a tree inflated elsewhere. bind finds
 * each required child by ID in a fixed order. It then either passes them all to the private
 * constructor or throws a NullPointerException naming the first ID it could not find.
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

import com.gartelio.screenshotcapture.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView capture;

  @NonNull
  public final RelativeLayout l;

  @NonNull
  public final ImageView logo;

  /**
   * A binding object rather than a view, built from the included view so that its own children are
   * reached through it.
   */
  @NonNull
  public final MainSmallNativeBinding mainNative;

  @NonNull
  public final ImageView mycreation;

  @NonNull
  public final ImageView privacy;

  @NonNull
  public final ImageView recoding;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView title;

  /**
   * Private, so instances come only from bind, which calls it only after every looked-up view has
   * been checked for null.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView capture,
      @NonNull RelativeLayout l, @NonNull ImageView logo, @NonNull MainSmallNativeBinding mainNative,
      @NonNull ImageView mycreation, @NonNull ImageView privacy, @NonNull ImageView recoding,
      @NonNull ImageView share, @NonNull ImageView title) {
    this.rootView = rootView;
    this.capture = capture;
    this.l = l;
    this.logo = logo;
    this.mainNative = mainNative;
    this.mycreation = mycreation;
    this.privacy = privacy;
    this.recoding = recoding;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the root is added by hand below, so bind receives the
    // layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves behind the ID of the view that was not
      // found; if several are missing, the earliest in this order is the one reported.
      id = R.id.capture;
      ImageView capture = ViewBindings.findChildViewById(rootView, id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.l;
      RelativeLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // Only the included view's presence is checked above; MainSmallNativeBinding.bind handles
      // its inner views.
      MainSmallNativeBinding binding_mainNative = MainSmallNativeBinding.bind(mainNative);

      id = R.id.mycreation;
      ImageView mycreation = ViewBindings.findChildViewById(rootView, id);
      if (mycreation == null) {
        break missingId;
      }

      id = R.id.privacy;
      ImageView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.recoding;
      ImageView recoding = ViewBindings.findChildViewById(rootView, id);
      if (recoding == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityHomeBinding((RelativeLayout) rootView, capture, l, logo, binding_mainNative,
          mycreation, privacy, recoding, share, title);
    }
    // The resource name looks like "com.gartelio.screenshotcapture:id/logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
