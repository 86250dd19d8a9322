/*
 * Wraps the outcome of a GATT operation as a detail. The detail pairs a mapped GattStatus with the
 * raw status code it came from, and can write itself as log JSON.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.putLoggable
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

open class GattResult internal constructor(val gattResult: GattResultDetail) {

    class GattResultDetail(val resultCode: GattStatus, val status: Int = 0) : JSONAbleObject() {

        companion object {
            /**
             * Keeps the raw code next to the mapped status. For example create(65536) gives
             * START_FAIL with status 65536, and create(5) gives GATT_ERROR with status 5.
             */
            fun create(status: Int): GattResultDetail {
                return GattResultDetail(GattStatus.fromCode(status), status)
            }
        }

        /**
         * These ids are not the codes that fromCode reads; BLUETOOTH_OFF has id 6 but comes from
         * code 16777215. fromCode never produces GATT_NULL, CHARACTERISTIC_NOT_FOUND or
         * DESCRIPTOR_NOT_FOUND.
         */
        enum class GattStatus(raw: Int) {
            SUCCESS(0),
            GATT_NULL(1),
            CHARACTERISTIC_NOT_FOUND(2),
            DESCRIPTOR_NOT_FOUND(3),
            START_FAIL(4),
            GATT_ERROR(5),
            BLUETOOTH_OFF(6),
            HID_PROXY_NOT_CONNECTED(256),
            HID_FAIL_TO_INVOKE_PRIVATE_METHOD(257),
            HID_INPUT_DEVICE_DISABLED(258),
            HID_UNKNOWN_ERROR(511);

            val id: Int = raw

            val logName = name.toLowerCase(Locale.US)

            companion object {
                // Any code that is not listed, whether negative or positive, becomes GATT_ERROR.
                fun fromCode(code: Int): GattStatus {
                    return when (code) {
                        0 -> SUCCESS
                        65536 -> START_FAIL
                        65537 -> HID_PROXY_NOT_CONNECTED
                        65538 -> HID_FAIL_TO_INVOKE_PRIVATE_METHOD
                        65539 -> HID_INPUT_DEVICE_DISABLED
                        65540 -> HID_UNKNOWN_ERROR
                        16777215 -> BLUETOOTH_OFF
                        else -> GATT_ERROR
                    }
                }
            }
        }

        /**
         * A status of 0 is left out, so a detail built with the default status logs only its code.
         */
        override fun toJSONObject(): JSONObject {
            val result = JSONObject()
            try {
                result.putLoggable(BleDataField.RESULT_CODE, resultCode.logName)
                if (status != 0) {
                    result.putLoggable(BleDataField.GATT_STATUS, status)
                }
            } catch (e: JSONException) {
                SdkEventLogger.instance.logException(e)
            }
            return result
        }
    }
}
