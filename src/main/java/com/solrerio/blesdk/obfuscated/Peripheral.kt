/*
 * Wraps one BLE device. Factory hands out a single instance per address, and each instance holds
 * the platform BluetoothGatt, the connection, HID and bond states, and a command queue. Commands
 * call connect, discoverServices, writeCharacteristic and similar methods. Each of these either
 * starts a platform operation, whose callback is posted to handler and published to
 * operationQueue, or, when the operation can't start, publishes a failure result at once.
 * Characteristic changes and connection state changes also go to the notification callbacks, and
 * state and HID changes go to the EventListeners. Platform callbacks only arrive once connect has
 * created a client through connectGatt.
 */
package com.solrerio.blesdk.obfuscated

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.solrerio.CharacteristicChangedNotification
import com.solrerio.CharacteristicResult
import com.solrerio.DebugLogger
import com.solrerio.DescriptorWriteResult
import com.solrerio.PeripheralNotification
import com.solrerio.GattBondResult
import com.solrerio.GattStateChangeResult
import com.solrerio.HandlerProvider
import com.solrerio.HidStateChangeResult
import com.solrerio.MtuResult
import com.solrerio.RssiResult
import com.solrerio.SdkContext
import com.solrerio.ServiceDiscoveryResult
import com.solrerio.StateChangeEvent
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.blesdk.log.debuglog.LogLevel
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The SDK's side of one Bluetooth LE device: it owns the GATT connection, runs the SDK's commands
 * one at a time through its command queue, and hands every GATT callback on as a result to the
 * running commands and as a notification to the running requests.
 */
class Peripheral private constructor(val bluetoothDevice: BluetoothDevice) {

    /**
     * logName is the lowercase name used in log lines, for example "connecting".
     */
    enum class ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING;

        val logName: String = name.lowercase(Locale.US)

