/*
 * Singleton writer for the raw hardware log, set up through fixed constructor arguments and the
 * HARDWARE_LOG_REFERENCE storage key. getFlushThreshold returns the static maxLogAge, which is 100
 * unless it is reassigned.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.StorageKey;

public final class RawHardwareLog extends BaseDeviceLogWriter {
    public static long maxLogAge;
    public static final RawHardwareLog INSTANCE = new RawHardwareLog();
    public static final RawHardwareLog instance = INSTANCE;

    static {
        maxLogAge = 100L;
    }

    public RawHardwareLog() {
        super("raw_hardware_log", 204800, "raw_hardware_log", "raw_hardware_log", new AccessCredentials("", "", ""), 1800, new LogFileJsonReader(), StorageKey.HARDWARE_LOG_REFERENCE, false);
    }

    @Override
    public long getFlushThreshold() {
        return maxLogAge;
    }
}
