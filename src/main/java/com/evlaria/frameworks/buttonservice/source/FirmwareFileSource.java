/*
 * Declares the firmware file operations: downloading a version's file and checking its checksum,
 * locating its path, checking whether it is already present, and reading its bytes.
 */
package com.evlaria.frameworks.buttonservice.source;

import kotlin.coroutines.Continuation;

import java.io.File;

public interface FirmwareFileSource {
    Object downloadFirmware(String firmwareVersion, String fileUrl, String checkSum, Continuation<? super File> continuation);

    String getFirmwareFilePath(String firmwareVersion);

    boolean isDownloaded(String firmwareVersion, String checkSum);

    byte[] readFirmware(String firmwareVersion);
}
