package com.solrerio.blesdk.device

import com.solrerio.LoggableCode
import com.solrerio.blesdk.obfuscated.BaseRequest
import com.solrerio.blesdk.obfuscated.DataErrorType
import com.solrerio.blesdk.obfuscated.Phase
import java.util.Locale

/**
 * An error code at the feature level. The interpretation of error code might have different
 * meaning, depends on the sdk feature.
 * @property BLUETOOTH_OFF This feature cannot work when the bluetooth-off (turned-off), please turn on the bluetooth
 * before starting any device feature.
 * @property INVALID_PARAMETERS parameters are missing or parameters are in wrong format or out of range.
 * @property DEVICE_BUSY due to the internal state of the feature, it cannot be run right now, please wait and try again later.
 * @property EXECUTION_TIMEOUT the operation timeout due to the system resource limitation. But the operation can be done later.
 * @property REQUEST_FAILED device cannot process this request. Please check the request's parameters and retry.
 * @property REQUEST_UNSUPPORTED the request is not supported by the device firmware version. Please upgrade firmware before retry.
 * @property RESPONSE_TIMEOUT timeout exception is thrown due to the device has not found or the device do not respond over some amount of time.
 * @property RESPONSE_FAILED Corrupted data is sent by the device or bluetooth failed to transfer data in multiple request
 * which are eventually break the transfer session. To recover please try again later.
 * @property CONNECTION_DROPPED the connection between device and mobile phone is disconnected. Please make sure the device
 * is in the available range and the device is in good bluetooth connection state, then retry.
 * @property INTERRUPTED the operation is interrupted.
 * @property SERVICE_CHANGED it happens when GATT service changes in device firmware. A GATT service change may entail
 * significant changes to characteristics. Therefore, all characteristics which are read or written before service changed will be regarded
 * as "non-cacheable" characteristics. To recover from Service Changed error, we have to wait device response with new services.
 * @property AUTHENTICATION_FAILED You might provide incorrect secret key to the authentication process.
 * @property SECRET_KEY_IS_REQUIRED You should provide the secret key to start any authenticated features.
 * @property DATA_SIZE_OVER_LIMIT Data size is over limit to process.
 * @property UNSUPPORTED_FORMAT Some data formats cannot be processed currently.
 * @property UNKNOWN_ERROR unexpected error that SDK cannot recognize
 */
enum class FeatureErrorCode(private val codeValue: Int) : LoggableCode {
    /**
     * These numbers are reported as code through LoggableCode. Changing an existing value changes
     * what is logged for that error.
     */
    BLUETOOTH_OFF(0),
    INVALID_PARAMETERS(1),
    DEVICE_BUSY(2),
    EXECUTION_TIMEOUT(3),
    REQUEST_FAILED(4),
    REQUEST_UNSUPPORTED(5),
    RESPONSE_TIMEOUT(6),
    RESPONSE_FAILED(7),
    CONNECTION_DROPPED(8),
    INTERRUPTED(9),
    SERVICE_CHANGED(10),
    AUTHENTICATION_FAILED(11),
    SECRET_KEY_IS_REQUIRED(12),
    DATA_SIZE_OVER_LIMIT(13),
    UNSUPPORTED_FORMAT(14),
    UNKNOWN_ERROR(0xFF);

    override fun getCode(): Int = codeValue

    override fun getLogName(): String = name.lowercase(Locale.US)

