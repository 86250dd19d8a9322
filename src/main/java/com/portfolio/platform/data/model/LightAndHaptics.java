/*
 * Notification record pairing the source package and sender with a notification type, an hour
 * value, a priority and a creation timestamp. Its natural order compares priority alone, the same
 * rule MessageComparator applies with added null handling.
 */
package com.portfolio.platform.data.model;

import com.solrerio.blesdk.device.data.notification.NotificationType;

public class LightAndHaptics implements Comparable<LightAndHaptics> {
    public int hour;
    public NotificationPriority mPriority;
    /**
     * Package and sender are final, while type, hour and timestamp can be changed after
     * construction.
     */
    public final String packageName;
    public final String senderName;
    public long timestamp;
    public NotificationType type;

    public LightAndHaptics(String packageName, NotificationType type, String senderName, int hour, NotificationPriority priority) {
        this.packageName = packageName;
        this.type = type;
        this.senderName = senderName;
        // Stamped in epoch milliseconds when the record is built; setTimestamp can overwrite it
        // later.
        this.timestamp = System.currentTimeMillis();
        this.hour = hour;
        this.mPriority = priority;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public NotificationType getType() {
        return this.type;
    }

    public String getSenderName() {
        return this.senderName;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getHour() {
        return this.hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public NotificationPriority getPriority() {
        return this.mPriority;
    }

    /**
     * Writes the same field that getType and getNotificationType both return.
     */
    public void setNotificationType(NotificationType messageType) {
        this.type = messageType;
    }

    public NotificationType getNotificationType() {
        return this.type;
    }

    @Override
    public int compareTo(LightAndHaptics o) {
        return this.mPriority.compareTo(o.mPriority);
    }
}
