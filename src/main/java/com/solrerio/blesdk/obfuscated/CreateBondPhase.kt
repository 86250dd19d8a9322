/*
 * Runs one bond-creation command on the peripheral and turns its outcome into the phase result.
 * The success callback stores the command's new bond state, and onDone then reports the request
 * result. The stored state feeds the default result and the logged result data.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.CreateBondCommand
import com.solrerio.putLoggable
import java.util.UUID
import org.json.JSONObject

internal class CreateBondPhase(peripheral: Peripheral,
                               delegate: Phase.PhaseDelegate,
                               phaseUuid: String = UUID.randomUUID().toString()) : Phase(peripheral,
        delegate,
        RequestType.CREATE_BOND,
        phaseUuid) {

    private var bondState: Peripheral.BondState? = null

    override fun startExecution() {
        createBond()
    }

    private fun createBond() {
        executeRequest(request = CreateBondCommand(peripheral),
                onSuccess = { bondState = (it as CreateBondCommand).bondState },
                onError = {},
                onDone = { onRequestResult(it.result) })
    }

    override fun getDefaultResult(): Peripheral.BondState {
        // When no command has succeeded, the result falls back to BOND_NONE instead of null.
        return bondState ?: Peripheral.BondState.BOND_NONE
    }

    override fun getOptionJson(): JSONObject {
        return super.getOptionJson().putLoggable(BleDataField.CURRENT_BOND_STATE, peripheral.bondState.logName)
    }

    override fun getResultData(): JSONObject {
        return super.getResultData().putLoggable(BleDataField.NEW_BOND_STATE, bondState?.logName)
    }

}
