package com.evlaria.frameworks.buttonservice.enums;

/**
 * The watch families; the int form is the ordinal.
 */
public enum MFDeviceFamily {
    DEVICE_FAMILY_UNKNOWN,
    DEVICE_FAMILY_SAM,
    DEVICE_FAMILY_SAM_SLIM,
    DEVICE_FAMILY_SAM_MINI,
    DEVICE_FAMILY_DIANA;

    public int getValue() {
        return ordinal();
    }

    public static MFDeviceFamily fromInt(int value) {
        return value >= 0 && value < values().length ? values()[value] : DEVICE_FAMILY_UNKNOWN;
    }
}
