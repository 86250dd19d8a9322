/*
 * Shows an in-app notification as a long Android toast of its title and content, through one
 * shared instance created on first use.
 */
package com.portfolio.platform.uirenew.inappnotification

import android.app.Activity
import android.widget.Toast
import com.portfolio.platform.data.InAppNotification

class InAppNotificationUtils {

    private object SingletonHolder {
        val instance = InAppNotificationUtils()
    }

    companion object {

        val TAG = InAppNotificationUtils::class.java.simpleName
        /**
         * The holder object is first touched inside this lazy block, so the instance is built on
         * the first read of instance, and lazy's default mode synchronizes that read.
         */
        private val instanceLazy = lazy { SingletonHolder.instance }

        val instance: InAppNotificationUtils by instanceLazy
    }

    fun showNotification(activity: Activity?, inAppNotification: InAppNotification) {
        // A null activity means nothing is shown and no error is raised.
        if (activity != null) {
            Toast.makeText(activity,
                    "Title: " + inAppNotification.title + " - Message Body: " + inAppNotification.content,
                    Toast.LENGTH_LONG).show()
        }
    }
}
