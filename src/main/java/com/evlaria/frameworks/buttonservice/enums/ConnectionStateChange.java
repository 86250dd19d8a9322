package com.evlaria.frameworks.buttonservice.enums;

/**
 * The watch's link state; its ordinal travels in the connection-state broadcast.
 */
public enum ConnectionStateChange {
    GATT_OFF,
    GATT_ON
}
