/*
 * Writes log entries through the upload thread and can start an upload after each write. It also
 * fills in extra context on event entries before they are stored. Subclasses supply only
 * getFlushThreshold. After every write, a positive threshold is passed to startUploadLog. Event
 * entries get the SDK config, device information and a session id, all looked up in
 * DeviceInfoRegistry by the entry's MAC address.
 */
package com.solrerio;

import com.solrerio.blesdk.device.DeviceInformation;
import com.solrerio.blesdk.obfuscated.EventLogEntry;
import com.solrerio.blesdk.obfuscated.LogEntry;
import com.solrerio.blesdk.obfuscated.StorageKey;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDeviceLogWriter extends LogUploadThread {
    /**
     * Read after every write: a value above zero is passed to startUploadLog, and zero or a
     * negative value means no upload is started.
     */
    public abstract long getFlushThreshold();

    public BaseDeviceLogWriter(String logDir, int maxFileCount, String logFileNamePrefix, String logFileNameExtension, AccessCredentials endpoint, int maxFileSize, FileJsonParser logFileParser, StorageKey sharedPreferenceFileName, boolean enabled) {
        super(logDir, maxFileCount, logFileNamePrefix, logFileNameExtension, endpoint, maxFileSize, logFileParser, sharedPreferenceFileName, enabled);
        Intrinsics.checkParameterIsNotNull(logDir, "logDir");
        Intrinsics.checkParameterIsNotNull(logFileNamePrefix, "logFileNamePrefix");
        Intrinsics.checkParameterIsNotNull(logFileNameExtension, "logFileNameExtension");
        Intrinsics.checkParameterIsNotNull(endpoint, "endpoint");
        Intrinsics.checkParameterIsNotNull(logFileParser, "logFileParser");
        Intrinsics.checkParameterIsNotNull(sharedPreferenceFileName, "sharedPreferenceFileName");
    }

    /** Writes the entry to this writer's log; the same as writeLogEntry. */
    public final boolean log(LogEntry logEntry) {
        return writeLogEntry(logEntry);
    }

    @Override
    public boolean writeLogEntry(LogEntry logEntry) {
        Intrinsics.checkParameterIsNotNull(logEntry, "logEntry");
        // The entry is written before any upload request, and the write result is returned whether
        // or not an upload was started.
        boolean writeLogEntry = super.writeLogEntry(logEntry);
        if (getFlushThreshold() > 0) {
            startUploadLog(getFlushThreshold());
        }
        return writeLogEntry;
    }

    @Override
    public void assignLineNumber(LogEntry logEntry) {
        Intrinsics.checkParameterIsNotNull(logEntry, "logEntry");
        // The superclass numbering runs first, so registry data is added only to entries that have
        // already been numbered.
        super.assignLineNumber(logEntry);
        if (logEntry instanceof EventLogEntry) {
            DeviceInfoRegistry deviceInfoRegistry = DeviceInfoRegistry.instance;
            EventLogEntry eventLogEntry = (EventLogEntry) logEntry;
            eventLogEntry.setSystemInformation(deviceInfoRegistry.getSdkConfig());
            DeviceInfoRegistry deviceInfoRegistry2 = DeviceInfoRegistry.instance;
            String macAddress = eventLogEntry.getMacAddress();
            DeviceInformation deviceInformation = deviceInfoRegistry2.getDeviceInformation(macAddress);
            // Device information is set only when the registry knows this MAC address; the session
            // id below is set either way, with whatever value getSessionId returns.
            if (deviceInformation != null) {
                eventLogEntry.setDeviceInformation(deviceInformation);
            }
            String macAddress2 = eventLogEntry.getMacAddress();
            eventLogEntry.setSessionUuid(DeviceInfoRegistry.instance.getSessionId(macAddress2));
        }
    }
}
