package com.solrerio.blesdk.obfuscated

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.solrerio.BleConstants
import com.solrerio.DebugLogger
import com.solrerio.NotifyCharacteristicChangedOperation
import com.solrerio.SendResponseOperation
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * A service the phone hosts on its GATT server. Subclasses answer the requests for their own
 * characteristics in handleRequest; the base answers the client-configuration descriptor, through
 * which a device subscribes to notifications, and sends notifications to subscribed devices.
 */
internal abstract class GattService(
    val serviceName: String,
    uuid: UUID,
    serviceType: Int,
    val delegate: Delegate
) : BluetoothGattService(uuid, serviceType) {

    /** What a service gets from the server that hosts it. */
    interface Delegate {
        val context: Context
        val executor: GattServer.EventHolder
        fun execute(command: ServerCommand)
    }

    private val subscribedDevices = CopyOnWriteArraySet<BluetoothDevice>()
    private val deviceMtus = ConcurrentHashMap<BluetoothDevice, Int>()
    private var started = false

    /** Returns false for a request this service does not answer. */
    abstract fun handleRequest(request: GattServerRequest): Boolean

    open fun onStarted() {
        DebugLogger.d(serviceName, "onStarted.")
    }

    open fun onStopped() {
        DebugLogger.d(serviceName, "onStopped.")
    }

    /** The service starts once the platform has added it with success. */
    fun onServiceAdded(status: Int, service: BluetoothGattService) {
        if (service.uuid == uuid && status == BluetoothGatt.GATT_SUCCESS && !started) {
            started = true
            onStarted()
        }
    }

    fun stop() {
        if (started) {
            started = false
            subscribedDevices.clear()
            deviceMtus.clear()
            onStopped()
        }
    }

    fun dispatchRequest(request: GattServerRequest): Boolean = when {
        request is DescriptorWriteRequest && request.descriptor.uuid == BleConstants.clientConfigDescriptorUuid -> {
            val value = request.value
            if (value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) ||
                value.contentEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)) {
                subscribedDevices.add(request.device)
            } else {
                subscribedDevices.remove(request.device)
            }
            if (request.responseNeeded) {
                sendResult(request, BluetoothGatt.GATT_SUCCESS, request.offset, value)
            }
            true
        }
        request is DescriptorReadRequest && request.descriptor.uuid == BleConstants.clientConfigDescriptorUuid -> {
            val value = if (subscribedDevices.contains(request.device)) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            sendResult(request, BluetoothGatt.GATT_SUCCESS, request.offset, value)
            true
        }
        else -> handleRequest(request)
    }

    fun onDeviceDisconnected(device: BluetoothDevice, status: Int, newState: Int) {
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            subscribedDevices.remove(device)
            deviceMtus.remove(device)
        }
    }

    /** Records the MTU the device agreed on. */
    fun setDevicePriority(device: BluetoothDevice, mtu: Int) {
        deviceMtus[device] = mtu
    }

    fun sendResult(request: GattServerRequest, status: Int, offset: Int, value: ByteArray?) {
        delegate.execute(SendResponseOperation(request, status, offset, value, delegate.executor))
    }

    /** Sends the characteristic's current value to every device subscribed to it. */
    fun notifyCharacteristicChanged(characteristic: BluetoothGattCharacteristic) {
        subscribedDevices.forEach { device ->
            delegate.execute(NotifyCharacteristicChangedOperation(device, characteristic, false, delegate.executor))
        }
    }
}
