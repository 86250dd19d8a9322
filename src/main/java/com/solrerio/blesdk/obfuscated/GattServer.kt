/*
 * Wraps Android's BluetoothGattServer: it opens the platform server, keeps a set of GattService
 * objects, and routes each incoming GATT callback to the service whose UUID owns the target
 * characteristic or descriptor. A service added before startServer is only recorded and handed to
 * the platform on start; a service added afterwards must first be accepted by the platform. Read
 * and write callbacks check permission flags, let the owning service take the request, and reply
 * themselves only on failure or refusal. Services call back through serviceHost, whose execute
 * feeds the command queue, and notification results flow into the shared EventHolder queue.
 * stopServer stops and forgets every service.
 */
package com.solrerio.blesdk.obfuscated

import com.solrerio.blesdk.obfuscated.GattResult.GattResultDetail
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattServer
import android.bluetooth.BluetoothGattServerCallback
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.content.Context
import com.solrerio.blesdk.obfuscated.CommandListener
import com.solrerio.DebugLogger
import com.solrerio.DeviceGattResult
import com.solrerio.LogDispatcher
import com.solrerio.SdkEventLogger
import com.solrerio.putLoggable
import com.solrerio.toHexString
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

internal class GattServer(private val context: Context) {
    companion object {
        val TAG = GattServer::class.java.simpleName
    }

    /**
     * Shared holder handed to every service through serviceHost.executor, so each of them reaches
     * the same queue that onNotificationSent completes and publishes on.
     */
    internal class EventHolder {
        val queue = CommandListener<GattResult>()
    }

    /**
     * Null until startServer opens it and again after stopServer; every method that touches the
     * platform checks it and falls back to false or does nothing.
     */
    private var gattServer: BluetoothGattServer? = null
    /**
     * True only after startServer obtained a non-null server; addService uses it to decide whether
     * a service goes to the platform now or waits for the next start.
     */
    private var started: Boolean = false
    /**
     * Registered services, searched by UUID in each request callback. The copy-on-write set lets
     * callbacks iterate a snapshot while addService or stopServer change it, and adding an already
     * present service returns false.
     */
    private val services = CopyOnWriteArraySet<GattService>()
    private val commandDispatcher = CommandQueue(this)
    private val eventHolder = EventHolder()

