package com.solrerio.blesdk.obfuscated

/** An event the device sends on its async channel, under the name the device code uses. */
typealias AsyncEvent = BaseDeviceEvent
