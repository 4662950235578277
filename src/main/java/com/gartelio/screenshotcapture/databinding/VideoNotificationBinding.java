/*
 * Binds the video_notification layout, whose RelativeLayout root holds one required ImageView,
 * flashButton. Both inflate overloads build the tree and pass it to bind, which looks the button
 * up and either wraps the root and the button in a new binding or throws an exception naming the
 * missing ID.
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

public final class VideoNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flashButton;

  private VideoNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flashButton) {
    this.rootView = rootView;
    this.flashButton = flashButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; with attachToParent true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.video_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With just one lookup, id is written only on the failure path, right before the break.
      ImageView flashButton = ViewBindings.findChildViewById(rootView, R.id.flashButton);
      if (flashButton == null) {
        id = R.id.flashButton;
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new VideoNotificationBinding((RelativeLayout) rootView, flashButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