    /**
     * Given to services so they can reach the context, the shared event holder and the command
     * queue; execute discards the Boolean from dispatchCommand, so a command sent while no server
     * is open is silently dropped.
     */
    val serviceHost: GattService.Delegate = object : GattService.Delegate {
        override val context: Context = this@GattServer.context
        override val executor: EventHolder = this@GattServer.eventHolder
        override fun execute(command: ServerCommand) { dispatchCommand(command) }
    }
    /**
     * Platform callbacks. Each request handler computes a status that is null when the owning
     * service accepted the request, and sends a reply here only when that status is set.
     */
    private val gattServerCallback: BluetoothGattServerCallback = object : BluetoothGattServerCallback() {
        override fun onCharacteristicReadRequest(device: BluetoothDevice, requestId: Int, offset: Int, characteristic: BluetoothGattCharacteristic) {
            DebugLogger.d(TAG, "onCharacteristicReadRequest: device=$device, requestId=$requestId, offset=$offset, characteristic=${characteristic.uuid}.")
            LogDispatcher.sdkEventLogger.log(SdkLogEntry(GattServerCallbackType.CHARACTERISTIC_READ.logName, LogEventType.GATT_SERVER_EVENT, device.address, "", UUID.randomUUID().toString(), true,
                extra = JSONObject().putLoggable(BleDataField.REQUEST_ID, requestId).putLoggable(BleDataField.OFFSET, offset).putLoggable(BleDataField.CHARACTERISTIC, characteristic.uuid.toString())))
            // Any of the read permission flags PERMISSION_READ, PERMISSION_READ_ENCRYPTED or
            // PERMISSION_READ_ENCRYPTED_MITM (1, 2, 4) lets the request through; for example,
            // permissions of 0x10 alone give GATT_READ_NOT_PERMITTED.
            val status: Int? = if ((characteristic.permissions and (1 or 2 or 4)) != 0) {
                // The owner is matched by the UUID of the characteristic's parent service; a
                // characteristic without a parent service compares against null.
                val service = services.find { it.uuid == characteristic.service?.uuid }
                if (service == null) {
                    BluetoothGatt.GATT_FAILURE
                } else if (!service.dispatchRequest(CharacteristicReadRequest(device, requestId, offset, characteristic))) {
                    BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED
                } else {
                    null
                }
            } else {
                BluetoothGatt.GATT_READ_NOT_PERMITTED
            }
            // Error replies carry offset 0 and no value.
            status?.apply { gattServer?.sendResponse(device, requestId, this, 0, null) }
        }
        override fun onCharacteristicWriteRequest(device: BluetoothDevice, requestId: Int, characteristic: BluetoothGattCharacteristic, preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray) {
            DebugLogger.d(TAG, "onCharacteristicWriteRequest: device=$device, requestId=$requestId, characteristic=${characteristic.uuid}, preparedWrite=$preparedWrite, responseNeeded=$responseNeeded, offset=$offset, value=${value.toHexString()}.")
            LogDispatcher.sdkEventLogger.log(SdkLogEntry(GattServerCallbackType.CHARACTERISTIC_WRITE.logName, LogEventType.GATT_SERVER_EVENT, device.address, "", UUID.randomUUID().toString(), true,
                extra = JSONObject().putLoggable(BleDataField.REQUEST_ID, requestId)
                    .putLoggable(BleDataField.CHARACTERISTIC, characteristic.uuid.toString())
                    .putLoggable(BleDataField.PREPARED_WRITE, preparedWrite)
                    .putLoggable(BleDataField.RESPONSE_NEEDED, responseNeeded)
                    .putLoggable(BleDataField.OFFSET, offset)
                    .putLoggable(BleDataField.VALUE, value.toHexString())))
            // Any of the five write flags from 0x10 to 0x100 (plain, encrypted, encrypted MITM,
            // signed, signed MITM) allows the write; read-only permissions give
            // GATT_WRITE_NOT_PERMITTED.
            val status: Int? = if ((characteristic.permissions and (0x10 or 0x20 or 0x40 or 0x80 or 0x100)) != 0) {
                val service = services.find { it.uuid == characteristic.service?.uuid }
                if (service == null) {
                    BluetoothGatt.GATT_FAILURE
                } else if (!service.dispatchRequest(CharacteristicWriteRequest(device, requestId, characteristic, preparedWrite, responseNeeded, offset, value))) {
                    BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED
                } else {
                    null
                }
            } else {
                BluetoothGatt.GATT_WRITE_NOT_PERMITTED
            }
            // Even error statuses go unanswered when the client asked for no response.
            status?.apply { if (responseNeeded) gattServer?.sendResponse(device, requestId, this, 0, null) }
        }

        override fun onConnectionStateChange(device: BluetoothDevice, status: Int, newState: Int) {
            DebugLogger.d(TAG, "onConnectionStateChange: device=$device, status=$status, newState=$newState.")
            // Every state change, connect as well as disconnect, is passed to onDeviceDisconnected
            // of every service, so telling them apart rests on the newState passed along.
            services.forEach { service -> service.onDeviceDisconnected(device, status, newState) }
        }

        override fun onDescriptorReadRequest(device: BluetoothDevice, requestId: Int, offset: Int, descriptor: BluetoothGattDescriptor) {
            DebugLogger.d(TAG, "onDescriptorReadRequest: device=$device, requestId=$requestId, offset=$offset, characteristic=${descriptor.characteristic.uuid}, descriptor=${descriptor.uuid}.")
            LogDispatcher.sdkEventLogger.log(SdkLogEntry(GattServerCallbackType.DESCRIPTOR_READ.logName, LogEventType.GATT_SERVER_EVENT, device.address, "", UUID.randomUUID().toString(), true,
                extra = JSONObject().putLoggable(BleDataField.REQUEST_ID, requestId)
                    .putLoggable(BleDataField.OFFSET, offset)
                    .putLoggable(BleDataField.CHARACTERISTIC, descriptor.characteristic?.uuid?.toString() ?: JSONObject.NULL)
                    .putLoggable(BleDataField.DESCRIPTOR, descriptor.uuid.toString())))
            // Same read gate as for characteristics, applied to the descriptor's own permissions.
            val status: Int? = if ((descriptor.permissions and (1 or 2 or 4)) != 0) {
                // The owner is found through the descriptor's characteristic and then that
                // characteristic's service; a missing link at either step yields a null UUID.
                val service = services.find { it.uuid == descriptor.characteristic?.service?.uuid }
                if (service == null) {
                    BluetoothGatt.GATT_FAILURE
                } else if (!service.dispatchRequest(DescriptorReadRequest(device, requestId, offset, descriptor))) {
                    BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED
                } else {
                    null
                }
            } else {
                BluetoothGatt.GATT_READ_NOT_PERMITTED
            }
            status?.apply { gattServer?.sendResponse(device, requestId, this, 0, null) }
        }

        override fun onDescriptorWriteRequest(device: BluetoothDevice, requestId: Int, descriptor: BluetoothGattDescriptor, preparedWrite: Boolean, responseNeeded: Boolean, offset: Int, value: ByteArray) {
            DebugLogger.d(TAG, "onDescriptorWriteRequest: device=$device, requestId=$requestId, characteristic=${descriptor.characteristic.uuid}, preparedWrite=$preparedWrite, responseNeeded=$responseNeeded, offset=$offset, value=${value.toHexString()}.")
            LogDispatcher.sdkEventLogger.log(SdkLogEntry(GattServerCallbackType.DESCRIPTOR_WRITE.logName, LogEventType.GATT_SERVER_EVENT, device.address, "", UUID.randomUUID().toString(), true,
                extra = JSONObject().putLoggable(BleDataField.REQUEST_ID, requestId)
                    .putLoggable(BleDataField.CHARACTERISTIC, descriptor.characteristic?.uuid?.toString() ?: JSONObject.NULL)
                    .putLoggable(BleDataField.DESCRIPTOR, descriptor.uuid.toString())
                    .putLoggable(BleDataField.PREPARED_WRITE, preparedWrite)
                    .putLoggable(BleDataField.RESPONSE_NEEDED, responseNeeded)
                    .putLoggable(BleDataField.OFFSET, offset)
                    .putLoggable(BleDataField.VALUE, value.toHexString())))
            val status: Int? = if ((descriptor.permissions and (0x10 or 0x20 or 0x40 or 0x80 or 0x100)) != 0) {
                val service = services.find { it.uuid == descriptor.characteristic?.service?.uuid }
                if (service == null) {
                    BluetoothGatt.GATT_FAILURE
                } else if (!service.dispatchRequest(DescriptorWriteRequest(device, requestId, descriptor, preparedWrite, responseNeeded, offset, value))) {
                    BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED
                } else {
                    null
                }
            } else {
                BluetoothGatt.GATT_WRITE_NOT_PERMITTED
            }
            status?.apply { if (responseNeeded) gattServer?.sendResponse(device, requestId, this, 0, null) }
        }

        override fun onExecuteWrite(device: BluetoothDevice, requestId: Int, execute: Boolean) {
            DebugLogger.d(TAG, "onExecuteWrite: device=$device, requestId=$requestId, execute=$execute.")
            LogDispatcher.sdkEventLogger.log(SdkLogEntry(GattServerCallbackType.EXECUTE_WRITE.logName, LogEventType.GATT_SERVER_EVENT, device.address, "", UUID.randomUUID().toString(), true,
                extra = JSONObject().putLoggable(BleDataField.REQUEST_ID, requestId).putLoggable(BleDataField.EXECUTE, execute)))
            // Every execute-write is answered with GATT_FAILURE, whether execute asks to commit or
            // to cancel, so prepared writes are never committed by this handler.
            gattServer?.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, 0, null)
        }

