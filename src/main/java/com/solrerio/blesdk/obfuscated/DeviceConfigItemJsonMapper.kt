/*
 * Maps a DeviceConfigItem to a String by returning what its toJSONString gives when called with 2.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.device.data.config.DeviceConfigItem

object DeviceConfigItemJsonMapper : (DeviceConfigItem) -> String {

    override fun invoke(item: DeviceConfigItem): String {
        return item.toJSONString(2)
    }
}
