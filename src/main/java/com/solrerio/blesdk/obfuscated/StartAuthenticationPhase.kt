/*
 * Starts authentication by sending the phone's 8-byte random number together with a key type, and
 * keeps the random numbers the device returns as this phase's result. It claims the AUTHENTICATION
 * resource on top of the base phase's resources. It rejects any other random number length with
 * INVALID_PARAMETER before sending anything.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.SendPhoneRandomNumberRequest
import com.solrerio.combine
import com.solrerio.putLoggable
import com.solrerio.toHexString
import org.json.JSONObject
import java.util.ArrayList

class StartAuthenticationPhase(peripheral: Peripheral, delegate: Phase.PhaseDelegate, private val startAuthenticateKeyType: CryptoKeyType, private val randomNumber: ByteArray) : Phase(peripheral, delegate, RequestType.START_AUTHENTICATION) {
    /**
     * Stays null until the request's executed callback stores the device's reply.
     */
    private var bothSidesRandomNumbers: ByteArray? = null
    private val phaseTypes: ArrayList<RequestCategory> = combine(super.getRequiredResources(), arrayListOf(RequestCategory.AUTHENTICATION))

    override fun getRequiredResources(): ArrayList<RequestCategory> {
        return phaseTypes
    }

    override fun startExecution() {
        // For example, a 16-byte array stops the phase at once and no request is sent.
        if (randomNumber.size != 8) {
            stopWithResultCode(Phase.PhaseResult.ResultCode.INVALID_PARAMETER)
        } else startAuthentication()
    }

    override fun getOptionJson(): JSONObject {
        return super.getOptionJson().putLoggable(BleDataField.AUTHENTICATION_KEY_TYPE, startAuthenticateKeyType.logName).putLoggable(BleDataField.PHONE_RANDOM_NUMBER, randomNumber.toHexString())
    }

    override fun getResultData(): JSONObject {
        return super.getResultData().putLoggable(BleDataField.BOTH_SIDES_RANDOM_NUMBERS, bothSidesRandomNumbers?.toHexString())
    }

    override fun getDefaultResult(): ByteArray {
        return bothSidesRandomNumbers()
    }

    fun bothSidesRandomNumbers(): ByteArray {
        // Returns an empty array instead of null while no reply has been stored.
        return if (bothSidesRandomNumbers == null) ByteArray(0) else bothSidesRandomNumbers!!
    }

    private fun startAuthentication() {
        // The executed callback stores the device's random numbers, and the request's outcome is
        // passed to onRequestResult.
        executeRequest(SendPhoneRandomNumberRequest(peripheral, startAuthenticateKeyType, randomNumber), { bothSidesRandomNumbers = (it as SendPhoneRandomNumberRequest).getDeviceRandomNumber() }, { }, onDone = {
            onRequestResult(it.result)
        })
    }

}
