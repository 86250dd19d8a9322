/*
 * Maps a platform GATT service to its UUID string for the start-up event log.
 */
package com.solrerio.blesdk.obfuscated

import android.bluetooth.BluetoothGattService

internal object ServiceUuidMapperAlt : (BluetoothGattService) -> String {
    override fun invoke(service: BluetoothGattService): String = service.uuid.toString()
}
