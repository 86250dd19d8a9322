/*
 * Carries one notification: its source, sender, body and app name are fixed when it is built, and
 * only the package name can be reassigned later through setPackageName.
 */
package com.portfolio.platform.data.model;

import com.portfolio.platform.data.NotificationSource;

public class NotificationInfo {
    public final String appName;
    public final String body;
    /**
     * This is the only non-final field, so it is the one value that can change after construction.
     */
    public String packageName;
    public final String senderInfo;
    public final NotificationSource source;

    public NotificationInfo(NotificationSource notificationSource, String senderInfo, String body, String packageName) {
        // The four-argument form passes an empty app name, so appName is "" rather than null on
        // this path.
        this(notificationSource, senderInfo, body, packageName, "");
    }

    public NotificationInfo(NotificationSource notificationSource, String senderInfo, String body, String packageName, String appName) {
        this.source = notificationSource;
        this.senderInfo = senderInfo;
        this.body = body;
        this.packageName = packageName;
        this.appName = appName;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getBody() {
        return this.body;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getSenderInfo() {
        return this.senderInfo;
    }

    public NotificationSource getSource() {
        return this.source;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
