/*
 * Distinct integer codes 0 to 4 for kinds of detail, reached as static constants or through the
 * singleton INSTANCE.
 */
package com.portfolio.platform.data;

public final class InAppNotificationType {
    public static final int ACTIVITY_DETAILS = 1;
    public static final int HEART_RATE_DETAILS = 2;
    public static final InAppNotificationType INSTANCE = new InAppNotificationType();
    public static final int NONE_DETAILS = 0;
    public static final int SLEEP_DETAILS = 4;
    public static final int WORKOUT_DETAILS = 3;
}