        override fun onMtuChanged(device: BluetoothDevice, mtu: Int) {
            DebugLogger.d(TAG, "onMtuChanged: device=$device, mtu=$mtu.")
            LogDispatcher.sdkEventLogger.log(SdkLogEntry(GattServerCallbackType.MTU_CHANGED.logName, LogEventType.GATT_SERVER_EVENT, device.address, "", UUID.randomUUID().toString(), true,
                extra = JSONObject().putLoggable(BleDataField.EXCHANGED_MTU, mtu)))
            // The negotiated MTU is passed to setDevicePriority of every service for this device.
            services.forEach { service -> service.setDevicePriority(device, mtu) }
        }

        override fun onNotificationSent(device: BluetoothDevice, status: Int) {
            DebugLogger.d(TAG, "onNotificationSent: device=$device, status=$status.")
            // complete() is called before publish on the shared queue; the status is turned into a
            // GattResultDetail and paired with the device.
            eventHolder.queue.complete()
            eventHolder.queue.publish(DeviceGattResult(GattResult.GattResultDetail.create(status), device))
        }

        // PHY reads and updates are only logged; no service is told.
        override fun onPhyRead(device: BluetoothDevice, txPhy: Int, rxPhy: Int, status: Int) {
            DebugLogger.d(TAG, "onPhyRead: device=$device, txPhy=$txPhy, rxPhy=$rxPhy, status=$status.")
        }

