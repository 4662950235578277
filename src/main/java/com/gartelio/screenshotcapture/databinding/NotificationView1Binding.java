/*
 * Binds the notification_view1 layout, a RelativeLayout root holding three buttons, an image and a
 * title text. Both inflate overloads lead into bind, which resolves each child by id in a fixed
 * order and stops at the first one absent, reporting its resource name in a NullPointerException.
 * The root itself is exposed twice, as getRoot and as notificationLayout, because bind takes that
 * field straight from the root rather than from a child lookup.
 */
package com.gartelio.screenshotcapture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gartelio.screenshotcapture.R;

public final class NotificationView1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeSsNotificationService;

  @NonNull
  public final ImageView imageNotification;

  /**
   * Same object as rootView; bind assigns it by casting the root, so it is never null once bind
   * returns.
   */
  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final Button settingNotification;

  @NonNull
  public final Button ssShot;

  @NonNull
  public final TextView title;

  private NotificationView1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button closeSsNotificationService, @NonNull ImageView imageNotification,
      @NonNull RelativeLayout notificationLayout, @NonNull Button settingNotification,
      @NonNull Button ssShot, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeSsNotificationService = closeSsNotificationService;
    this.imageNotification = imageNotification;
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
  public static NotificationView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching happens through
    // addView, so the returned root is this layout and not the parent. attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.notification_view1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationView1Binding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in declaration order. Example: a missing ss_shot leaves id at R.id.ss_shot, and
    // title is never checked.
    missingId: {
      id = R.id.close_ss_notification_service;
      Button closeSsNotificationService = ViewBindings.findChildViewById(rootView, id);
      if (closeSsNotificationService == null) {
        break missingId;
      }

      id = R.id.image_notification;
      ImageView imageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so no missing-id check applies to it. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout notificationLayout = (RelativeLayout) rootView;

      id = R.id.setting_notification;
      Button settingNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingNotification == null) {
        break missingId;
      }

      id = R.id.ss_shot;
      Button ssShot = ViewBindings.findChildViewById(rootView, id);
      if (ssShot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NotificationView1Binding((RelativeLayout) rootView, closeSsNotificationService,
          imageNotification, notificationLayout, settingNotification, ssShot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
