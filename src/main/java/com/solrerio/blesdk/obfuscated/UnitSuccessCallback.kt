/*
 * Ignores the BondState it receives and sets Unit as the result of the wrapped Observable.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.Peripheral.BondState
import com.solrerio.Observable

internal class UnitSuccessCallback(private val observable: Observable<Unit>) : Function1<BondState, Unit> {

    override fun invoke(it: BondState) {
        observable.setResult(Unit)
    }
}
