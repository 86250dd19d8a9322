/*
 * Hands out one shared factory that wraps a firmware version, device model and checksum into a new
 * FirmwareData on each call.
 */
package com.evlaria.frameworks.buttonservice.model;

/**
 * Builds FirmwareData for a downloaded file.
 */
public final class FirmwareFactory {
    private static final FirmwareFactory INSTANCE = new FirmwareFactory();

    public static FirmwareFactory getInstance() {
        return INSTANCE;
    }

    public FirmwareData createFirmwareData(String firmwareVersion, String deviceModel, String checkSum) {
        return new FirmwareData(firmwareVersion, deviceModel, checkSum);
    }
}
