package com.evlaria.frameworks.buttonservice.utils;

/**
 * Names a watch by its serial: the family name that FossilDeviceSerialPatternUtil reads from the
 * serial, or "UNKNOWN".
 */
public final class DeviceIdentityUtils {

    private DeviceIdentityUtils() {
    }

    public static boolean isDianaDevice(String serial) {
        return FossilDeviceSerialPatternUtil.isDianaDevice(serial);
    }

    public static String getNameBySerial(String serial) {
        FossilDeviceSerialPatternUtil.DEVICE device = FossilDeviceSerialPatternUtil.getDeviceBySerial(serial);
        return device == null ? "UNKNOWN" : device.name();
    }
}
