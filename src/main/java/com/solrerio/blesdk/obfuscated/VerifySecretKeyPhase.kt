/*
 * Checks a shared secret key with the device by challenge and response. startExecution rejects
 * keys shorter than 16 bytes, fills an 8-byte random number and sends it. The device's 16-byte
 * token is AES-decrypted with the first 16 bytes of the key, decoded, and its bytes 8..15 are
 * compared with the random number. isSecretKeyValid, the phase's default result, turns true only
 * on a match. The result code reports request or length problems, not the outcome of the
 * comparison.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.BleConstants
import com.solrerio.SendPhoneRandomNumberRequest
import com.solrerio.combine
import com.solrerio.putLoggable

import java.security.SecureRandom

import org.json.JSONObject

internal class VerifySecretKeyPhase(
    peripheral: Peripheral,
    delegate: Phase.PhaseDelegate,
    private val secretKey: ByteArray
) : Phase(peripheral, delegate, RequestType.VERIFY_SECRET_KEY) {

    /**
     * Adds AUTHENTICATION to the parent's required resources; the list is built once, at
     * construction.
     */
    private val requiredConfigs = combine(super.getRequiredResources(), arrayListOf<RequestCategory>(RequestCategory.AUTHENTICATION))

    override fun getRequiredResources(): ArrayList<RequestCategory> {
        return requiredConfigs
    }

    override fun getDefaultResult(): Any = isSecretKeyValid

    /**
     * Reads as false while secretKeyValid is still null, that is before a reply or after a
     * mismatch.
     */
    val isSecretKeyValid: Boolean
        get() = secretKeyValid ?: false

    private val randomNumber: ByteArray = ByteArray(8)
    /**
     * copyOf(16) keeps only the first 16 bytes of a longer key; shorter keys never reach
     * decryption because startExecution rejects them.
     */
    private val paddedSecretKey = secretKey.copyOf(16)
    private var secretKeyValid: Boolean? = null

    override fun startExecution() {
        // Ends with INVALID_PARAMETER before any request is sent.
        if (secretKey.size < 16) {
            stopWithResultCode(Phase.PhaseResult.ResultCode.INVALID_PARAMETER)
            return
        }
        SecureRandom().nextBytes(randomNumber)
        sendAuthenticationRequest()
    }

    fun sendAuthenticationRequest() {
        executeRequest(
            SendPhoneRandomNumberRequest(
                peripheral,
                BleConstants.instance.sharedSecretKeyType,
                randomNumber
            ),
            { executedRequest ->
                verifyEncryptedResponse((executedRequest as SendPhoneRandomNumberRequest).deviceRandomNumber)
            },
            {
                // A response error is treated as a successful verification
                val phaseResultCode: Phase.PhaseResult.ResultCode = when ((it.result).resultCode) {
                    BaseRequest.RequestResult.ResultCode.RESPONSE_ERROR -> Phase.PhaseResult.ResultCode.SUCCESS
                    else -> Phase.PhaseResult.ResultCode.fromRequestResult(it.result)
                }
                completeWithResult(result.copy(resultCode = phaseResultCode, requestResult = it.result))
            }
        )
    }

    fun verifyEncryptedResponse(responseQuestionToken: ByteArray) {
        val phaseResultCode: Phase.PhaseResult.ResultCode
        // The token has to be exactly 16 bytes to be decrypted.
        if (responseQuestionToken.size != 16) {
            phaseResultCode = Phase.PhaseResult.ResultCode.INVALID_DATA_LENGTH
        } else {
            val decryptedResponse =
                AesCipher.instance.crypt(AesCipher.CipherOperation.DECRYPT, PhaseAuthenticateDevice.CIPHER_MODE, paddedSecretKey, PhaseAuthenticateDevice.ZERO_IV, responseQuestionToken)
            val deviceResponse = CryptoKeyType.instance.decode(
                BleConstants.instance.sharedSecretKeyType,
                decryptedResponse
            )
            if (deviceResponse.size != 16) {
                phaseResultCode = Phase.PhaseResult.ResultCode.INVALID_DATA_LENGTH
            } else {
                // Bytes 0..7 of the decoded response are not examined; only bytes 8..15 are
                // compared.
                val deviceRN = deviceResponse.copyOfRange(8, 16)
                // The device has to echo back the phone's random number.
                if (randomNumber.contentEquals(deviceRN)) {
                    secretKeyValid = true
                }
                // Set even when the numbers differ; the outcome of the check is carried only by
                // isSecretKeyValid.
                phaseResultCode = Phase.PhaseResult.ResultCode.SUCCESS
            }
        }
        completeWithResult(result.copy(resultCode = phaseResultCode))
    }

    /**
     * Logs a CRC32 of the key instead of the key bytes.
     */
    override fun getOptionJson(): JSONObject {
        return super.getOptionJson()
            .putLoggable(
                BleDataField.SECRET_KEY_CRC,
                CrcCalculator.computeChecksum(secretKey, CrcCalculator.CrcType.CRC32)
            )
    }

    override fun getResultData(): JSONObject {
        return super.getResultData()
            .putLoggable(BleDataField.IS_VALID_SECRET_KEY, secretKeyValid)
    }
}
