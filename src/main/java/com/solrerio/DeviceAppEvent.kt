package com.solrerio

import android.os.Bundle

/**
 * An app event of the watch (such as a tap on a watch app), posted on the app's event bus as if
 * the device [serial] had sent event [eventId] with these [extras].
 */
data class DeviceAppEvent(val serial: String, val eventId: Int, val extras: Bundle)
