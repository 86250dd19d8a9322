package com.solrerio

import org.json.JSONException
import org.json.JSONObject

/**
 * Builds the serialized JSON payload for a push request or a response to one.
 */
object DeviceResponseSerializer {
    /**
     * Serializes the given settings. A null ID results in a push request; a non-null ID
     * results in a response to the push request with that ID.
     *
     * @param id The ID of the push request being answered, or null for a push request.
     * @param responseSettingJSONData A JSON structure containing the settings to be serialized.
     * @return A [ByteArray] containing the serialized version of the given data, e.g.
     * <code>{"res":{"id":1,"set":{...}}}</code>.
     */
    fun serialize(id: Int?, responseSettingJSONData: JSONObject): ByteArray {
        val deviceResponseJSONObject = JSONObject()
        val key = if (id == null) "push" else "res"

        try {
            val responseSettingJSONObject = JSONObject()
            // A null id makes org.json drop the key, so push payloads have no "id" field.
            responseSettingJSONObject.put("id", id)
            responseSettingJSONObject.put("set", responseSettingJSONData)
            // Added last, so a failure in an earlier put leaves the outer object empty.
            deviceResponseJSONObject.put(key, responseSettingJSONObject)
        } catch (e: JSONException) {
            // Failures are only logged; callers still receive bytes, at worst "{}".
            SdkEventLogger.instance.logError(e)
        }

        return deviceResponseJSONObject.toString().toByteArray(BleConstants.instance.utf8Charset)
    }
}
