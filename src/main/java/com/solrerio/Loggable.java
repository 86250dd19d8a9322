/*
 * Lets an object report whether its logging is on and under which name.
 */
package com.solrerio;

public interface Loggable {
    boolean isLogEnabled();

    String getLogName();
}
