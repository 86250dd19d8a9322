/*
 * Declares reading the device's configurations as a progress task that yields the items mapped by
 * their keys.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey
import java.util.HashMap

/** Reads the device configurations. */
interface ConfigurationReadFeature {
    fun getConfigurations(): ProgressTask<HashMap<DeviceConfigKey, DeviceConfigItem>>
}
