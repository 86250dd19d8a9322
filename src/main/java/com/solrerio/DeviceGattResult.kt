package com.solrerio

import android.bluetooth.BluetoothDevice
import com.solrerio.blesdk.obfuscated.GattResult

/** A GATT server result about one remote device. */
class DeviceGattResult(gattResult: GattResult.GattResultDetail, val device: BluetoothDevice) : GattResult(gattResult)