        companion object {
            /** The state of a BluetoothProfile.STATE_* value. */
            @JvmStatic
            fun fromProfileState(state: Int): ConnectionState = when (state) {
                // STATE_DISCONNECTED and any value not listed here map to DISCONNECTED.
                BluetoothProfile.STATE_CONNECTING -> CONNECTING
                BluetoothProfile.STATE_CONNECTED -> CONNECTED
                BluetoothProfile.STATE_DISCONNECTING -> DISCONNECTING
                else -> DISCONNECTED
            }
        }
    }

    /**
     * value holds the platform BOND_* constant so that fromValue can map it back.
     */
    enum class BondState(val value: Int) {
        BOND_NONE(BluetoothDevice.BOND_NONE),
        BONDING(BluetoothDevice.BOND_BONDING),
        BONDED(BluetoothDevice.BOND_BONDED);

        val logName: String = name.lowercase(Locale.US)

        companion object {
            /** The state of a BluetoothDevice.BOND_* value; an unknown value gives BOND_NONE. */
            @JvmStatic
            fun fromValue(value: Int): BondState = values().firstOrNull { it.value == value } ?: BOND_NONE
        }
    }

    /** Where the commands of a peripheral get their results from. */
    interface GattCallbackProvider {
        val operationQueue: CommandListener<GattResult>
    }

    /**
     * onPeripheralStateChanged runs after every platform connection change. onHidStateChanged runs
     * only when a HID connect or disconnect succeeds.
     */
    interface EventListener {
        fun onHidStateChanged(peripheral: Peripheral, previousHIDState: ConnectionState, newHIDState: ConnectionState)

        fun onPeripheralStateChanged(peripheral: Peripheral, newState: ConnectionState)
    }

    interface BleCommandExecutionCallback {
        fun onCommandSuccess(command: BluetoothCommand)

        fun onCommandError(command: BluetoothCommand)
    }

    interface BleNotificationCallback {
        fun onNotificationReceived(notification: PeripheralNotification)
    }

    /** One peripheral per device address, for the life of the process. */
    object Factory {
        /**
         * Keyed by MAC address with no removal, so each instance, and the bond receiver it
         * registers, lasts as long as the process.
         */
        private val peripherals = ConcurrentHashMap<String, Peripheral>()

        @JvmStatic
        fun getPeripheral(bluetoothDevice: BluetoothDevice): Peripheral =
            peripherals.getOrPut(bluetoothDevice.address) { Peripheral(bluetoothDevice) }
    }

    /** Where this peripheral's GATT results go; its commands listen here while they run. */
    val operationQueue = CommandListener<GattResult>()

    /** What the commands of this peripheral get their results through. */
    val callbackProvider: GattCallbackProvider = object : GattCallbackProvider {
        override val operationQueue: CommandListener<GattResult> get() = this@Peripheral.operationQueue
    }

    /** The callback provider, under the names the requests ask for it by. */
    val connection: GattCallbackProvider get() = callbackProvider
    val device: GattCallbackProvider get() = callbackProvider
    val bluetoothGatt: GattCallbackProvider get() = callbackProvider
    private val commandQueue = BluetoothCommandQueue(this)
    /**
     * Every GATT callback is posted here, so results are handled in the order the handler runs
     * them rather than on the platform's callback thread.
     */
    val handler = HandlerProvider.getHandler()
    /**
     * Copy-on-write sets let a listener add or remove itself while it is being called, because
     * each forEach walks a snapshot. Adding the same listener twice has no effect.
     */
    private val listeners = CopyOnWriteArraySet<EventListener>()
    private val commandCallbacks = CopyOnWriteArraySet<BleCommandExecutionCallback>()
    private val notificationCallbacks = CopyOnWriteArraySet<BleNotificationCallback>()

    val macAddress: String = bluetoothDevice.address

    /** Names this peripheral in logs. */
    val identifier: String get() = macAddress

    val name: String get() = bluetoothDevice.name ?: ""

    /** What the device said of itself, once read; until then only its name and address. */
    var deviceInformation: DeviceInformation = DeviceInformation(name, macAddress, "")

    val deviceInfo: DeviceInformation get() = deviceInformation

    val serialNumber: String get() = deviceInformation.serialNumber

    /** The platform's GATT client while there is a connection. */
    var gatt: BluetoothGatt? = null
        private set

    @Volatile
    var state: ConnectionState = ConnectionState.DISCONNECTED
        private set

    @Volatile
    var hidState: ConnectionState = ConnectionState.DISCONNECTED
        private set

    val bondState: BondState get() = BondState.fromValue(bluetoothDevice.bondState)

    /** Whether the platform reconnects by itself after the link drops. */
    var autoConnect: Boolean = false
        private set

    /** The largest payload a write carries: the MTU less the 3 bytes of the ATT header. */
    var optimalPayloadSize: Int = 20
        private set

    /** The channel file data is written to. */
    val dataChannel: BleChannel.TransferState get() = BleChannel.TransferState.FTD

    val channel: BleChannel.TransferState get() = dataChannel

    private val bondReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The broadcast covers bond changes of every device, so changes for other addresses
            // are dropped.
            val device = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            if (device.address != macAddress) return
            // A missing extra reads as BOND_NONE.
            val previous = BondState.fromValue(intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE))
            val current = BondState.fromValue(intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE))
            // The status is always SUCCESS here; the previous and current states carry the
            // outcome.
            publish(GattBondResult(GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.SUCCESS), previous, current))
        }
    }

    init {
        // If the SDK has no app context yet, no receiver is registered, and bond changes then
        // surface only through createBond or removeBond failures.
        SdkContext.instance.appContext?.registerReceiver(bondReceiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            handler.post { onGattStateChanged(gatt, status, ConnectionState.fromProfileState(newState)) }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            handler.post {
                // A discovered characteristic whose UUID maps to no known channel becomes UNKNOWN
                // and is dropped. A service holding only FTD and FTC would give those two
                // channels.
                val channels = gatt.services.flatMap { it.characteristics }
                    .map { BleChannel.TransferState.fromUuid(it.uuid) }
                    .filter { it != BleChannel.TransferState.UNKNOWN }
                publish(ServiceDiscoveryResult(GattResult.GattResultDetail.create(status),
                    gatt.services.map { it.uuid }.toTypedArray(), channels.toTypedArray()))
            }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            handler.post { publish(MtuResult(GattResult.GattResultDetail.create(status), mtu)) }
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
            handler.post { publish(RssiResult(GattResult.GattResultDetail.create(status), rssi)) }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val value = characteristic.value ?: ByteArray(0)
            handler.post {
                publish(CharacteristicResult(GattResult.GattResultDetail.create(status),
                    BleChannel.TransferState.fromUuid(characteristic.uuid), value))
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // The bytes are copied before posting because the characteristic object is reused and
            // a later callback can overwrite its value before the posted block runs.
            val value = characteristic.value?.copyOf() ?: ByteArray(0)
            handler.post {
                publish(CharacteristicResult(GattResult.GattResultDetail.create(status),
                    BleChannel.TransferState.fromUuid(characteristic.uuid), value))
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            val value = characteristic.value?.copyOf() ?: ByteArray(0)
            handler.post {
                notify(CharacteristicChangedNotification(BleChannel.TransferState.fromUuid(characteristic.uuid), value))
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: android.bluetooth.BluetoothGattDescriptor, status: Int) {
            val value = descriptor.value ?: ByteArray(0)
            handler.post {
                publish(DescriptorWriteResult(GattResult.GattResultDetail.create(status),
                    BleChannel.TransferState.fromUuid(descriptor.characteristic?.uuid), DescriptorValues.fromUuid(descriptor.uuid), value))
            }
        }
    }

    private fun onGattStateChanged(gatt: BluetoothGatt, status: Int, newState: ConnectionState) {
        log(LogLevel.DEBUG, "Peripheral", "connection state: ${state.logName} -> ${newState.logName}, status=$status")
        if (newState == ConnectionState.DISCONNECTED && !autoConnect) {
            // Closing releases the client. With autoConnect on, the client is kept so that the
            // platform can reconnect it.
            gatt.close()
            // The field is cleared only if it still holds this client, since connect may already
            // have stored a newer one.
            if (this.gatt == gatt) this.gatt = null
        }
        // The state is updated before anything is published, so commands and listeners that read
        // state see the new value.
        state = newState
        publish(GattStateChangeResult(GattResult.GattResultDetail.create(status), newState))
        notify(StateChangeEvent(newState, status))
        listeners.forEach { it.onPeripheralStateChanged(this, newState) }
    }

    private fun publish(result: GattResult) {
        operationQueue.publish(result)
    }

    private fun notify(notification: PeripheralNotification) {
        notificationCallbacks.forEach { it.onNotificationReceived(notification) }
    }

    fun log(level: LogLevel, tag: String, message: String) {
        DebugLogger.log(level.priority, tag, "$macAddress - $message")
    }

    fun addListener(listener: EventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: EventListener) {
        listeners.remove(listener)
    }

    fun addCommandCallback(callback: BleCommandExecutionCallback) {
        commandCallbacks.add(callback)
    }

    fun removeCommandCallback(callback: BleCommandExecutionCallback) {
        commandCallbacks.remove(callback)
    }

    fun addNotificationCallback(callback: BleNotificationCallback) {
        notificationCallbacks.add(callback)
    }

    fun removeNotificationCallback(callback: BleNotificationCallback) {
        notificationCallbacks.remove(callback)
    }

    /** Queues the command by its priority; its outcome goes to every command callback. */
    fun enqueueCommand(command: BluetoothCommand) {
        // These actions replace any that were set on the command before.
        command.setActionOnCommandSuccess { done -> commandCallbacks.forEach { it.onCommandSuccess(done) } }
        command.setActionOnCommandError { done -> commandCallbacks.forEach { it.onCommandError(done) } }
        commandQueue.enqueue(command)
    }

    /** Ends the command with the code, whether it runs or still waits in the queue. */
    fun finishCommand(command: BluetoothCommand, resultCode: BluetoothCommand.CommandResult.ResultCode) {
        commandQueue.finishCommand(command, resultCode)
    }

    fun setAutoConnect(enabled: Boolean) {
        autoConnect = enabled
    }

    fun updateOptimalPayloadSize(size: Int) {
        // A size of zero or less is ignored, and the previous payload size stays.
        if (size > 0) optimalPayloadSize = size
    }

    fun connect(autoConnect: Boolean) {
        val context = SdkContext.instance.appContext
        if (context == null) {
            publish(GattStateChangeResult(GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.START_FAIL), state))
            return
        }
        // Stored before connecting so that onGattStateChanged later knows whether to close the
        // client on a drop.
        this.autoConnect = autoConnect
        val previousState = state
        // The state is set to CONNECTING before the platform call and restored to the earlier
        // state if the call fails.
        state = ConnectionState.CONNECTING
        val gatt = this.gatt
        if (gatt != null) {
            // A client that is still kept reconnects through gatt.connect() instead of a new
            // connectGatt.
            if (!gatt.connect()) {
                state = previousState
                publish(GattStateChangeResult(GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.START_FAIL), state))
            }
        } else {
            // TRANSPORT_LE asks for an LE link even on a dual-mode device.
            this.gatt = bluetoothDevice.connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE)
            if (this.gatt == null) {
                state = previousState
                publish(GattStateChangeResult(GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.GATT_NULL), state))
            }
        }
    }

    fun disconnect() {
        val gatt = this.gatt
        if (gatt == null) {
            // With no client, no platform callback would ever come, so DISCONNECTED is reported
            // here directly.
            state = ConnectionState.DISCONNECTED
            publish(GattStateChangeResult(GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.SUCCESS), state))
            return
        }
        state = ConnectionState.DISCONNECTING
        // The final DISCONNECTED state arrives later through onConnectionStateChange.
        gatt.disconnect()
    }

    fun closeGatt() {
        // Unlike disconnect, this publishes no result and tells no listener.
        gatt?.close()
        gatt = null
        state = ConnectionState.DISCONNECTED
    }

    fun discoverServices() {
        // The != true check covers both a missing client (null) and a call the platform refused
        // (false).
        if (gatt?.discoverServices() != true) {
            publish(ServiceDiscoveryResult(failure(), emptyArray(), emptyArray()))
        }
    }

    fun readRssi() {
        if (gatt?.readRemoteRssi() != true) {
            publish(RssiResult(failure(), 0))
        }
    }

    fun requestMtu(mtu: Int) {
        if (gatt?.requestMtu(mtu) != true) {
            publish(MtuResult(failure(), 0))
        }
    }

    private fun failure(): GattResult.GattResultDetail = GattResult.GattResultDetail(
        if (gatt == null) GattResult.GattResultDetail.GattStatus.GATT_NULL else GattResult.GattResultDetail.GattStatus.START_FAIL)

    private fun findCharacteristic(channel: BleChannel.TransferState): BluetoothGattCharacteristic? {
        val uuid = channel.uuid ?: return null
        // The characteristic comes from the first service that has it. A channel with no UUID, or
        // no client, gives null.
        return gatt?.services?.asSequence()?.mapNotNull { it.getCharacteristic(uuid) }?.firstOrNull()
    }

    fun writeCharacteristic(channel: BleChannel.TransferState, data: ByteArray) {
        val characteristic = findCharacteristic(channel)
        if (characteristic == null) {
            publish(CharacteristicResult(GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.CHARACTERISTIC_NOT_FOUND), channel, data))
            return
        }
        // The value goes on the characteristic object, which writeCharacteristic then sends.
        characteristic.value = data
        if (gatt?.writeCharacteristic(characteristic) != true) {
            publish(CharacteristicResult(failure(), channel, data))
        }
    }

    fun readCharacteristic(channel: BleChannel.TransferState) {
        val characteristic = findCharacteristic(channel)
        if (characteristic == null) {
            publish(CharacteristicResult(GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.CHARACTERISTIC_NOT_FOUND), channel, ByteArray(0)))
            return
        }
        if (gatt?.readCharacteristic(characteristic) != true) {
            publish(CharacteristicResult(failure(), channel, ByteArray(0)))
        }
    }

    fun writeDescriptor(channel: BleChannel.TransferState, descriptorType: DescriptorValues.DescriptorType, value: ByteArray) {
        // The descriptor is null when the descriptor type has no UUID or the channel's
        // characteristic is missing; both cases report DESCRIPTOR_NOT_FOUND.
        val descriptor = descriptorType.uuid?.let { findCharacteristic(channel)?.getDescriptor(it) }
        if (descriptor == null) {
            publish(DescriptorWriteResult(GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.DESCRIPTOR_NOT_FOUND), channel, descriptorType, value))
            return
        }
        descriptor.value = value
        if (gatt?.writeDescriptor(descriptor) != true) {
            publish(DescriptorWriteResult(failure(), channel, descriptorType, value))
        }
    }

    /** Turns the phone's side of the channel's notifications on or off; false when it cannot. */
    fun setCharacteristicNotification(channel: BleChannel.TransferState, enable: Boolean): Boolean {
        val characteristic = findCharacteristic(channel) ?: return false
        return gatt?.setCharacteristicNotification(characteristic, enable) == true
    }

    fun getCharacteristicProperties(channel: BleChannel.TransferState): Array<PropertyFlag> =
        PropertyFlag.parseFlags(findCharacteristic(channel)?.properties ?: 0)

    /** Asks the platform to forget the bond; the outcome arrives as a bond result. */
    fun createBond() {
        // If the platform refuses to start, a START_FAIL result is published with the current bond
        // state as both the old and the new state.
        if (!bluetoothDevice.createBond()) {
            publish(GattBondResult(GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.START_FAIL), bondState, bondState))
        }
    }

    fun removeBond() {
        val removed = try {
            // removeBond is looked up by reflection. Any exception, or a result that is not a
            // Boolean, counts as not removed.
            bluetoothDevice.javaClass.getMethod("removeBond").invoke(bluetoothDevice) as? Boolean ?: false
        } catch (e: Exception) {
            false
        }
        if (!removed) {
            publish(GattBondResult(GattResult.GattResultDetail(GattResult.GattResultDetail.GattStatus.START_FAIL), bondState, bondState))
        }
    }

    /** The watch's input profile link, through the platform's HID host proxy. */
    fun connectHid() {
        changeHidState(HidProfile.connect(bluetoothDevice), ConnectionState.CONNECTED)
    }

    fun disconnectHid() {
        changeHidState(HidProfile.disconnect(bluetoothDevice), ConnectionState.DISCONNECTED)
    }

    private fun changeHidState(status: GattResult.GattResultDetail.GattStatus, target: ConnectionState) {
        val previous = hidState
        // Only SUCCESS changes hidState and calls the listeners. The result is published either
        // way, and after a failure its previous and current states are equal.
        if (status == GattResult.GattResultDetail.GattStatus.SUCCESS) {
            hidState = target
            listeners.forEach { it.onHidStateChanged(this, previous, target) }
        }
        publish(HidStateChangeResult(GattResult.GattResultDetail(status), previous, hidState))
    }
}
