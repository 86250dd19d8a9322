/*
 * Contract that builds an HourNotification from two string arguments.
 */
package com.solrerio;

public interface SessionFactory {
    HourNotification createSession(String first, String second);
}
