package com.solrerio.blesdk.obfuscated

import java.io.ByteArrayOutputStream

/** A request whose payload goes to the device over its input-device link; dataBuffer collects the payload. */
abstract class HidRequest(id: RequestId, peripheral: Peripheral, retryLimit: Int = 3) : BaseRequest(id, peripheral, retryLimit) {
    val dataBuffer = ByteArrayOutputStream()
}
