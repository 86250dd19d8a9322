/*
 * Runnable that captures a notification filter settings object and a package name at construction.
 * When run, on whichever thread executes it, it passes both to the application singleton's
 * setNotificationFilterSettings.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings;
import com.portfolio.platform.PortfolioApp;

public final class NotificationFilterUpdateTask implements Runnable {
    private final AppNotificationFilterSettings settings;
    private final String packageName;

    public NotificationFilterUpdateTask(AppNotificationFilterSettings appNotificationFilterSettings, String str) {
        this.settings = appNotificationFilterSettings;
        this.packageName = str;
    }

    @Override
    public final void run() {
        PortfolioApp.Companion.getInstance().setNotificationFilterSettings(this.settings, this.packageName);
    }
}
