package com.solrerio;

/**
 * Reports a boolean status or an error, and whether work is still pending.
 */
public interface StatusCallback2 {
    boolean hasPendingWork();

    void onError(Throwable error);

    void onStatus(boolean status);
}
