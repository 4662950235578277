/*
 * Builds and posts a notification that shows the notifivation_view layout, where tapping the
 * ss_shot view broadcasts the TAKESCRRENSHOT action with a toastMessage extra. getNotification
 * ensures the channel exists on Android O and later, builds the notification, posts it under
 * NOTIFICATION_ID and returns that ID with the notification as a Pair. Unlike
 * NotificationScreenRecodingService, it keeps the notification and manager it builds in local
 * variables.
 */
package com.gartelio.screenshotcapture.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.util.Pair;

import com.gartelio.screenshotcapture.R;

public class NotificationService {

    private static final String NOTIFICATION_CHANNEL_ID = "com.example.screenshotcapture.service";
    private static final String NOTIFICATION_CHANNEL_NAME = "com.example.screenshotcapture.service";
    /**
     * Posting again with this ID replaces the notification already shown rather than adding a
     * second one.
     */
    public static final int NOTIFICATION_ID = 1337;
    public static RemoteViews contentView;

    public static Pair<Integer, Notification> getNotification(Context context) {
        createNotificationChannel(context);
        Notification notification = createNotification(context);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);

        return new Pair<>(NOTIFICATION_ID, notification);
    }

    private static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Low importance lets the notification appear without making a sound.
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private static Notification createNotification(Context context) {
        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.notifivation_view);

        Intent intent = new Intent("TAKESCRRENSHOT");
        intent.putExtra("toastMessage", "screenshot_service");
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code 1 and this action
        // take the new extras, and FLAG_IMMUTABLE stops holders of the PendingIntent from filling
        // in or changing the Intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationView.setOnClickPendingIntent(R.id.ss_shot, pendingIntent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContent(notificationView);

        return builder.build();
    }

}
