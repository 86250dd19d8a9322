/*
 * Predicate over request results that is true only when the result code is BLUETOOTH_OFF.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult

internal object BluetoothOffPredicate: Function1<RequestResult, Boolean> {
    override fun invoke(result: RequestResult): Boolean {
        return result.resultCode == RequestResult.ResultCode.BLUETOOTH_OFF
    }
}
