/*
 * Scan filters that each test one field of a found device's information: its device type, its
 * serial number against a regular expression, or its serial number against a list of prefixes.
 * Each filter can also describe itself as JSON for logging.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.adapter.filter.AbstractScanFilter
import com.solrerio.blesdk.device.DeviceType
import org.json.JSONArray
import org.json.JSONObject

/** The scan filters DeviceScanFilter combines: each tests a found device's information. */
class DeviceTypesScanFilter(val deviceTypes: Array<DeviceType>) : AbstractScanFilter() {
    /**
     * An empty deviceTypes array matches no device.
     */
    override fun matches(deviceImplementation: DeviceImplementation): Boolean =
        deviceImplementation.deviceInformation.deviceType in deviceTypes

    override fun toJSONObject(): JSONObject =
        JSONObject().put("device_types", JSONArray(deviceTypes.map { it.logName }))
}

class SerialNumberPatternScanFilter(val serialNumberRegex: String) : AbstractScanFilter() {
    /**
     * Compiled once when the filter is built; an invalid pattern fails here. matches requires the
     * whole serial number to fit the pattern, not just part of it.
     */
    private val regex = Regex(serialNumberRegex)

    override fun matches(deviceImplementation: DeviceImplementation): Boolean =
        regex.matches(deviceImplementation.deviceInformation.serialNumber)

    override fun toJSONObject(): JSONObject = JSONObject().put("serial_number_pattern", serialNumberRegex)
}

class SerialNumberPrefixesScanFilter(val serialNumberPrefixes: Array<String>) : AbstractScanFilter() {
    override fun matches(deviceImplementation: DeviceImplementation): Boolean {
        // A serial number passes if it starts with any one of the prefixes; an empty prefix array
        // matches nothing.
        val serialNumber = deviceImplementation.deviceInformation.serialNumber
        return serialNumberPrefixes.any { serialNumber.startsWith(it) }
    }

    override fun toJSONObject(): JSONObject =
        JSONObject().put("serial_number_prefixes", JSONArray(serialNumberPrefixes.toList()))
}
