/*
 * Builds and posts one notification through the system NotificationManager under the caller's id,
 * with a title, expandable text, the default notification sound, a vibration pattern, a content
 * intent and optional actions. Both companion functions follow the same steps, and the bitmap
 * variant also sets a large icon. After build(), each adds auto-cancel. On Lollipop and later,
 * each then looks up the framework's right_icon view id and makes that view invisible in every
 * layout that is not null. Posting with an id that is already shown replaces that notification.
 */
package com.solrerio

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat
import com.portfolio.platform.PortfolioApp

class NotificationHelper {
    companion object {
        /**
         * Runs on the calling thread and keeps no state, so calls affect each other only through
         * the id passed to notify().
         */
        fun showNotification(
            context: Context,
            id: Int,
            title: String,
            text: String,
            pendingIntent: PendingIntent,
            actions: List<NotificationCompat.Action?>?
        ) {
            // BigTextStyle shows the whole text when the notification is expanded, while
            // setContentText below supplies the collapsed one-line text.
            val builder: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
            builder.bigText(text)
            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            BitmapFactory.decodeResource(context.resources, 2131689472)
            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context)
            notificationBuilder.setContentTitle(title as CharSequence)
            notificationBuilder.setContentText(text as CharSequence)
            notificationBuilder.setSmallIcon(2131689472)
            notificationBuilder.setStyle(builder)
            // The pattern alternates off and on durations in milliseconds and starts with a delay,
            // so here it waits 1000, vibrates 1000, then waits 1000.
            notificationBuilder.setVibrate(longArrayOf(1000, 1000, 1000))
            notificationBuilder.setSound(defaultSoundUri)
            notificationBuilder.setContentIntent(pendingIntent)
            // A null list adds no actions, and null entries inside the list are passed to
            // addAction as they are.
            if (actions != null) {
                for (action in actions) {
                    notificationBuilder.addAction(action)
                }
            }
            val notification = notificationBuilder.build()
            // The flag is or-ed into the built object so any flags the builder set are kept, and
            // FLAG_AUTO_CANCEL removes the notification when the user taps it.
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Hide the system "right_icon" view in every notification layout
                val resources: Resources = (PortfolioApp.getInstance() as Application).getResources()
                // The package name comes from android.R, so the lookup searches the framework's
                // ids rather than the app's, and getIdentifier returns 0 when no such id exists.
                val rightIcon =
                    resources.getIdentifier("right_icon", "id", android.R::class.java.getPackage()!!.getName())
                if (rightIcon != 0) {
                    // Each RemoteViews field can be null depending on what the builder produced,
                    // so each one is checked separately before use.
                    if (notification.contentView != null) {
                        notification.contentView.setViewVisibility(rightIcon, View.INVISIBLE)
                    }
                    if (notification.headsUpContentView != null) {
                        notification.headsUpContentView.setViewVisibility(rightIcon, View.INVISIBLE)
                    }
                    if (notification.bigContentView != null) {
                        notification.bigContentView.setViewVisibility(rightIcon, View.INVISIBLE)
                    }
                }
            }
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting comes last, so the visibility changes made above are part of what the system
            // shows.
            mNotificationManager.notify(id, notification)
        }

        /**
         * Follows the same flow and id rules as showNotification; the only difference is that the
         * decoded bitmap is attached as the large icon.
         */
        fun showNotificationWithBitmap(
            context: Context,
            id: Int,
            title: String,
            text: String,
            pendingIntent: PendingIntent,
            actions: List<NotificationCompat.Action?>?
        ) {
            val builder: NotificationCompat.BigTextStyle = NotificationCompat.BigTextStyle()
            builder.bigText(text)
            val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // decodeResource can return null if the resource cannot be decoded, and the non-null
            // Bitmap type makes Kotlin throw at this line in that case.
            val largeIcon: Bitmap = BitmapFactory.decodeResource(context.resources, 2131689472)
            val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context)
            notificationBuilder.setContentTitle(title as CharSequence)
            notificationBuilder.setContentText(text as CharSequence)
            notificationBuilder.setSmallIcon(2131689472)
            // The large icon is decoded from the same resource id that is passed to setSmallIcon().
            notificationBuilder.setLargeIcon(largeIcon)
            notificationBuilder.setStyle(builder)
            notificationBuilder.setVibrate(longArrayOf(1000, 1000, 1000))
            notificationBuilder.setSound(defaultSoundUri)
            notificationBuilder.setContentIntent(pendingIntent)
            if (actions != null) {
                for (action in actions) {
                    notificationBuilder.addAction(action)
                }
            }
            val notification = notificationBuilder.build()
            // The builder calls above never request auto-cancel, so it is added here, after
            // build().
            notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Hide the system "right_icon" view in every notification layout
                val resources: Resources = (PortfolioApp.getInstance() as Application).getResources()
                val rightIcon =
                    resources.getIdentifier("right_icon", "id", android.R::class.java.getPackage()!!.getName())
                if (rightIcon != 0) {
                    if (notification.contentView != null) {
                        notification.contentView.setViewVisibility(rightIcon, View.INVISIBLE)
                    }
                    if (notification.headsUpContentView != null) {
                        notification.headsUpContentView.setViewVisibility(rightIcon, View.INVISIBLE)
                    }
                    if (notification.bigContentView != null) {
                        notification.bigContentView.setViewVisibility(rightIcon, View.INVISIBLE)
                    }
                }
            }
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.notify(id, notification)
        }
    }
}
