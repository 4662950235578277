/*
 * Binds the splash layout. inflate builds the tree from activity_splash and hands it to bind,
 * which requires the four children gif, progress, title and txt, checked in that order. These are
 * stored with the RelativeLayout root in final fields. The first child not found ends the checks
 * and is named in a NullPointerException.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.gartelio.screenshotcapture.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gif;

  /**
   * If the view under this id is of another type, the assignment in bind throws ClassCastException
   * instead of reporting the view as missing.
   */
  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final ImageView title;

  @NonNull
  public final TextView txt;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gif,
      @NonNull SpinKitView progress, @NonNull ImageView title, @NonNull TextView txt) {
    this.rootView = rootView;
    this.gif = gif;
    this.progress = progress;
    this.title = title;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attachToRoot stays false and attaching is done by
    // the addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its resource id.
    int id;
    missingId: {
      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, gif, progress, title, txt);
    }
    // With title and txt both absent, id holds the title id when the break happens, so the message
    // names title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
