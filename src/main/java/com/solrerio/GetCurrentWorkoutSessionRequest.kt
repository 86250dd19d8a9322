/*
 * Sends the get-current-workout-session command and decodes the reply in parseResponse. A valid
 * reply sets workoutSession, marks the result SUCCESS and adds the session to the returned JSON.
 * Any other reply sets INVALID_RESPONSE_LENGTH and returns empty JSON.
 */
package com.solrerio

import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession
import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.DeviceCommandRequest
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.RequestId
import com.solrerio.fitness.WorkoutState
import com.solrerio.fitness.WorkoutType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

/**
 * Reads the workout session running on the watch. The reply carries, little-endian: session id
 * (4 bytes, unsigned), type (1 byte), state (1 byte), start time in seconds (4 bytes, unsigned)
 * and duration in seconds (4 bytes).
 */
class GetCurrentWorkoutSessionRequest(peripheral: Peripheral) :
    MeasurementRequest(DeviceCommandRequest.GET_CURRENT_WORKOUT_SESSION, RequestId.GET_CURRENT_WORKOUT_SESSION, peripheral, 3) {

    var workoutSession: WorkoutSession? = null
        private set

    override fun parseResponse(responseData: ByteArray): JSONObject {
        val json = JSONObject()
        // Type and state are looked up by ordinal. A missing byte gives null, and so does a byte
        // outside the enum, including any byte above 127, which toInt() makes negative.
        val type = responseData.getOrNull(4)?.let { WorkoutType.values().getOrNull(it.toInt()) }
        val state = responseData.getOrNull(5)?.let { WorkoutState.values().getOrNull(it.toInt()) }
        // A bad type or state is reported with the same length code as a short reply.
        if (responseData.size < 14 || type == null || state == null) {
            result = result.copy(resultCode = RequestResult.ResultCode.INVALID_RESPONSE_LENGTH)
        } else {
            // Little-endian, so the bytes 10 00 00 00 at offset 0 give session id 16.
            val buffer = ByteBuffer.wrap(responseData).order(ByteOrder.LITTLE_ENDIAN)
            val session = WorkoutSession(buffer.getInt(0).intToUnsignedLong(), type, state,
                buffer.getInt(6).intToUnsignedLong(), buffer.getInt(10))
            workoutSession = session
            result = result.copy(resultCode = RequestResult.ResultCode.SUCCESS)
            json.putLoggable(BleDataField.WORKOUT_SESSION, session.toJSONObject())
        }
        // Marked finished in both branches, so a bad reply also ends the request.
        setFinished(true)
        return json
    }
}
