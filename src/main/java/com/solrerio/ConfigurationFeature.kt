/*
 * Declares writing an array of device configuration items as a progress task that yields an array
 * of configuration keys.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.config.DeviceConfigItem
import com.solrerio.blesdk.device.data.config.DeviceConfigKey

/** Writes device configurations. */
interface ConfigurationFeature {
    fun setConfigurations(configs: Array<DeviceConfigItem>): ProgressTask<Array<DeviceConfigKey>>
}
