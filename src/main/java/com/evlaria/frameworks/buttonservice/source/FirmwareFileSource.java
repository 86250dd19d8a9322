package com.evlaria.frameworks.buttonservice.source;

import com.solrerio.Continuation2;

import java.io.File;

/**
 * Contract for locating, downloading and reading firmware files keyed by firmware version string.
 */
public interface FirmwareFileSource {
    Object downloadFirmware(String firmwareVersion, String fileUrl, String checkSum, Continuation2<? super File> continuation);

    String getFirmwareFilePath(String firmwareVersion);

    boolean isDownloaded(String firmwareVersion, String checkSum);

    byte[] readFirmware(String firmwareVersion);
}
