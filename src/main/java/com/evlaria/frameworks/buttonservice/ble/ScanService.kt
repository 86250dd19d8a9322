package com.evlaria.frameworks.buttonservice.ble

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.evlaria.frameworks.buttonservice.log.MFLogManager
import com.solrerio.blesdk.adapter.BluetoothLeAdapter
import com.solrerio.blesdk.adapter.ScanError
import com.solrerio.blesdk.adapter.filter.DeviceScanFilter
import com.solrerio.blesdk.device.Device

/**
 * One BLE scan through the SDK adapter, stopped by itself after the timeout. Found devices and a
 * failed start go to the callback; with setActiveDeviceLog they are also written to that serial's
 * active log.
 */
class ScanService(private val context: Context, private val callback: Callback?, private val timeout: Long) {

    interface Callback {
        fun onDeviceFound(device: Device, rssi: Int)
        fun onScanFail(scanError: ScanError)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val autoStop = Runnable { stopScan() }
    private var activeSerial: String? = null

    private val listener = object : BluetoothLeAdapter.ScanListener {
        override fun onDeviceFound(device: Device, rssi: Int) {
            log("Found device ${device.deviceInformation.serialNumber}, rssi=$rssi")
            callback?.onDeviceFound(device, rssi)
        }

        override fun onStartScanFailed(scanError: ScanError) {
            log("Scan failed: $scanError")
            callback?.onScanFail(scanError)
        }
    }

    fun setActiveDeviceLog(serial: String) {
        activeSerial = serial
    }

    /**
     * The SDK's device for this serial and MAC address, without scanning; null when it cannot be
     * had that way.
     */
    fun buildDeviceBySerial(serial: String, macAddress: String): Device? {
        return BluetoothLeAdapter.retrieveDevice(serial, macAddress)
    }

    fun startScanWithAutoStopTimer() {
        log("Start scan, timeout=$timeout")
        handler.removeCallbacks(autoStop)
        BluetoothLeAdapter.startScan(DeviceScanFilter(), listener)
        handler.postDelayed(autoStop, timeout)
    }

    fun stopScan() {
        handler.removeCallbacks(autoStop)
        BluetoothLeAdapter.stopScan(listener)
    }

    private fun log(message: String) {
        FLogger.local.d(TAG, message)
        activeSerial?.let { MFLogManager.getInstance(context).getActiveLog(it)?.log("[$it] $message") }
    }

    companion object {
        private const val TAG = "ScanService"
    }
}
