/*
 * Sets up a shared secret with the peripheral in three chained steps. It sends the 16 random bytes
 * as a pre-shared key, then swaps public keys from a freshly created elliptic-curve key pair to
 * derive the secret. Finally it runs an authentication sub-phase with the first 16 bytes of that
 * secret. Each step starts only from the previous step's success callback, and a request error
 * ends the phase through onRequestResult. The derived secret is the phase's default result and is
 * logged only as a CRC32 checksum.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Phase.PhaseResult
import com.solrerio.BleConstants
import com.solrerio.ExchangePublicKeysRequest
import com.solrerio.SendRandomNumbersCommand
import com.solrerio.combine
import com.solrerio.crypto.EllipticCurveKeyPair
import com.solrerio.putLoggable
import com.solrerio.toHexString
import org.json.JSONObject

/**
 * @param peripheral peripheral with which we will exchange keys
 * @param delegate delegate of the phase
 * @param bothSidesRandomNumbers 16 bytes sent to the device as the pre-shared key
 */
internal class ExchangeSecretKeyPhase(peripheral: Peripheral,
                                      delegate: Phase.PhaseDelegate,
                                      private val bothSidesRandomNumbers: ByteArray) : Phase(peripheral, delegate, RequestType.EXCHANGE_SECRET_KEY) {

    /**
     * Adds the AUTHENTICATION category to the base phase's required resources, computed once at
     * construction.
     */
    private val requestTypes: ArrayList<RequestCategory> =
            super.getRequiredResources().combine(arrayListOf(RequestCategory.AUTHENTICATION))
    override fun getRequiredResources(): ArrayList<RequestCategory> {
        return requestTypes
    }

    /**
     * A new key pair is created for every phase instance, so each exchange sends a different
     * public key.
     */
    private val keyPair = EllipticCurveKeyPair.create()
    private var secretKey: ByteArray? = null

    val secretKeyOrNull: ByteArray?
        get() = secretKey

    /**
     * Returns an empty array when no secret has been derived, for example when a step fails before
     * the public key exchange succeeds.
     */
    override fun getDefaultResult(): ByteArray {
        return secretKey ?: byteArrayOf()
    }

    override fun getOptionJson(): JSONObject {
        return super.getOptionJson().putLoggable(BleDataField.BOTH_SIDES_RANDOM_NUMBERS,
                CrcCalculator.computeChecksum(bothSidesRandomNumbers, CrcCalculator.CrcType.CRC32))
    }

    override fun getResultData(): JSONObject {
        val resultData = super.getResultData()
        secretKey?.let {
            resultData.putLoggable(BleDataField.SECRET_KEY_CRC, CrcCalculator.computeChecksum(it, CrcCalculator.CrcType.CRC32))
        }
        return resultData
    }

    override fun startExecution() {
        // Any length other than 16 ends the phase with INVALID_PARAMETER before anything is sent.
        if (bothSidesRandomNumbers.size != 16) {
            stopWithResultCode(PhaseResult.ResultCode.INVALID_PARAMETER)
            return
        }

        sendPreSharedKey()
    }

    private fun sendPreSharedKey() {
        executeRequest(
                SendRandomNumbersCommand(peripheral, CryptoKeyType.PRE_SHARED_KEY, bothSidesRandomNumbers),
                {
                    exchangePublicKey()
                },
                { onRequestResult(it.result) }
        )
    }

    private fun exchangePublicKey() {
        executeRequest(
                ExchangePublicKeysRequest(peripheral, keyPair.publicKey()),
                {
                    secretKey = keyPair.calculateSecretKey((it as ExchangePublicKeysRequest).devicePublicKey)
                    sendSecretKeyCheck()
                },
                { onRequestResult(it.result) }
        )
    }

    private fun sendSecretKeyCheck() {
        // If secretKey is still null, the phase completes with FLOW_BROKEN instead of starting
        // authentication.
        val nonSpecifiedSecretKey: ByteArray = secretKey ?: run {
            completeWithResult(result.copy(resultCode = PhaseResult.ResultCode.FLOW_BROKEN))
            return
        }

        // The sub-phase's result becomes this phase's result, with its phaseId replaced by this
        // phase's id.
        executeSubPhase(
                subPhase = PhaseAuthenticateDevice(
                        peripheral = peripheral,
                        delegate = delegate,
                        keyType = BleConstants.instance.sharedSecretKeyType,
                        secretKey = nonSpecifiedSecretKey.copyOfRange(0, 16),
                        phaseUuid = phaseUuid
                ),
                onSuccess = {},
                onError = {},
                onDone = { completeWithResult(it.result.copy(phaseId = result.phaseId)) })
    }
}
