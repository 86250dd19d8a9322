package com.solrerio.blesdk.obfuscated

/**
 * Logs each discovered characteristic by its enum name.
 */
internal object CharacteristicNameMapper : Function1<TransferState, String> {
    override fun invoke(characteristicId: TransferState): String {
        return characteristicId.name
    }
}
