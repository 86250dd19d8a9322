/*
 * Three notification priority kinds; declaration order fixes each ordinal value.
 */
package com.portfolio.platform.data.model;

public enum NotificationPriority {
    ENTOURAGE_CALL,
    APP_FILTER,
    ENTOURAGE_SMS
}
