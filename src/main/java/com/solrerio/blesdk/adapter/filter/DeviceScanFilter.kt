package com.solrerio.blesdk.adapter.filter

import com.solrerio.blesdk.device.DeviceType
import com.solrerio.blesdk.obfuscated.DeviceTypesScanFilter
import com.solrerio.blesdk.obfuscated.DeviceImplementation
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.SerialNumberPatternScanFilter
import com.solrerio.blesdk.obfuscated.SerialNumberPrefixesScanFilter
import com.solrerio.JsonArrayConverter
import com.solrerio.putLoggable
import org.json.JSONObject

/**
 * A filter class that is used to filter the BLE device when you scan.
 * Devices are allowed when match ALL their filters.
 * This means when there's no filter added, it will accept all BLE device.
 * @property deviceFilters maintain all the filters which is appended
 */
class DeviceScanFilter : AbstractScanFilter() {
    /**
     * Keyed by the filter class's simple name, so each kind of filter is held at most once.
     * Setting the same kind again replaces the earlier filter instead of adding a second one.
     */
    private val deviceFilters: HashMap<String, AbstractScanFilter> = HashMap()

    /**
     * Returns false at the first rejecting filter. HashMap iteration order is not specified, so
     * which filters run before a rejection is not fixed.
     */
    override fun matches(device: DeviceImplementation): Boolean {
        deviceFilters.values.forEach{ deviceFilter ->
            if (!deviceFilter.matches(device)) {
                return false
            }
        }
        return true
    }

    override fun toJSONObject(): JSONObject {
        var jsonObject = JSONObject()
        // The array follows HashMap iteration order, not the order in which the setters were
        // called.
        jsonObject = jsonObject.putLoggable(BleDataField.DEVICE_FILTER, JsonArrayConverter.toJSONArray(deviceFilters.values.toTypedArray()))
        return jsonObject
    }

    /**
     * Set device types that you want to discover
     * @param deviceTypes is a set of [DeviceType]
     * @return [DeviceScanFilter]
     */
    fun setDeviceTypes(deviceTypes: Array<DeviceType>): DeviceScanFilter {
        val deviceTypesScanFilterKey = DeviceTypesScanFilter::class.java.simpleName
        // A second call replaces the earlier device-type filter, so only the last array applies.
        deviceFilters[deviceTypesScanFilterKey] = DeviceTypesScanFilter(deviceTypes)
        return this
    }

    /**
     * Set the serial number regex for the devices you want to discover
     * @param serialNumberRegex is a regex string
     * @return [DeviceScanFilter]
     */
    fun setSerialNumberPattern(serialNumberRegex: String): DeviceScanFilter {
        val serialNumberPattern = SerialNumberPatternScanFilter::class.java.simpleName
        // Only one pattern is kept; a later call discards the earlier regex.
        deviceFilters[serialNumberPattern] = SerialNumberPatternScanFilter(serialNumberRegex)
        return this
    }

    /**
     * Set the known serial number prefixes for the devices you want to discover
     * @param serialNumberPrefixes is an array of serial number prefix (EX: D1, W1...)
     * @return [DeviceScanFilter]
     */
    fun setSerialNumberPrefixes(serialNumberPrefixes: Array<String>): DeviceScanFilter {
        val serialNumberPrefixesScanFilter =
                SerialNumberPrefixesScanFilter::class.java.simpleName
        // Only one prefix filter is kept; a later call replaces the earlier prefixes rather than
        // merging them.
        deviceFilters[serialNumberPrefixesScanFilter] =
                SerialNumberPrefixesScanFilter(serialNumberPrefixes)
        return this
    }
}
