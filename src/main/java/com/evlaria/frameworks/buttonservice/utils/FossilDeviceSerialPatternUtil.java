package com.evlaria.frameworks.buttonservice.utils;

import com.solrerio.blesdk.device.DeviceType;

/**
 * Tells the watch family from a serial number. The SDK's DeviceType reads the serial (ten letters
 * or digits; the first character gives the family), and this maps its answer onto the families
 * the app knows. An empty serial (no watch) or one of no known family gives UNKNOWN, never null,
 * since the dashboards keep the answer in non-null fields.
 */
public final class FossilDeviceSerialPatternUtil {

    public enum DEVICE {
        SAM, SAM_MINI, SAM_SLIM, DIANA, UNKNOWN
    }

    private FossilDeviceSerialPatternUtil() {
    }

    public static DEVICE getDeviceBySerial(String serial) {
        if (serial == null) {
            return DEVICE.UNKNOWN;
        }
        switch (DeviceType.Companion.fromSerialNumber(serial)) {
            case DIANA:
                return DEVICE.DIANA;
            case SE1:
                return DEVICE.SAM;
            case SLIM:
                return DEVICE.SAM_SLIM;
            case MINI:
                return DEVICE.SAM_MINI;
            default:
                return DEVICE.UNKNOWN;
        }
    }

    public static boolean isDianaDevice(String serial) {
        return getDeviceBySerial(serial) == DEVICE.DIANA;
    }

    public static boolean isSamDevice(String serial) {
        return getDeviceBySerial(serial) == DEVICE.SAM;
    }

    public static boolean isSamSlimDevice(String serial) {
        return getDeviceBySerial(serial) == DEVICE.SAM_SLIM;
    }
}
