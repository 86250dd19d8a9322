/*
 * Enumerates eight session kinds; declaration order fixes each constant's ordinal value.
 */
package com.evlaria.frameworks.buttonservice.communite;

public enum SessionType {

    CONNECT_WITHOUT_TIMEOUT,
    BACK_GROUND,
    CONNECT,
    URGENT,
    DEVICE_SETTING,
    SYNC,
    UI,
    SPECIAL,

}
