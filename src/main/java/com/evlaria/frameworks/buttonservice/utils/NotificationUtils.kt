/*
 * Posts and refreshes a minimum-priority status notification on one channel. It can show a plain
 * line, a big-text block, or the foreground notification of a service. Each public entry point
 * first makes sure the channel exists, then builds a Notification and passes it to either
 * NotificationManager.notify or Service.startForeground. The plain and big-text paths share one
 * builder kept in the companion object, so every build clears that builder's actions and sets its
 * style again. The foreground path builds from a fresh builder, and callers reach all of this
 * through the instance returned by getInstance.
 */
package com.evlaria.frameworks.buttonservice.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evlaria.frameworks.buttonservice.R
import com.evlaria.frameworks.buttonservice.log.FLogger

/**
 * The private constructor means the only instance is the one held by Singleton.
 */
class NotificationUtils private constructor() {
    /**
     * Keeps the latest non-empty content. An empty string is stored here only when a caller passes
     * isReset = true, as in updateNotification(ctx, id, "", isReset = true).
     */
    private var mLastContent = ""

    /**
     * Rise up a notification with the content
     *
     * @param context
     * @param id
     * @param content
     * @param defaultIntent Show App Intent
     * @param syncIntent    Sync Again Intent
     * @param isReset       Should reset the previous notification or not
     */
    fun updateNotification(context: Context, id: Int, content: String, defaultIntent: PendingIntent? = null,
                           syncIntent: PendingIntent? = null, isReset: Boolean) {
        FLogger.local.d(
            TAG, "updateNotification - context=$context, content=$content" +
                " notificationId=$id, isReset=$isReset"
        )
        // Empty content with isReset false leaves the stored content as it was. Either way, the
        // empty text is still shown in the notification built below.
        if (content.isNotEmpty() || isReset) {
            mLastContent = content
        }
        // The channel check comes before notify because on Android O and above a notification
        // posted to a missing channel is not shown.
        val notificationManager = createNotificationChannels(context)
        riseNotification(
            notificationManager, id, createDeviceStatusNotification(
                context, content, defaultIntent,
                syncIntent
            )
        )
    }

    /**
     * Works like updateNotification, but title becomes the visible title and content goes into a
     * big-text style that the user can expand.
     */
    fun updateRichTextNotification(context: Context, id: Int, title: String, content: String,
                                   defaultIntent: PendingIntent? = null,
                                   syncIntent: PendingIntent? = null, isReset: Boolean) {
        FLogger.local.d(
            TAG, "updateNotification - context=$context, title=$title, content=$content, notificationId=$id, isReset=$isReset"
        )
        if (content.isNotEmpty() || isReset) {
            mLastContent = content
        }
        val notificationManager = createNotificationChannels(context)
        riseNotification(
            notificationManager, id, createDeviceStatusWithRichTextNotification(
                context, title, content, defaultIntent, syncIntent
            )
        )
    }

    /**
     * The notification is always posted under DEVICE_STATUS_NOTIFICATION_ID. Only subText is
     * displayed; content only updates the stored last content.
     */
    fun startForegroundNotification(
        context: Context,
        service: Service,
        content: String,
        subText: String,
        isStopForeground: Boolean
    ) {
        FLogger.local.d(
            TAG, "startForegroundNotification - context=$context," + " service=$service, " +
                "content=$content, subText=$subText, isStopForeground = $isStopForeground"
        )
        createNotificationChannels(context)
        // startForeground runs even when isStopForeground is true, so the service first enters the
        // foreground state and then leaves it right away.
        service.startForeground(
            DEVICE_STATUS_NOTIFICATION_ID,
            createDefaultDeviceStatusNotification(context, content, subText)
        )
        if (isStopForeground) {
            FLogger.local
                .d(TAG, "startForegroundNotification() - stop foreground service and remove notification")
            // Passing true also removes the notification that was just posted.
            service.stopForeground(true)
        }
    }

