/*
 * Maps a characteristic identifier to its enum name, used when joining discovered characteristics
 * for logging.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.BleChannel.TransferState

internal object CharacteristicNameMapper : Function1<TransferState, String> {
    override fun invoke(characteristicId: TransferState): String {
        return characteristicId.name
    }
}
