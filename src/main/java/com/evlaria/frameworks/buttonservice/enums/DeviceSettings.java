/*
 * Declares a plain enum of thirteen setting kinds, with no fields or methods beyond the built-in
 * enum ones.
 */
package com.evlaria.frameworks.buttonservice.enums;

public enum DeviceSettings {
    SECOND_TIMEZONE,
    SINGLE_ALARM,
    MULTI_ALARM,
    MAPPINGS,
    GOAL_TRACKING,
    COUNT_DOWN,
    COMPLICATION_APPS,
    WATCH_APPS,
    BIOMETRIC,
    BACKGROUND_IMAGE,
    NOTIFICATION_FILTERS,
    LOCALIZATION_DATA,
    WATCH_PARAMS;
}
