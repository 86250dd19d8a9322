/*
 * Runs a challenge-response exchange that checks the device holds the same secret key as the
 * phone. startExecution fills an 8-byte phone random, checks the key and keeps its first 16 bytes,
 * then sendPhoneRandomRequest sends the transformed phone random. The device's 16-byte reply goes
 * to verifyDeviceResponse, which decrypts it and splits it into the device random and an echo of
 * the phone random. On a match it encrypts both randoms for sendEncryptedRandom, whose outcome
 * completes the phase, and paddedKey is the shared state that only startExecution sets.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.SendPhoneRandomNumberRequest
import com.solrerio.SendRandomNumbersCommand
import com.solrerio.combine
import com.solrerio.putLoggable
import com.solrerio.toHexString
import com.solrerio.blesdk.obfuscated.JsonKey.AUTHENTICATION_KEY_TYPE
import com.solrerio.blesdk.obfuscated.JsonKey.DEVICE_RANDOM_NUMBER
import com.solrerio.blesdk.obfuscated.JsonKey.PHONE_RANDOM_NUMBER
import com.solrerio.blesdk.obfuscated.JsonKey.SECRET_KEY_CRC
import com.solrerio.blesdk.obfuscated.Phase.PhaseDelegate
import com.solrerio.blesdk.obfuscated.Phase.PhaseResult.ResultCode
import org.json.JSONObject
import java.security.SecureRandom

/**
 * secretKey may be null here and is only rejected once startExecution runs; keyType is passed to
 * every request and to each CryptoKeyType.transform call.
 */
