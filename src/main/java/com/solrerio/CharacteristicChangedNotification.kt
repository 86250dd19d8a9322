/*
 * Notification carrying the channel and raw bytes the device sent. Each extra property is only
 * another name for one of the two constructor values, so any of them reads the same channel or the
 * same array.
 */
package com.solrerio

import com.solrerio.blesdk.obfuscated.BleChannel

/** A value the device sent on one of its channels. */
class CharacteristicChangedNotification(val characteristicType: BleChannel.TransferState, val value: ByteArray) : PeripheralNotification() {
    val channel: BleChannel.TransferState get() = characteristicType
    val characteristic: BleChannel.TransferState get() = characteristicType
    val characteristicId: BleChannel.TransferState get() = characteristicType
    val transferState: BleChannel.TransferState get() = characteristicType
    val rawData: ByteArray get() = value
    val data: ByteArray get() = value
}