    companion object {
        fun fromPhaseResult(
                phaseResult: Phase.PhaseResult,
                options: HashMap<FeatureError.Option, Any> = HashMap()
        ): FeatureErrorCode {
            // A missing key gives false. A value stored under this key that is not a Boolean
            // throws ClassCastException from the cast.
            val hasServiceChanged: Boolean = options[FeatureError.Option.HAS_SERVICE_CHANGED] as Boolean? ?: false
            // This when is used as an expression over an enum without an else branch. Every new
            // Phase.PhaseResult.ResultCode must be mapped here before it compiles.
            return when (phaseResult.resultCode) {
                Phase.PhaseResult.ResultCode.INTERRUPTED -> INTERRUPTED
                // The phase reports the same result code for a plain drop and for a service
                // change. Only the HAS_SERVICE_CHANGED option separates SERVICE_CHANGED from
                // CONNECTION_DROPPED.
                Phase.PhaseResult.ResultCode.CONNECTION_DROPPED -> if (hasServiceChanged) SERVICE_CHANGED else CONNECTION_DROPPED
                Phase.PhaseResult.ResultCode.REQUEST_UNSUPPORTED, Phase.PhaseResult.ResultCode.UNSUPPORTED_FILE_HANDLE, Phase.PhaseResult.ResultCode.INCOMPATIBLE_FIRMWARE -> REQUEST_UNSUPPORTED
                // For request errors, the nested request result decides. Both TIMEOUT and
                // EOF_TIME_OUT count as the device not answering.
                Phase.PhaseResult.ResultCode.REQUEST_ERROR -> when (phaseResult.requestResult.resultCode) {
                    BaseRequest.RequestResult.ResultCode.TIMEOUT, BaseRequest.RequestResult.ResultCode.EOF_TIME_OUT -> RESPONSE_TIMEOUT
                    else -> { // responses return error resultCode.
                        // SIZE_OVER_LIMIT is the only response status singled out. Every other
                        // status, and a missing one, becomes REQUEST_FAILED.
                        if (phaseResult.requestResult.responseStatus == DataErrorType.SIZE_OVER_LIMIT) {
                            DATA_SIZE_OVER_LIMIT
                        } else {
                            REQUEST_FAILED
                        }
                    }
                }
                // A wrong random number during the exchange is reported the same way as a rejected
                // key.
                Phase.PhaseResult.ResultCode.AUTHENTICATION_FAILED, Phase.PhaseResult.ResultCode.WRONG_RANDOM_NUMBER -> AUTHENTICATION_FAILED
                Phase.PhaseResult.ResultCode.SECRET_KEY_IS_REQUIRED -> SECRET_KEY_IS_REQUIRED
                Phase.PhaseResult.ResultCode.WAITING_FOR_EXECUTION_TIMEOUT -> EXECUTION_TIMEOUT
                // These protocol, validation and transfer failures all collapse into
                // RESPONSE_FAILED. Callers cannot tell them apart from the feature code alone.
                Phase.PhaseResult.ResultCode.LACK_OF_SERVICE, Phase.PhaseResult.ResultCode.LACK_OF_CHARACTERISTIC, Phase.PhaseResult.ResultCode.INVALID_SERIAL_NUMBER, Phase.PhaseResult.ResultCode.DATA_TRANSFER_RETRY_REACH_THRESHOLD, Phase.PhaseResult.ResultCode.EXCHANGED_VALUE_NOT_SATISFIED, Phase.PhaseResult.ResultCode.INVALID_FILE_LENGTH, Phase.PhaseResult.ResultCode.MISMATCH_VERSION, Phase.PhaseResult.ResultCode.INVALID_FILE_CRC, Phase.PhaseResult.ResultCode.INVALID_RESPONSE, Phase.PhaseResult.ResultCode.INVALID_DATA_LENGTH, Phase.PhaseResult.ResultCode.NOT_ENOUGH_FILE_TO_PROCESS -> RESPONSE_FAILED
                Phase.PhaseResult.ResultCode.BLUETOOTH_OFF -> BLUETOOTH_OFF
                Phase.PhaseResult.ResultCode.INVALID_PARAMETER -> INVALID_PARAMETERS
                // A disabled HID input device has no dedicated code and is reported as a generic
                // request failure.
                Phase.PhaseResult.ResultCode.HID_INPUT_DEVICE_DISABLED -> REQUEST_FAILED
                Phase.PhaseResult.ResultCode.UNSUPPORTED_FORMAT -> UNSUPPORTED_FORMAT
                Phase.PhaseResult.ResultCode.NOT_ALLOW_TO_START -> DEVICE_BUSY
                // There is no success value, so SUCCESS and NOT_START fall into UNKNOWN_ERROR. The
                // mapping is meaningful only for a phase that has failed.
                Phase.PhaseResult.ResultCode.DATABASE_ERROR, Phase.PhaseResult.ResultCode.FLOW_BROKEN, Phase.PhaseResult.ResultCode.SUCCESS, Phase.PhaseResult.ResultCode.NOT_START -> UNKNOWN_ERROR
            }
        }
    }
}