class PhaseAuthenticateDevice(peripheral: Peripheral,
                              delegate: PhaseDelegate,
                              private val keyType: CryptoKeyType,
                              private val secretKey: ByteArray?,
                              phaseUuid: String) :
    Phase(peripheral, delegate, RequestType.AUTHENTICATE, phaseUuid) {

    /**
     * Adds AUTHENTICATION to the categories the base phase needs; PhaseScheduler reads this list
     * when deciding whether the phase may start.
     */
    override fun getRequiredResources() = combine(super.getRequiredResources(), arrayListOf(RequestCategory.AUTHENTICATION))

    /**
     * Stays empty until startExecution passes both key checks, so verifyDeviceResponse relies on
     * that method having run first.
     */
    private var paddedKey: ByteArray = ByteArray(0)

    /**
     * Logs a CRC32 checksum of the key instead of the key bytes, and JSON null when no key was
     * given.
     */
    override fun getOptionJson(): JSONObject = super.getOptionJson()
                .putLoggable(AUTHENTICATION_KEY_TYPE, keyType.logName)
                .putLoggable(SECRET_KEY_CRC,
                             secretKey?.let { CrcCalculator.computeChecksum(it, CrcCalculator.CrcType.CRC32) } ?: JSONObject.NULL
                )

    var phoneRandomNumber: ByteArray = ByteArray(8)
        private set

    /**
     * Stays all zeros until a decrypted reply is split, and it is set before the echo check, so
     * result data shows it even for WRONG_RANDOM_NUMBER.
     */
    var deviceRandomNumber: ByteArray = ByteArray(8)
        private set

    override fun getResultData(): JSONObject = super.getResultData()
                .putLoggable(PHONE_RANDOM_NUMBER, phoneRandomNumber.toHexString())
                .putLoggable(DEVICE_RANDOM_NUMBER, deviceRandomNumber.toHexString())

    override fun startExecution() {
        // The random is drawn before the key checks, so result data carries it even when the phase
        // stops at once.
        SecureRandom().nextBytes(phoneRandomNumber)

        val secretKey = secretKey ?: run {
            stopWithResultCode(Phase.PhaseResult.ResultCode.SECRET_KEY_IS_REQUIRED)
            return
        }

        // A 12-byte key, for example, stops here before any request is sent.
        if (secretKey.size < 16) {
            stopWithResultCode(Phase.PhaseResult.ResultCode.INVALID_PARAMETER)
            return
        }

        // Only the first 16 bytes of the secret key are used as the cipher key.
        paddedKey = secretKey.copyOf(16)

        sendPhoneRandomRequest()
    }

    private fun sendPhoneRandomRequest() {

        // On success the request result is recorded and the device's bytes are verified; the cast
        // assumes the callback receives this same request type.
        this.executeRequest(SendPhoneRandomNumberRequest(this.peripheral, this.keyType, CryptoKeyType.transform(this.keyType, this.phoneRandomNumber)), onSuccess = { it ->

            this.result = this.result
                .copy(requestResult = it.result)

            this.verifyDeviceResponse((it as SendPhoneRandomNumberRequest).deviceRandomNumber)

        }, onError = {

            val resultCode =
                if (it.result.resultCode == BaseRequest.RequestResult.ResultCode.RESPONSE_ERROR) {
                    // An error response from the device means it rejected the challenge, so it is
                    // reported as AUTHENTICATION_FAILED; transport and other failures keep their
                    // mapped codes.
                    ResultCode.AUTHENTICATION_FAILED
                } else {
                    ResultCode.fromRequestResult(it.result)
                }

            this.completeWithResult(this.result
                .copy(resultCode = resultCode,
                      requestResult = it.result))
        })
    }

    /**
     * Expects one AES block: bytes 0-7 are the device random and bytes 8-15 must repeat the phone
     * random.
     */
    private fun verifyDeviceResponse(deviceEncryptedNumbers: ByteArray) {

        // Checked before decrypting because CBC without padding only accepts whole 16-byte blocks.
        if (deviceEncryptedNumbers.size != 16) {
            this.completeWithResult(this.result
                .copy(resultCode = ResultCode.INVALID_DATA_LENGTH))
            return
        }
        val deviceNumbers = AesCipher.instance.crypt(AesCipher.CipherOperation.DECRYPT, CIPHER_MODE, paddedKey, ZERO_IV,
                                                       deviceEncryptedNumbers)

        // The output length depends on transform, so it is checked again before the fixed-index
        // split.
        val deviceNumbersUntransformed = CryptoKeyType.transform(this.keyType, deviceNumbers)

        if (deviceNumbersUntransformed.size != 16) {
            this.completeWithResult(this.result
                .copy(resultCode = ResultCode.INVALID_DATA_LENGTH))
            return
        }

        this.deviceRandomNumber = deviceNumbersUntransformed.copyOfRange(0, 8)
        val randomNumberFromDevice = deviceNumbersUntransformed.copyOfRange(8, 16)

        // contentEquals compares the bytes, not the array references.
        if (this.phoneRandomNumber.contentEquals(randomNumberFromDevice)) {

            // Phone random first, then device random: 8 + 8 bytes make exactly one block for the
            // no-padding cipher.
            val numbers = this.phoneRandomNumber + this.deviceRandomNumber

            val encryptedNumbers = AesCipher.instance.crypt(AesCipher.CipherOperation.ENCRYPT, CIPHER_MODE, paddedKey, ZERO_IV,
                                                              numbers)

            val encryptedNumbersUntransformed = CryptoKeyType.transform(this.keyType, encryptedNumbers)

            sendEncryptedRandom(encryptedNumbersUntransformed)

        } else {
            // A mismatched echo ends the phase without sending the second command.
            this.completeWithResult(this.result
                .copy(resultCode = ResultCode.WRONG_RANDOM_NUMBER))
        }
    }

    private fun sendEncryptedRandom(encryptedNumbers: ByteArray) {
        // The success and error callbacks are empty, so onDone alone completes the phase for both
        // outcomes, using the same error mapping as the first request.
        this.executeRequest(SendRandomNumbersCommand(this.peripheral, this.keyType, encryptedNumbers), {}, {}, onDone = {

            val resultCode =
                if (it.result.resultCode == BaseRequest.RequestResult.ResultCode.RESPONSE_ERROR) {
                    ResultCode.AUTHENTICATION_FAILED
                } else {
                    ResultCode.fromRequestResult(it.result)
                }

            this.completeWithResult(this.result
                .copy(resultCode = resultCode,
                      requestResult = it.result))
        })
    }

    companion object {
        /**
         * Encryption and decryption must use the same mode and IV for the device's reply to
         * decrypt correctly.
         */
        val CIPHER_MODE = AesCipher.CipherTransformation.CBC_NO_PADDING
        val ZERO_IV = ByteArray(16)
    }
}