    /**
     * Create device status notification with a sync action and a home action
     *
     * @param context
     * @param content
     * @param defaultIntent the intent fired by the notification's home button
     * @param syncIntent    the intent fired by the notification's sync button
     * @return Notification
     */
    private fun createDeviceStatusNotification(
        context: Context,
        content: String,
        defaultIntent: PendingIntent? = null,
        syncIntent: PendingIntent? = null
    ): Notification {
        val isReset: Boolean = content.isEmpty()
        if (!isReset) {
            mLastContent = content
        }
        // The shared builder is created with the first context passed in and reused after that.
        // Later calls keep the channel it was created with.
        if (mNotificationBuilder == null) {
            mNotificationBuilder =
                NotificationCompat.Builder(context, DEFAULT_CHANNEL_WATCH_SERVICE)
        }
        // Drop the actions left on the reused builder
        mNotificationBuilder?.mActions?.clear()
        // Before Android N the app name is the title and content is the text, and no action
        // buttons are added. From N on, content itself is the title.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // setStyle(null) clears a BigTextStyle left on the shared builder by a rich-text
            // build, so the plain notification does not keep the old expanded text.
            val messageErrorStatus = mNotificationBuilder!!.setContentTitle(
                context.resources.getString(
                    R.string.app_name
                ) as CharSequence
            )
                .setCategory("service")
                .setShowWhen(false)
                .setContentText(content as CharSequence)
                .setStyle(null)
                .setSmallIcon(R.drawable.ic_launcher_transparent)
                .setAutoCancel(false)
                .setPriority(-2)
            return messageErrorStatus.build()
        } else {
            val messageErrorStatus = mNotificationBuilder!!.setSmallIcon(R.drawable.ic_launcher_transparent)
                .setCategory("service")
                .setContentTitle(content as CharSequence)
                .setStyle(null)
                .setShowWhen(false)
                .setAutoCancel(false)
                .setPriority(-2)
            // Actions are added in order, so Sync comes before Home when both intents are given.
            // Both buttons use the refresh icon.
            if (syncIntent != null) {
                messageErrorStatus.addAction(
                    R.drawable.ic_refresh,
                    context.getString(R.string.sync),
                    syncIntent
                )
            }
            if (defaultIntent != null) {
                messageErrorStatus.addAction(
                    R.drawable.ic_refresh,
                    context.getString(R.string.home),
                    defaultIntent
                )
            }
            return messageErrorStatus.build()
        }
    }

    /**
     * Create a notification with rich text ( big text) content.
     *
     * @param context
     * @param title
     * @param content
     * @param defaultIntent
     * @param syncIntent
     * @return Notification
     */
    private fun createDeviceStatusWithRichTextNotification(
        context: Context,
        title: String,
        content: String,
        defaultIntent: PendingIntent? = null,
        syncIntent: PendingIntent? = null
    ): Notification {
        // Same logic as createDeviceStatusNotification; only the style and the title or text
        // fields differ.
        val isReset: Boolean = content.isEmpty()
        if (!isReset) {
            mLastContent = content
        }
        if (mNotificationBuilder == null) {
            mNotificationBuilder =
                NotificationCompat.Builder(context, DEFAULT_CHANNEL_WATCH_SERVICE)
        }
        // Drop the actions left on the reused builder
        mNotificationBuilder?.mActions?.clear()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Before Android N, title goes into the content text under the app-name title, while
            // content only appears in the expanded big text.
            val messageErrorStatus = mNotificationBuilder!!.setContentTitle(
                context.resources.getString(
                    R.string.app_name
                ) as CharSequence
            )
                .setCategory("service")
                .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                .setShowWhen(false)
                .setContentText(title as CharSequence)
                .setSmallIcon(R.drawable.ic_launcher_transparent)
                .setAutoCancel(false)
                .setPriority(-2)
            return messageErrorStatus.build()
        } else {
            // From Android N on, title is the collapsed title and content is the big text. Actions
            // follow the same Sync-then-Home order as the plain variant.
            val messageErrorStatus = mNotificationBuilder!!.setSmallIcon(R.drawable.ic_launcher_transparent)
                .setCategory("service")
                .setStyle(NotificationCompat.BigTextStyle().bigText(content))
                .setContentTitle(title as CharSequence)
                .setShowWhen(false)
                .setAutoCancel(false)
                .setPriority(-2)
            if (syncIntent != null) {
                messageErrorStatus.addAction(
                    R.drawable.ic_refresh,
                    context.getString(R.string.sync),
                    syncIntent
                )
            }
            if (defaultIntent != null) {
                messageErrorStatus.addAction(
                    R.drawable.ic_refresh,
                    context.getString(R.string.home),
                    defaultIntent
                )
            }
            return messageErrorStatus.build()
        }
    }

    private fun riseNotification(
        manager: NotificationManager,
        notificationId: Int,
        status: Notification
    ) {
        // Any exception from notify is logged and swallowed, so update callers never see a posting
        // failure.
        try {
            manager.notify(notificationId, status)
        } catch (e: Exception) {
            FLogger.local.d(TAG, e.message)
            e.printStackTrace()
        }
    }

    /**
     * Create default notification
     *
     * @param context
     * @param content
     * @param subText
     * @return a Notification with default config
     */
    private fun createDefaultDeviceStatusNotification(
        context: Context,
        content: String,
        subText: String
    ): Notification {
        // The stored content is updated as in the other builders, although this notification never
        // displays content.
        val isReset: Boolean = content.isEmpty()
        if (!isReset) {
            mLastContent = content
        }
        // A new builder is made here rather than the shared one. The foreground notification
        // therefore never carries actions or a style left by the update paths.
        val builder = NotificationCompat.Builder(context, DEFAULT_CHANNEL_WATCH_SERVICE)
        builder.mActions?.clear()
        // Before Android N, subText is the text under the app-name title; from N on, subText is
        // the title itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val messageErrorStatus = builder.setContentTitle(
                context.resources.getString(
                    R.string.app_name
                ) as CharSequence
            )
                .setContentText(subText as CharSequence)
                .setSmallIcon(R.drawable.ic_launcher_transparent)
                .setCategory("service")
                .setShowWhen(false)
                .setAutoCancel(false)
                .setStyle(null)
                .setPriority(-2)
            return messageErrorStatus.build()
        } else {
            val messageErrorStatus = builder.setSmallIcon(R.drawable.ic_launcher_transparent)
                .setCategory("service")
                .setContentTitle(subText as CharSequence)
                .setStyle(null)
                .setShowWhen(false)
                .setAutoCancel(false)
                .setPriority(-2)
            return messageErrorStatus.build()
        }
    }

    /**
     * Creates the default channel on Android O and above when it is missing
     *
     * @param context
     * @return the NotificationManager
     */
    private fun createNotificationChannels(context: Context): NotificationManager {
        FLogger.local.d(TAG, "createNotificationChannels - context=$context")
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O; on older versions this just returns the manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val currentChannel =
                notificationManager.getNotificationChannel(DEFAULT_CHANNEL_WATCH_SERVICE)
            FLogger.local.d(TAG, "createNotificationChannels - currentChannel=$currentChannel")
            // The channel is created only when it is missing, so an existing channel keeps its
            // current importance and badge settings.
            if (currentChannel == null) {
                // IMPORTANCE_MIN on the channel matches the priority of -2 (PRIORITY_MIN) set on
                // each notification, which keeps it as unobtrusive as the platform allows.
                val newChannel = NotificationChannel(
                    DEFAULT_CHANNEL_WATCH_SERVICE,
                    DEFAULT_CHANNEL_WATCH_SERVICE_NAME,
                    NotificationManager.IMPORTANCE_MIN
                )
                newChannel.setShowBadge(false)
                notificationManager.createNotificationChannel(newChannel)
            }
        }
        return notificationManager
    }

    companion object {
        /**
         * Both update paths and the foreground path post to this channel ID.
         */
        const val DEFAULT_CHANNEL_WATCH_SERVICE = "com.solrerio.wearables.fossil.channel.defaultService"
        const val DEFAULT_CHANNEL_WATCH_SERVICE_NAME = "Sync service"
        private val TAG = NotificationUtils::class.java.simpleName
        /**
         * The ID shared by the foreground notification. An update call that passes this same ID
         * replaces the foreground notification's content.
         */
        private const val DEVICE_STATUS_NOTIFICATION_ID = 1
        @JvmStatic
        fun getInstance(): NotificationUtils = Singleton.INSTANCE

        /**
         * For reuse builder
         */
        private var mNotificationBuilder: NotificationCompat.Builder? = null
    }

    /**
     * INSTANCE is created when Singleton is first accessed, and every later getInstance call
     * returns that same object.
     */
    object Singleton {
        val INSTANCE = NotificationUtils()
    }
}
