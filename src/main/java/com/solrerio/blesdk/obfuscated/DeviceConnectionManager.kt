/*
 * Keeps devices connected by reacting to three broadcasts (adapter state, device state and HID
 * connection state), whose receivers are registered once when the object is first used. A
 * registered device that is disconnected gets an AutoConnectTask posted on a shared handler, and
 * that task calls makeDeviceReady with auto-connect and timeout options. A pending device gets a
 * HidConnectTask, which runs makeDeviceReady and, on failure, either drops the device, parks it or
 * retries after the RetryTracker back-off. The four concurrent sets hold the shared state:
 * registered, pending, parked HID retries and HID connects in flight. When the adapter becomes
 * enabled, both paths are started again.
 */
package com.solrerio.blesdk.obfuscated

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solrerio.BroadcastManager
import com.solrerio.HandlerProvider
import com.solrerio.LogDispatcher
import com.solrerio.RetryTracker
import com.solrerio.SessionConfig
import com.solrerio.blesdk.adapter.BluetoothLeAdapter
import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.FeatureError
import com.solrerio.blesdk.device.FeatureErrorCode
import java.util.concurrent.CopyOnWriteArraySet

object DeviceConnectionManager {
    private val TAG = DeviceConnectionManager::class.java.simpleName
    /**
     * Copy-on-write sets let receivers, handler tasks and public callers read and change
     * membership without locking, and forEach walks a snapshot. Adding a device that is already
     * present leaves the set unchanged.
     */
    private val registeredDevices = CopyOnWriteArraySet<DeviceImplementation>()
    private val pendingDevices = CopyOnWriteArraySet<DeviceImplementation>()
    /**
     * Holds devices whose HID connect failed because the HID input device was disabled.
     * HidConnectTask takes a device out of this set each time it runs for it.
     */
    private val hidRetryDevices = CopyOnWriteArraySet<DeviceImplementation>()
    /**
     * Stops overlapping makeDeviceReady calls for one device: HidConnectTask starts a call only
     * when add returns true, and both result callbacks remove the device again.
     */
    private val hidConnectingDevices = CopyOnWriteArraySet<DeviceImplementation>()
    /**
     * All AutoConnectTask and HidConnectTask instances are posted to this single handler.
     */
    private val handler = HandlerProvider.instance.createHandler()

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // These casts are to non-null types, so a broadcast without either extra throws
                // here instead of being ignored.
                val previousState = it.getSerializableExtra("com.solrerio.blesdk.adapter.BluetoothLeAdapter.extra.PREVIOUS_STATE") as BluetoothLeAdapter.State
                val newState = it.getSerializableExtra("com.solrerio.blesdk.adapter.BluetoothLeAdapter.extra.NEW_STATE") as BluetoothLeAdapter.State
                onBluetoothStateChanged(previousState, newState)
            }
        }
    }

    private fun registerBluetoothReceiver() {
        BroadcastManager.instance.registerReceiver(bluetoothStateReceiver, "com.solrerio.blesdk.adapter.BluetoothLeAdapter.action.STATE_CHANGED")
    }

    private val deviceStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.solrerio.blesdk.device.DeviceImplementation.action.STATE_CHANGED" -> {
                    val device = intent.getParcelableExtra<DeviceImplementation>("com.solrerio.blesdk.device.DeviceImplementation.extra.DEVICE")
                    val previousState = intent.getSerializableExtra("com.solrerio.blesdk.device.DeviceImplementation.extra.PREVIOUS_STATE") as Device.State?
                    val newState = intent.getSerializableExtra("com.solrerio.blesdk.device.DeviceImplementation.extra.NEW_STATE") as Device.State?
                    LogDispatcher.instance.debug(
                        TAG,
                        "deviceStateChangeReceiver: device=${device?.deviceInformation?.macAddress}, previousState=$previousState, newState=$newState"
                    )
                    // If any extra is missing, the broadcast is logged and then dropped.
                    if (device != null && previousState != null && newState != null) {
                        onDeviceStateChanged(device, previousState, newState)
                    }
                }
            }
        }
    }

    private fun registerDeviceStateReceiver() {
        BroadcastManager.instance.registerReceiver(deviceStateReceiver, "com.solrerio.blesdk.device.DeviceImplementation.action.STATE_CHANGED")
    }

    private val hidStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.solrerio.blesdk.device.DeviceImplementation.action.HID_STATE_CHANGED" -> {
                    val device = intent.getParcelableExtra<DeviceImplementation>("com.solrerio.blesdk.device.DeviceImplementation.extra.DEVICE")
                    val previousHidState = intent.getSerializableExtra("com.solrerio.blesdk.device.DeviceImplementation.extra.PREVIOUS_HID_STATE") as Device.ConnectionState?
                    val newHidState = intent.getSerializableExtra("com.solrerio.blesdk.device.DeviceImplementation.extra.NEW_HID_STATE") as Device.ConnectionState?
                    LogDispatcher.instance.debug(
                        TAG,
                        "deviceHIDStateChangeReceiver: device=${device?.deviceInformation?.macAddress}, previousState=$previousHidState, newState=$newHidState"
                    )
                    if (device != null && previousHidState != null && newHidState != null) {
                        onHidStateChanged(device, previousHidState, newHidState)
                    }
                }
            }
        }
    }

    private fun registerHidStateReceiver() {
        BroadcastManager.instance.registerReceiver(hidStateReceiver, "com.solrerio.blesdk.device.DeviceImplementation.action.HID_STATE_CHANGED")
    }

    /**
     * Runs on first access to the object, so broadcasts sent before anything touches
     * DeviceConnectionManager are not received.
     */
    init {
        registerBluetoothReceiver()
        registerDeviceStateReceiver()
        registerHidStateReceiver()
    }

    fun registerDevice(device: DeviceImplementation) {
        registeredDevices.add(device)
    }

    fun unregisterDevice(device: DeviceImplementation) {
        registeredDevices.remove(device)
    }

    /**
     * Registers the device and tries at once to schedule an auto-connect. It returns true in every
     * case, including when the device was already registered.
     */
    fun addDevice(device: DeviceImplementation): Boolean {
        registerDevice(device)
        scheduleAutoConnect(device)
        return true
    }

    /**
     * Only unregisters the device. An AutoConnectTask that is already posted still runs, because
     * that task checks state and adapter but not registration.
     */
    fun removeDevice(device: DeviceImplementation): Boolean {
        unregisterDevice(device)
        return true
    }

    fun isRegistered(device: DeviceImplementation): Boolean = registeredDevices.contains(device)

    private fun scheduleAutoConnect(device: DeviceImplementation) {
        // Both checks happen at scheduling time. A device in any other state gets no task, but
        // onDeviceStateChanged calls this again on every later state change, so a device that
        // falls back to DISCONNECTED gets a new task.
        if (isRegistered(device) && device.state == Device.State.DISCONNECTED) {
            handler.postDelayed(AutoConnectTask(device), getAutoConnectDelay(device))
        }
    }

    /**
     * Every branch yields 200, so each auto-connect runs 200 ms after it is scheduled.
     */
    private fun getAutoConnectDelay(device: DeviceImplementation): Long {
        return when {
            else -> 200
        }
    }

    /**
     * Yields 0 for both values of disable, and that 0 becomes the CONNECTION_TIME_OUT option.
     */
    private fun computeConnectionTimeout(disable: Boolean): Long {
        return when {
            else -> 0
        }
    }

    /**
     * Only a change into ENABLED does anything, and previousState is not read. Disabling posts
     * nothing; posted tasks check the adapter state themselves when they run.
     */
    private fun onBluetoothStateChanged(previousState: BluetoothLeAdapter.State, newState: BluetoothLeAdapter.State) {
        when (newState) {
            BluetoothLeAdapter.State.ENABLED -> {
                reconnectRegisteredDevices()
                connectPendingDevices()
            }
            else -> {}
        }
    }

    private fun onDeviceStateChanged(device: DeviceImplementation, previousState: Device.State, newState: Device.State) {
        scheduleAutoConnect(device)
    }

    private fun onHidStateChanged(device: DeviceImplementation, previousState: Device.ConnectionState, newState: Device.ConnectionState) {
        // Any other HID transition, such as disconnected to connecting, is ignored.
        when {
            // A lost connection (connected, now disconnected) retries at once and leaves the
            // back-off unchanged.
            previousState == Device.ConnectionState.CONNECTED && newState == Device.ConnectionState.DISCONNECTED -> scheduleConnect(device)
            // A failed connection (connecting, now disconnected) grows the back-off before
            // reconnecting, so later failed attempts wait longer; the reconnect itself is posted
            // with no delay.
            previousState == Device.ConnectionState.CONNECTING && newState == Device.ConnectionState.DISCONNECTED -> {
                RetryTracker.instance.increaseBackOff("HID_EXPONENT_BACK_OFF_TAG")
                scheduleConnect(device)
            }
            else -> {}
        }
    }

    /**
     * With the default delay of 0, the task runs as soon as the handler reaches it.
     */
    private fun scheduleConnect(device: DeviceImplementation, connectDelay: Long = 0) {
        handler.postDelayed(HidConnectTask(device), connectDelay)
    }

    fun reconnectRegisteredDevices() {
        // Each registered device passes through scheduleAutoConnect's checks, so only disconnected
        // ones get a task.
        registeredDevices.forEach(::scheduleAutoConnect)
    }

    fun removePendingDevice(device: DeviceImplementation) {
        pendingDevices.remove(device)
    }

    fun isPending(device: DeviceImplementation): Boolean = pendingDevices.contains(device)

    fun connectPendingDevices() {
        // HID state is not checked here; HidConnectTask checks it when it runs.
        pendingDevices.forEach(::scheduleConnect)
    }

    private class AutoConnectTask(val device: DeviceImplementation) : Runnable {
        override fun run() {
            // Checks again at run time because the device or adapter may have changed during the
            // 200 ms delay. If either check fails, the task ends and schedules nothing.
            if (device.state == Device.State.DISCONNECTED &&
                BluetoothLeAdapter.state == BluetoothLeAdapter.State.ENABLED
            ) {

                // The result of SessionConfig.isDisabled, given whether the device has other
                // phases, becomes the AUTO_CONNECT option value.
                val disable = SessionConfig.isDisabled(device.hasOtherPhases())
                val connectionTimeOut = computeConnectionTimeout(disable)
                device.makeDeviceReady(
                    hashMapOf(
                        MakeDeviceReadyPhase.Option.AUTO_CONNECT to disable,
                        MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to connectionTimeOut
                    )
                )
            }
        }
    }

    private class HidConnectTask(val device: DeviceImplementation) : Runnable {
        override fun run() {
            // Because removal comes first, a parked device leaves the parked set every time its
            // task runs, whatever happens below.
            hidRetryDevices.remove(device)
            // If the device is no longer pending or the adapter is not enabled, the task ends
            // without a retry. connectPendingDevices posts new tasks once the adapter becomes
            // enabled.
            if (isPending(device) && BluetoothLeAdapter.state == BluetoothLeAdapter.State.ENABLED) {
                when (device.getHidState()) {
                    Device.ConnectionState.DISCONNECTED -> {
                        // add returns false while an earlier connect for this device is still
                        // running, so a second task does nothing.
                        if (hidConnectingDevices.add(device)) {
                            device.makeDeviceReady()
                                .onSuccess {
                                    hidConnectingDevices.remove(device)
                                }
                                .onError { error ->
                                    hidConnectingDevices.remove(device)
                                    // The cast expects every error from makeDeviceReady to be a
                                    // FeatureError; an error of any other type throws here.
                                    error as FeatureError
                                    when {
                                        // An unsupported request is final: the device leaves the
                                        // pending set, so later tasks for it stop at the isPending
                                        // check, and the error is passed on to the device.
                                        error.errorCode == FeatureErrorCode.REQUEST_UNSUPPORTED -> {
                                            removePendingDevice(device)
                                            device.notifyError(error)
                                        }
                                        error.errorCode == FeatureErrorCode.REQUEST_FAILED &&
                                                (error.phaseResult.resultCode == Phase.PhaseResult.ResultCode.HID_INPUT_DEVICE_DISABLED) -> {
                                            // The device is parked and no task is posted. It is
                                            // tried again only when another HidConnectTask is
                                            // scheduled for it, for example by
                                            // connectPendingDevices after the adapter is enabled,
                                            // or by a HID state broadcast.
                                            hidRetryDevices.add(device)
                                        }
                                        else -> {
                                            // Retry after the current exponential back-off delay
                                            val backOffTimeout = RetryTracker.instance.getBackOffDelay("HID_EXPONENT_BACK_OFF_TAG")
                                            // The delay is read from the same back-off tag that
                                            // onHidStateChanged increases on each transition from
                                            // connecting to disconnected.
                                            scheduleConnect(device, backOffTimeout)
                                        }
                                    }
                                }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
