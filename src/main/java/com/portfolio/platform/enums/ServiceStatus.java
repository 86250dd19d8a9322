/*
 * Lists the run states a service can report: running, finished, or not yet started.
 */
package com.portfolio.platform.enums;

public enum ServiceStatus {
    RUNNING,
    FINISHED,
    NOT_START
}
