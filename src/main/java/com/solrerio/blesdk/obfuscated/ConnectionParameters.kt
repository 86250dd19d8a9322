package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.putLoggable
import org.json.JSONObject

/**
 * The parameters a connection runs with, as the device reports them: the connection interval and
 * the supervision timeout in the device's units, and the slave latency in connection events.
 */
data class ConnectionParameters(val interval: Int, val latency: Int, val timeout: Int) : JSONAbleObject() {
    override fun toJSONObject(): JSONObject = JSONObject()
        .putLoggable(BleDataField.INTERVAL, interval)
        .putLoggable(BleDataField.LATENCY, latency)
        .putLoggable(BleDataField.TIMEOUT, timeout)
}
