/*
 * Contract for turning device configuration items into their configuration keys, delivered through
 * a ProgressTask.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.config.DeviceConfigItem;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;

public interface DeviceConfigKeyProvider {
    ProgressTask<DeviceConfigKey[]> fetchConfigKeys(DeviceConfigItem[] deviceConfigItemArr);
}
