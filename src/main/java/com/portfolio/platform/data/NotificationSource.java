/*
 * Four notification origins; the declaration order fixes each constant's ordinal, 0 to 3.
 */
package com.portfolio.platform.data;

public enum NotificationSource {
    OS,
    CALL,
    TEXT,
    MAIL
}
