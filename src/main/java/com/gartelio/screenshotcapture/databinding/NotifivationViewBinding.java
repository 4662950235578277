/*
 * Binds the notifivation_view layout, whose close, setting and shot controls are ImageViews, plus
 * a title text. Inflation and binding follow one path: inflate builds the view tree, then bind
 * resolves the four children by id in order. The first absent child aborts with a
 * NullPointerException naming it. notificationLayout is not looked up, because it is the root
 * itself.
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

public final class NotifivationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeSsNotificationService;

  /**
   * Aliases rootView, so changes made through either reference affect the same layout.
   */
  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final ImageView settingNotification;

  @NonNull
  public final ImageView ssShot;

  @NonNull
  public final TextView title;

  private NotifivationViewBinding(@NonNull RelativeLayout rootView,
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
  public static NotifivationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifivationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives this layout's own root. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.notifivation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifivationViewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id, which is reported below.
    int id;
    // Example: if setting_notification is absent, id stops at R.id.setting_notification, and
    // ss_shot and title are not searched.
    missingId: {
      id = R.id.close_ss_notification_service;
      ImageView closeSsNotificationService = ViewBindings.findChildViewById(rootView, id);
      if (closeSsNotificationService == null) {
        break missingId;
      }

      // Skips the null check because the root cannot be missing. A root that is not a
      // RelativeLayout makes this cast throw ClassCastException before any later lookup.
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

      return new NotifivationViewBinding((RelativeLayout) rootView, closeSsNotificationService,
          notificationLayout, settingNotification, ssShot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
