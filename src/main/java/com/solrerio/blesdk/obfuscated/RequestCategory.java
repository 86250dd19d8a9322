/*
 * Plain labels for kinds of request, with no fields or behavior.
 */
package com.solrerio.blesdk.obfuscated;

public enum RequestCategory {
    DEVICE_INFORMATION,
    DEVICE_CONFIG,
    FILE_CONFIG,
    TRANSFER_DATA,
    AUTHENTICATION,
    ASYNC,
    UNKNOWN
}
