/*
 * Maps a platform GATT service to its UUID string for the start-up debug log.
 */
package com.solrerio.blesdk.obfuscated

import android.bluetooth.BluetoothGattService

internal object ServiceUuidMapper : (BluetoothGattService) -> String {
    override fun invoke(service: BluetoothGattService): String = service.uuid.toString()
}
