/*
 * Posts and cancels the rest timer's two notifications under fixed ids, so each new countdown
 * replaces the one before and each cancel removes only its own notice. Both are built by one
 * helper which, on Android 8 and later, first registers a low-importance channel that the platform
 * needs there; older releases build without a channel.
 */
package com.zalrinix.strength.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.zalrinix.strength.free.R;

/**
 * The rest timer's notifications: the countdown while resting, and the notice that the rest is
 * over. Both open the workout again through the given intent.
 */
public final class TimerNotifications {
    private static final String CHANNEL_ID = "rest_timer";
    /**
     * Separate ids let the countdown and the done notice coexist and be cancelled independently.
     */
    private static final int COUNTDOWN_ID = 1;
    private static final int DONE_ID = 2;

    private TimerNotifications() {
    }

    public static void showCountdown(Context context, String remaining, long endMillis, PendingIntent restore) {
        // Ongoing keeps the countdown from being swiped away, and alert-once keeps the repeated
        // updates quiet after the first; setWhen carries the end time.
        Notification.Builder builder = builder(context)
                .setContentTitle(context.getString(R.string.rest_timer))
                .setContentText(remaining)
                .setWhen(endMillis)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(restore);
        manager(context).notify(COUNTDOWN_ID, builder.build());
    }

    public static void cancelCountdown(Context context) {
        manager(context).cancel(COUNTDOWN_ID);
    }

    public static void showDoneNotification(Context context, PendingIntent restore) {
        // Auto-cancel removes the done notice once it is tapped.
        Notification.Builder builder = builder(context)
                .setContentTitle(context.getString(R.string.rest_over))
                .setContentText(context.getString(R.string.next_set))
                .setAutoCancel(true)
                .setContentIntent(restore);
        manager(context).notify(DONE_ID, builder.build());
    }

    public static void cancelDoneNotification(Context context) {
        manager(context).cancel(DONE_ID);
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Notification.Builder builder(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new Notification.Builder(context).setSmallIcon(R.drawable.ic_done_white_24dp);
        }
        // Re-creating a channel with an existing id does not add a second channel, so doing this
        // on every build is harmless.
        manager(context).createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.rest_timer), NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.ic_done_white_24dp);
    }
}
