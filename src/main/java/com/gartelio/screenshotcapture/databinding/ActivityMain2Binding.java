/*
 * Gives typed access to the views of the activity_main2 layout. The inflate methods create the
 * tree and pass its root to bind. bind checks four children by ID in a fixed order and builds the
 * object, or throws a NullPointerException naming the first missing ID. The root itself doubles as
 * the notificationLayout field.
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

import com.gartelio.screenshotcapture.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeSsNotificationService;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final ImageView settingNotification;

  @NonNull
  public final ImageView ssShot;

  @NonNull
  public final TextView title;

  private ActivityMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeSsNotificationService, @NonNull RelativeLayout notificationLayout,
      @NonNull ImageView settingNotification, @NonNull ImageView ssShot, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeSsNotificationService = closeSsNotificationService;
    this.notificationLayout = notificationLayout;
    this.settingNotification = settingNotification;
    this.ssShot = ssShot;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here. A true attachToParent makes the root be added below and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so that a failed lookup breaks out with that view's ID
      // still in id.
      id = R.id.close_ss_notification_service;
      ImageView closeSsNotificationService = ViewBindings.findChildViewById(rootView, id);
      if (closeSsNotificationService == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast, so this step cannot break out, and a
      // root of another type throws ClassCastException.
      RelativeLayout notificationLayout = (RelativeLayout) rootView;

      id = R.id.setting_notification;
      ImageView settingNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingNotification == null) {
        break missingId;
      }

      id = R.id.ss_shot;
      ImageView ssShot = ViewBindings.findChildViewById(rootView, id);
      if (ssShot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and notificationLayout receive the same object, so both fields point at one
      // RelativeLayout.
      return new ActivityMain2Binding((RelativeLayout) rootView, closeSsNotificationService,
          notificationLayout, settingNotification, ssShot, title);
    }
    // The resource name looks like "com.gartelio.screenshotcapture:id/ss_shot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