        override fun onPhyUpdate(device: BluetoothDevice, txPhy: Int, rxPhy: Int, status: Int) {
            DebugLogger.d(TAG, "onPhyUpdate: device=$device, txPhy=$txPhy, rxPhy=$rxPhy, status=$status.")
        }

        override fun onServiceAdded(status: Int, service: BluetoothGattService) {
            DebugLogger.d(TAG, "onServiceAdded: status=$status, service=${service.uuid}.")
            LogDispatcher.sdkEventLogger.log(SdkLogEntry(GattServerCallbackType.SERVICE_ADDED.logName, LogEventType.GATT_SERVER_EVENT, "", "", UUID.randomUUID().toString(), true,
                extra = JSONObject().putLoggable(BleDataField.STATUS, status).putLoggable(BleDataField.SERVICE, service.uuid.toString())))
            // Every service receives every added-service result, because nothing here matches the
            // result to the service it belongs to.
            services.forEach { it.onServiceAdded(status, service) }
        }
    }

    /**
     * Returns false when no server is open, as well as when the platform call fails.
     */
    fun notifyCharacteristic(device: BluetoothDevice, characteristic: BluetoothGattCharacteristic, confirm: Boolean): Boolean =
        gattServer?.notifyCharacteristicChanged(device, characteristic, confirm) ?: false

    /**
     * False when no server is open; otherwise the platform's result is returned.
     */
    fun sendResponse(device: BluetoothDevice, requestId: Int, status: Int, offset: Int, value: ByteArray?): Boolean =
        gattServer?.sendResponse(device, requestId, status, offset, value) ?: false

    /**
     * Commands are queued only while a server is open; otherwise false is returned and the command
     * is not kept.
     */
    fun dispatchCommand(command: ServerCommand) =
        if (gattServer != null) {
            commandDispatcher.enqueue(command)
            true
        } else false

    /**
     * Before start, the service is only recorded and reaches the platform in startServer. After
     * start, the platform must accept it first, and a refused or duplicate add returns false. The
     * platform reports the final registration status later through onServiceAdded.
     */
    fun addService(service: GattService): Boolean =
        if (started) {
            gattServer?.addService(service)?.let { if (it) services.add(service) else false } ?: false
        } else {
            services.add(service)
        }

    /**
     * A second call returns true without reopening. Any exception is logged, and the current
     * started flag is returned in every case.
     */
    fun startServer(): Boolean = if (started) true else runCatching {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        gattServer = manager.openGattServer(context, gattServerCallback)
        // The individual add results are ignored here and surface only through onServiceAdded.
        services.forEach { gattServer?.addService(it) }
        // Success means only that openGattServer returned non-null.
        started = gattServer != null
        DebugLogger.d(TAG, "GattServer started: success=$started, services=${gattServer?.services?.joinToString(transform = ServiceUuidMapper)}.")
        LogDispatcher.sdkEventLogger.log(SdkLogEntry(GattServerCallbackType.GATT_SERVER_STARTED.logName, LogEventType.GATT_SERVER_EVENT, "", "", UUID.randomUUID().toString(), started,
            extra = JSONObject().putLoggable(BleDataField.SERVICES, gattServer?.services?.joinToString(transform = ServiceUuidMapperAlt) ?: JSONObject.NULL)))
    }.onFailure(SdkEventLogger::logException).let { started }

    /**
     * Does nothing when no server is open. Services are stopped and then removed from the set, so
     * they must be added again for the next startServer to register them.
     */
    fun stopServer() {
        if (gattServer != null) {
            services.forEach(GattService::stop)
            services.clear()
            // close() runs after the services have stopped; gattServer is then set to null so
            // later sends and dispatches return false.
            gattServer?.close()
            gattServer = null
            started = false
            DebugLogger.d(TAG, "GattServer stopped.")
            LogDispatcher.sdkEventLogger.log(SdkLogEntry(GattServerCallbackType.GATT_SERVER_STOPPED.logName, LogEventType.GATT_SERVER_EVENT, "", "", UUID.randomUUID().toString(), started))
        }
    }
}
