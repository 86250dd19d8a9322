/*
 * Names three states of an operation: running, succeeded or failed.
 */
package com.portfolio.platform.data;

public enum Status {
    RUNNING,
    SUCCESS,
    FAILED
}
