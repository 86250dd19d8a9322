package com.solrerio;

import com.solrerio.blesdk.obfuscated.DeviceFile;

import java.util.List;

/** Access to the device files the SDK database keeps, by device MAC address, file type and index. */
public interface DeviceFileDaoInterface {
    int deleteAllFilesByMacAddress(String macAddress);

    int deleteFileByFileType(String macAddress, byte fileType);

    long insert(DeviceFile deviceFile);

    List<DeviceFile> findIncompleteFilesByFileHandle(String macAddress, byte fileType, byte fileIndex);

    int deleteIncompleteFileByFileHandle(String macAddress, byte fileType, byte fileIndex);

    List<DeviceFile> getIncompleteFilesByFileType(String macAddress, byte fileType);

    List<DeviceFile> getAllFilesByFileType(String macAddress, byte fileType);
}
