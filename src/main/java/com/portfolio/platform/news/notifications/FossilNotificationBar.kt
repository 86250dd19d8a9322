package com.portfolio.platform.news.notifications

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.app.TaskStackBuilder
import com.solrerio.LanguageHelper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.utils.NotificationUtils
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.uirenew.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  The notification bar on the user device
 *
 * @param content The notification's content
 * @param title The notification's title
 */
class FossilNotificationBar(
    // Default content is the localized "pair watch" call to action
    private val content: String = LanguageHelper.getString(PortfolioApp.instance, 2131821255),
    private val title: String = ""
) {

    companion object {
        /**
         * Refreshes the notification bar with the app's current notification content
         *
         * @param context The context used to update the notification
         */
        fun updateData(context: Context) {
            FLogger.INSTANCE.local.d("FossilNotificationBar", "updateData() - context=$context")
            try {
                CoroutineScope(Dispatchers.Default).launch {
                    // This is fetched off the main thread. It becomes the content, and the title
                    // keeps its empty default.
                    val content: String = PortfolioApp.instance.getNotificationContent()
                    val fossilNotificationBar = FossilNotificationBar(content)
                    FLogger.INSTANCE.local.d("FossilNotificationBar", "content $content")
                    // The content is built on the Default dispatcher, and the notification itself
                    // is updated on the main thread.
                    withContext(Dispatchers.Main) {
                        updateNotification(context, fossilNotificationBar)
                    }

                }
            } catch (ex: Exception) {
                FLogger.INSTANCE.local.e("FossilNotificationBar", "updateData - ex=$ex")
            }
        }

        /**
         * Updates the notification bar with the given title and content
         *
         * @param context The context used to update the notification
         * @param title The title to display, ignored when blank
         * @param content The content to display
         */
        fun updateData(context: Context, title: String, content: String) {
            FLogger.INSTANCE.local.d("FossilNotificationBar", "updateData() - title=$title - content=$content")
            try {
                CoroutineScope(Dispatchers.Default).launch {
                    // A blank title, including one of only whitespace, falls back to the
                    // constructor default, which is an empty title.
                    val fossilNotificationBar = if (title.isNotBlank()) FossilNotificationBar(content, title) else FossilNotificationBar(content)
                    withContext(Dispatchers.Main) {
                        updateNotificationWithRichContent(context, fossilNotificationBar)
                    }

                }
            } catch (ex: Exception) {
                FLogger.INSTANCE.local.e("FossilNotificationBar", "updateData - ex=$ex")
                ex.printStackTrace()
            }
        }

        /**
         * Starts the foreground notification for the service and refreshes its content
         *
         * @param context The context used to update the notification
         * @param service The service to interact with the notification bar
         */
        fun startForegroundNotification(context: Context, service: Service, isStopForeground:Boolean) {
            FLogger.INSTANCE.local.d(
                "FossilNotificationBar",
                "startForegroundNotification() - context=$context, service=$service, isStopForeground = $isStopForeground"
            )
            try {
                NotificationUtils.getInstance()
                    .startForegroundNotification(context, service, "", "", isStopForeground)
                // The foreground notification starts with empty title and content. updateData then
                // fills in the real content asynchronously, so the content appears after this
                // method returns.
                updateData(context)
            } catch (ex: Exception) {
                FLogger.INSTANCE.local.e("FossilNotificationBar", "startForegroundNotification() - ex=$ex")
            }
        }

        /**
         * Alert to the user though the notifications bar
         * @param context The context
         * @param fossilNotificationBar The information to display
         */
        private fun updateNotification(context: Context, fossilNotificationBar: FossilNotificationBar, isWrite: Boolean = false) {
            FLogger.INSTANCE.local.d("FossilNotificationBar", "updateNotification content ${fossilNotificationBar.content}")
            // Tap and action intents are attached only while a device serial is active. Otherwise
            // both are passed as null.
            if (!TextUtils.isEmpty(PortfolioApp.instance.getActiveDeviceSerial())) {
                // Both update paths pass id 1 and the same request codes, so every call targets
                // the same notification and pending intents.
                NotificationUtils.getInstance().updateNotification(context, 1, fossilNotificationBar.content,
                    createHomePendingIntent(context, 2001, 0),
                    createBroadcastPendingIntent(context, ".news.notifications.NotificationReceiver", 1),
                    isWrite
                )
            } else {
                NotificationUtils.getInstance().updateNotification(context, 1, fossilNotificationBar.content, null, null, isWrite)
            }
        }

        /**
         * Alert to the user though the notifications bar
         * @param context The context
         * @param fossilNotificationBar The information to display
         */
        private fun updateNotificationWithRichContent(context: Context, fossilNotificationBar: FossilNotificationBar, isWrite: Boolean = false) {
            FLogger.INSTANCE.local.d("FossilNotificationBar", "updateNotificationWithRichContent ${fossilNotificationBar.content}")
            if (!TextUtils.isEmpty(PortfolioApp.instance.getActiveDeviceSerial())) {
                NotificationUtils.getInstance().updateRichTextNotification(context,
                    1,
                    fossilNotificationBar.title,
                    fossilNotificationBar.content,
                    createHomePendingIntent(context, 2001, 0),
                    createBroadcastPendingIntent(context, ".news.notifications.NotificationReceiver", 1),
                    isWrite
                )
            } else {
                NotificationUtils.getInstance().updateRichTextNotification(context,
                    1,
                    fossilNotificationBar.title,
                    fossilNotificationBar.content,
                    null,
                    null,
                    isWrite
                )
            }
        }


        private fun createHomePendingIntent(context: Context, requestCode: Int, currentTab: Int): PendingIntent {
            val notificationIntent = Intent(context, HomeActivity::class.java).apply {
                // This is the tab index HomeActivity opens on. Callers here always pass 0.
                putExtra("OUT_STATE_DASHBOARD_CURRENT_TAB", currentTab)
            }
            val pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // This builds HomeActivity's parent back stack. FLAG_UPDATE_CURRENT keeps one
            // PendingIntent per request code and replaces its extras, such as the tab.
            return TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(notificationIntent)
                .getPendingIntent(requestCode, pendingIntentFlags)!!
        }

        private fun createBroadcastPendingIntent(context: Context, name: String, event: Int): PendingIntent {
            val notificationIntent = Intent(context, NotificationReceiver::class.java).apply {
                // Intents that differ in action yield distinct PendingIntents, even under the same
                // request code.
                action = name
                putExtra("ACTION_EVENT", event)
            }
            // The request code is fixed at 2003 with FLAG_UPDATE_CURRENT, so calls with the same
            // action reuse one PendingIntent and overwrite its ACTION_EVENT extra.
            return PendingIntent.getBroadcast(context, 2003, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
