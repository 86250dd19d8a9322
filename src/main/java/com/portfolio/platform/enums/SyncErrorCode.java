package com.portfolio.platform.enums;

/** Why a sync or a job for the watch (such as its weather) could not run. */
public enum SyncErrorCode {
    UNKNOWN(600),
    NETWORK_ERROR(601),
    LOCATION_SERVICE_DISABLED(1112),
    LOCATION_ACCESS_DISABLED(1113),
    BACKGROUND_LOCATION_ACCESS_DISABLED(1114);

    public final int code;

    SyncErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
