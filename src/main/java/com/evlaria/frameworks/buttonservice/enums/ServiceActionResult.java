/*
 * Receivers read the result back by ordinal, so inserting or reordering constants changes the
 * meaning of the ints already being sent.
 */
package com.evlaria.frameworks.buttonservice.enums;

/**
 * What a service broadcast reports; its ordinal travels under SERVICE_ACTION_RESULT.
 */
public enum ServiceActionResult {
    SUCCEEDED,
    FAILED,
    UNALLOWED_ACTION,
    PROCESSING,
    RECEIVED_DATA,
    ASK_FOR_LINK_SERVER,
    ASK_FOR_RANDOM_KEY,
    ASK_FOR_SERVER_SECRET_KEY,
    ASK_FOR_CURRENT_SECRET_KEY,
    ASK_FOR_STOP_WORKOUT,
    ASK_FOR_WATCH_PARAMS,
    AUTHORIZE_DEVICE_SUCCESS,
    START_TIMER,
    GET_LATEST_FW,
    LATEST_FW,
    UPDATE_FW_SUCCESS,
    UPDATE_FW_FAILED
}
