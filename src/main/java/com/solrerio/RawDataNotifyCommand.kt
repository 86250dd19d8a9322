package com.solrerio

import com.solrerio.blesdk.obfuscated.BluetoothCommand
import com.solrerio.blesdk.obfuscated.CommandId
import com.solrerio.blesdk.obfuscated.Peripheral

/** A command that hands raw data to the device as a notification of one of the phone's characteristics. */
abstract class RawDataNotifyCommand(commandId: CommandId, callbackProvider: Peripheral.GattCallbackProvider, val data: ByteArray) :
    BluetoothCommand(commandId, callbackProvider)
