package com.solrerio.blesdk.obfuscated

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.solrerio.DebugLogger

/**
 * The platform's HID host profile, through which the watch's buttons reach the phone as an input
 * device. Its connect and disconnect are hidden platform methods, reached by reflection.
 */
object HidProfile {
    /** BluetoothProfile.HID_HOST, which the public API does not name. */
    private const val HID_HOST = 4

    @Volatile
    private var proxy: BluetoothProfile? = null

    private val listener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, bluetoothProfile: BluetoothProfile) {
            if (profile == HID_HOST) proxy = bluetoothProfile
        }

        override fun onServiceDisconnected(profile: Int) {
            if (profile == HID_HOST) proxy = null
        }
    }

    /**
     * Asks the platform for the profile's proxy; it arrives later. Without the Bluetooth permission
     * the platform refuses it, and the set-up of the SDK goes on without the profile.
     */
    fun setUp(context: Context) {
        try {
            BluetoothAdapter.getDefaultAdapter()?.getProfileProxy(context.applicationContext, listener, HID_HOST)
        } catch (e: SecurityException) {
            DebugLogger.d("HidProfile", "setUp: no profile proxy, e=$e")
        }
    }

    fun getConnectedDevices(): List<BluetoothDevice> = proxy?.connectedDevices ?: emptyList()

    fun connect(device: BluetoothDevice): GattResult.GattResultDetail.GattStatus = invoke("connect", device)

    fun disconnect(device: BluetoothDevice): GattResult.GattResultDetail.GattStatus = invoke("disconnect", device)

    private fun invoke(methodName: String, device: BluetoothDevice): GattResult.GattResultDetail.GattStatus {
        val profile = proxy ?: return GattResult.GattResultDetail.GattStatus.HID_PROXY_NOT_CONNECTED
        val done = try {
            profile.javaClass.getMethod(methodName, BluetoothDevice::class.java).invoke(profile, device) as? Boolean
        } catch (e: ReflectiveOperationException) {
            return GattResult.GattResultDetail.GattStatus.HID_FAIL_TO_INVOKE_PRIVATE_METHOD
        } catch (e: SecurityException) {
            return GattResult.GattResultDetail.GattStatus.HID_INPUT_DEVICE_DISABLED
        }
        return if (done == true) GattResult.GattResultDetail.GattStatus.SUCCESS else GattResult.GattResultDetail.GattStatus.HID_UNKNOWN_ERROR
    }
}
