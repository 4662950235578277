/*
 * Builds and posts a notification whose custom RemoteViews use the video_notification layout, with
 * the flashButton view wired to broadcast the STOPSCREENRECODINGSERVICE action. getNotification
 * first makes sure the low-importance channel exists on Android O and later. It then builds and
 * posts the notification and returns it with its ID as a Pair. Each call overwrites the public
 * static notification, notificationManager and contentView fields with the newly built objects.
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

public class NotificationScreenRecodingService {

    /**
     * Same channel ID and name as NotificationService, so the notifications from both classes go
     * to a single channel.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "com.example.screenshotcapture.service";
    private static final String NOTIFICATION_CHANNEL_NAME = "com.example.screenshotcapture.service";
    /**
     * Differs from NotificationService's ID, so posting one notification does not replace the
     * other.
     */
    public static final int NOTIFICATION_ID = 1338;
    public static Notification notification;
    public static NotificationManager notificationManager;
    public static RemoteViews contentView;

    public static Pair<Integer, Notification> getNotification(Context context) {
        // On Android O and later the channel must exist before notify, or the notification is not
        // shown.
        createNotificationChannel(context);
        notification = createNotification(context);

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);

        return new Pair<>(NOTIFICATION_ID, notification);
    }

    private static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    private static Notification createNotification(Context context) {

        contentView = new RemoteViews(context.getPackageName(), R.layout.video_notification);

        Intent intent = new Intent("STOPSCREENRECODINGSERVICE");
        // Request code 4 keeps this PendingIntent distinct from others built for the same action,
        // and FLAG_IMMUTABLE supplies the mutability flag that newer Android releases require.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 4, intent, PendingIntent.FLAG_IMMUTABLE);
        contentView.setOnClickPendingIntent(R.id.flashButton, pIntent);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.delete_btn);
        builder.setContent(contentView);

        return builder.build();
    }

}
