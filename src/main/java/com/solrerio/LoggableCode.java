/*
 * Contract for values that give a numeric code plus a name for log output.
 */
package com.solrerio;

public interface LoggableCode {
    int getCode();

    String getLogName();
}
