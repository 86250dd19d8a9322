/*
 * Singleton log-writer configuration for raw minute data that passes fixed constructor arguments
 * to BaseDeviceLogWriter. getFlushThreshold reads the static refreshIntervalMs, which is 100
 * unless something changes it.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.StorageKey;

public final class RawMinuteDataConfig extends BaseDeviceLogWriter {
    public static long refreshIntervalMs;
    public static final RawMinuteDataConfig instance = new RawMinuteDataConfig();

    static {
        refreshIntervalMs = 100L;
    }

    public RawMinuteDataConfig() {
        super("raw_minute_data", 204800, "raw_minute_data", "raw_minute_data", new AccessCredentials("", "", ""), 1800, new LogFileJsonReader(), StorageKey.MINUTE_DATA_REFERENCE, false);
    }

    @Override
    public long getFlushThreshold() {
        return refreshIntervalMs;
    }
}
