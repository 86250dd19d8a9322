/*
 * Runs one shared hardware BLE scan for any number of registered ScanListeners, turns raw
 * advertisement bytes into device objects through DeviceImplementation.Factory, and hands each one
 * to every listener whose DeviceScanFilter matches. While at least one listener is registered, a
 * ConnectedDevicePoller also checks every 5 seconds for devices already connected over GATT or HID
 * and reports them the same way. When such a device's serial number is not yet known, the poller
 * connects to it first. Two broadcast receivers, registered by initReceivers, follow adapter state
 * and bond changes. When the adapter leaves ENABLED, every scan and the GattServer are stopped,
 * and when it returns to ENABLED the server is restarted. State and bond changes are rebroadcast
 * through BroadcastManager, and scan, retrieval and state events are written to SdkEventLogger.
 */
package com.solrerio.blesdk.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import com.solrerio.BroadcastManager
import com.solrerio.HandlerProvider
import com.solrerio.LogDispatcher
import com.solrerio.SdkEventLogger
import com.solrerio.Promise
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import com.solrerio.SdkContext
import com.solrerio.SdkManager
import com.solrerio.BleConstants
import com.solrerio.SessionConfig
import com.solrerio.blesdk.adapter.filter.DeviceScanFilter
import com.solrerio.blesdk.device.Device
import com.solrerio.blesdk.device.DeviceInformation
import com.solrerio.blesdk.device.DeviceType
import com.solrerio.blesdk.obfuscated.Peripheral
import com.solrerio.blesdk.obfuscated.MakeDeviceReadyPhase
import com.solrerio.blesdk.obfuscated.Phase
import com.solrerio.blesdk.obfuscated.GattServer
import com.solrerio.blesdk.obfuscated.CurrentTimeService
import com.solrerio.blesdk.obfuscated.HidProfile
import com.solrerio.blesdk.obfuscated.LogEventType
import com.solrerio.blesdk.obfuscated.EventLogEntry
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.DeviceImplementation
import com.solrerio.divide
import com.solrerio.toHexString
import com.solrerio.intToHexString
import com.solrerio.toUnsignedShort
import com.solrerio.putLoggable
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Because this is a Kotlin object, all of its state is process-wide: the listener map, the poller,
 * the pending fetches and the connection manager. Every caller therefore shares one hardware scan
 * and one GattServer.
 */
internal object BluetoothLeAdapter {
    /**
     * Advertising data types that parseServiceUuids understands, keyed by the one-byte AD type
     * code that follows each length byte in a raw scan record.
     */
    enum class AdvertisementDataType (val typeCode: Byte) {

        FLAG(0x01),
        INCOMPLETE_16_BIT_SERVICE_CLASS_UUID(0x02),
        COMPLETE_16_BIT_SERVICE_CLASS_UUID(0x03),
        INCOMPLETE_32_BIT_SERVICE_CLASS_UUID(0x04),
        COMPLETE_32_BIT_SERVICE_CLASS_UUID(0x05),
        INCOMPLETE_128_BIT_SERVICE_CLASS_UUID(0x06),
        COMPLETE_128_BIT_SERVICE_CLASS_UUID(0x07);

        companion object {
            /**
             * Returns null for any code not listed, such as 0xFF manufacturer data.
             * parseServiceUuids relies on that null to skip those items.
             */
            internal fun findByTypeCode(value: Byte): AdvertisementDataType? {
                return values().find { it.typeCode == value }
            }
        }
    }

    internal enum class BluetoothEventType {
        START_SCAN,
        START_SCAN_FAILED,
        STOP_SCAN,
        DEVICE_RETRIEVED,
        DEVICE_FOUND,
        GET_GATT_CONNECTED_DEVICES,
        GET_HID_CONNECTED_DEVICES,
        BOND_STATE_CHANGED,
        BLUETOOTH_STATE_CHANGED;

        /**
         * Lower-cased with Locale.US so the log name does not depend on the device locale; for
         * example, START_SCAN becomes start_scan.
         */
        internal val logName = name.lowercase(Locale.US)

    }

    /**
     * Mirrors the adapter states carried in ACTION_STATE_CHANGED extras, where 10 to 13 are
     * STATE_OFF, STATE_TURNING_ON, STATE_ON and STATE_TURNING_OFF.
     */
    internal enum class State(val id: Int) {
        DISABLED(10),
        ENABLING(11),
        ENABLED(12),
        DISABLING(13);

        val logName = name.lowercase(Locale.US)

        companion object {
            // Any id outside 10 to 13 maps to DISABLED, so callers never get null. This includes
            // the Int.MIN_VALUE default that stateReceiver uses when an extra is missing.
            internal fun findById(value: Int): State {
                return values().find { it.id == value } ?: DISABLED
            }
        }
    }

    /**
     * Runnable that reposts itself on mainHandler every 5 seconds until it is stopped. Each pass
     * reports devices already connected to the phone, so they reach listeners even without a scan
     * result.
     */
    class ConnectedDevicePoller() : Runnable {
        /**
         * Checked only at the start of a pass. Once it is set, any pass that was still posted
         * returns without reposting, which ends the loop even if removeCallbacks missed it.
         */
        internal var stopped = false

        /**
         * Builds a log array holding name, MAC and bond state for each device. A missing name is
         * written as JSON null rather than being left out.
         */
        private fun toJsonArray(devices: List<BluetoothDevice>): JSONArray {
            val jsonMap = JSONArray()
            for (device in devices) {
                val jsonObject = JSONObject().putLoggable(BleDataField.NAME, device.name ?: JSONObject.NULL)
                        .putLoggable(BleDataField.MAC_ADDRESS, device.address)
                        .putLoggable(BleDataField.CURRENT_BOND_STATE, Peripheral.BondState.fromValue(device.bondState).logName)

                jsonMap.put(jsonObject)
            }
            return jsonMap
        }

        fun stop() {
            this.stopped = true
        }

        /**
         * Each pass logs the GATT and HID connection lists, then reports every non-classic device.
         * It reports directly when the device's serial is already mapped to its MAC; otherwise it
         * first connects to read the serial.
         */
        override fun run() {
            if (stopped) {
                return
            }

            LogDispatcher.instance.debug("BluetoothLeAdapter", "getGattConnectedDevice.")

            val gattConnectedBluetoothDevices = queryGattConnectedDevices()

            LogDispatcher.instance.debug("BluetoothLeAdapter", "gattConnectedBluetoothDevices: ${gattConnectedBluetoothDevices.joinToString { it.address }}")

            SdkEventLogger.writeLogEntry(EventLogEntry(
                    BluetoothEventType.GET_GATT_CONNECTED_DEVICES.logName,
                    LogEventType.CENTRAL_EVENT,
                    "",
                    "",
                    "",
                    true,
                    extraData = JSONObject()
                            .putLoggable(BleDataField.GATT_CONNECTED_DEVICES, toJsonArray(gattConnectedBluetoothDevices))

            ))

            val hidConnectedBluetoothDevices = queryHidConnectedDevices()

            LogDispatcher.instance.debug("BluetoothLeAdapter", "hidConnectedBluetoothDevices: ${hidConnectedBluetoothDevices.joinToString { it.address }}")

            SdkEventLogger.writeLogEntry(EventLogEntry(
                    BluetoothEventType.GET_HID_CONNECTED_DEVICES.logName,
                    LogEventType.CENTRAL_EVENT,
                    "",
                    "",
                    "",
                    true,
                    extraData = JSONObject()
                            .putLoggable(BleDataField.HID_CONNECTED_DEVICES, toJsonArray(hidConnectedBluetoothDevices))

            ))

            // A device connected over both GATT and HID appears twice here and is handled twice in
            // the same pass. The fetchingDevices guard below keeps the second visit from starting
            // another connection.
            val connectedDevices = arrayListOf<BluetoothDevice>().apply {
                addAll(gattConnectedBluetoothDevices)
                addAll(hidConnectedBluetoothDevices)
            }


            for (device in connectedDevices.toList()) {
                // skip the device from system connection
                if (device.type == BluetoothDevice.DEVICE_TYPE_CLASSIC) {
                    continue
                }

                // A known MAC-to-serial mapping lets the device be built and reported straight
                // away, without connecting.
                val serialNumber = DeviceImplementation.Factory.findSerialNumber(device.address)
                if (serialNumber != null) {
                    val devices = DeviceImplementation.Factory.getDevice(device, serialNumber)

                    notifyDeviceFoundIfSupported(devices)
                } else if (fetchingDevices[device.address] == null) {
                    val deviceImplementation = DeviceImplementation.Factory.getDevice(device)
                    // The value of SessionConfig.isDisabled(true) is passed as the AUTO_CONNECT
                    // option. The timeout is 30 * 1000 = 30000 ms.
                    val autoConnect = SessionConfig.isDisabled(true)
                    val timeout = 30 * 1000L
                    val option = hashMapOf<MakeDeviceReadyPhase.Option, Any?>(
                            MakeDeviceReadyPhase.Option.AUTO_CONNECT to autoConnect,
                            MakeDeviceReadyPhase.Option.CONNECTION_TIME_OUT to timeout)
                    LogDispatcher.instance.debug("BluetoothLeAdapter", "getGattConnectedDevice: makeDeviceReady to get Serial Number.")
                    val promise = deviceImplementation.makeDeviceReady(option)
                    // Stored before the handlers are attached, so the next pass and
                    // stopDevicePolling can see the pending promise.
                    fetchingDevices[device.address] = promise
                    // On success, the serial read from the device is mapped to this MAC, so later
                    // passes take the direct branch above. The device is then reported with rssi
                    // 0.
                    promise.onSuccess { deviceInfo ->
                        DeviceImplementation.Factory.putSerialMapping(deviceInfo.serialNumber, device.address)
                        fetchingDevices.remove(device.address)
                        notifyDeviceFoundIfSupported(deviceImplementation)
                    }.onError {
                        fetchingDevices.remove(device.address)
                    }
                }
            }
            // Reposted even when nothing was found. The loop ends only through stop() and the
            // removeCallbacks call in stopDevicePolling.
            mainHandler.postDelayed(this, 5 * 1000)
        }
    }

    /**
     * Called at the end of onBluetoothStateChanged, after scans and the GattServer have already
     * been stopped or restarted for the new state.
     */
    interface OnStateChangedListener {
        fun onStateChanged(adapter: BluetoothLeAdapter, previous: State, newState: State)
    }

    /**
     * onDeviceFound comes either from the scan callback, with the advertised RSSI, or from the
     * poller, with rssi 0. onStartScanFailed serves both the start-up checks and later system
     * scanner errors.
     */
    interface ScanListener {
        fun onDeviceFound(device: Device, rssi: Int)
        fun onStartScanFailed(scanError: ScanError)
    }

    /**
     * Used only to schedule ConnectedDevicePoller passes and to cancel them.
     */
    private val mainHandler: Handler = HandlerProvider.instance.createHandler()
    /** The host's adapter, read where it is used (the SDK is set up at the app's start). */
    private val bluetoothAdapter: BluetoothAdapter? get() = BluetoothAdapter.getDefaultAdapter()
    /**
     * At most one poller is live, because startDevicePolling stops the old one before it creates
     * another.
     */
    private var connectedDevicePoller: ConnectedDevicePoller? = null
    /**
     * Pending connections started by the poller, keyed by MAC, so each address has at most one
     * connection in flight. Hashtable synchronizes each put, get and remove.
     */
    private val fetchingDevices = Hashtable<String, Promise<DeviceInformation, Phase.PhaseResult>>()

    /**
     * A single system callback is shared by every listener. startBleScan and stopLeScan both pass
     * this same instance, which is how the system matches the stop to the start.
     */
    val leScanCallback = object : ScanCallback() {
        // A system scan failure is reported to every registered listener, not only to the one that
        // triggered the scan.
        override fun onScanFailed(errorCode: Int) {
            notifyAllScanFailed(ScanError(ScanErrorCode.fromCode(errorCode)))
        }

        // The raw record must list the target service UUID in a 128-bit service list. The serial
        // number is then read from the manufacturer data and validated. The device is built,
        // filtered by type, and passed with its RSSI to every listener whose filter matches.
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            val serviceData = result?.scanRecord?.bytes
            if (result != null && serviceData != null && isTargetServiceSupported(serviceData)) {
                val device = result.device
                val serialNumber = toSerialNumberString(serviceData)
                if (device != null && DeviceInformation.isValidSerialNumber(serialNumber)) {
                    val deviceImplementation = DeviceImplementation.Factory.getDevice(device, serialNumber)
                    if (isSupportedDeviceInstance(deviceImplementation)) {
                        notifyScanCallbacks(deviceImplementation, result.rssi)
                    }
                }
            }
        }
    }

    /**
     * Registered listeners and their filters, guarded by synchronizing on the map itself. The map
     * is copied before callbacks run, so a listener can start or stop a scan from inside its
     * callback without modifying the map during iteration.
     */
    private val activeLeScanCallbacks = LinkedHashMap<ScanListener, DeviceScanFilter>()

    /**
     * Turns system adapter state broadcasts into onBluetoothStateChanged calls. A missing extra
     * reads as Int.MIN_VALUE and therefore as DISABLED.
     */
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) {
                return
            }
            val action = intent.action ?: return
            if (action != BluetoothAdapter.ACTION_STATE_CHANGED) {
                return
            }
            val previousState = State.findById(intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, Int.MIN_VALUE))
            val newState = State.findById(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE))
            onBluetoothStateChanged(previousState, newState)
        }
    }

    /**
     * Forwards system bond changes. Missing bond extras read as -1, which bondStateName reports as
     * UNKNOWN, and an intent without a device is ignored.
     */
    private val bondReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) {
                return
            }
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            val previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1)
            val newState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)
            if (device != null) {
                onBondStateChangedInternal(device, previousState, newState)
            }
        }
    }

    /**
     * When true, devices whose type is DeviceType.UNKNOWN are also reported by scans and returned
     * by retrieveDevice.
     */
    private var allowAllDeviceTypes = false

    var stateChangeListener: OnStateChangedListener? = null
    /**
     * Created lazily by startConnectionManager. It is kept after stopServer, so the same instance
     * is restarted when Bluetooth comes back on.
     */
    @SuppressLint("StaticFieldLeak")
    var connectionManager: GattServer? = null

    /**
     * Starts the shared hardware scan with no system filters by default, so every advertisement
     * reaches leScanCallback and all filtering happens there; the default mode is low latency.
     * When there is no adapter or scanner, as while Bluetooth is off, every registered listener
     * gets UNKNOWN_ERROR.
     */
    @SuppressLint("MissingPermission")
    fun startBleScan(scanFilters: List<ScanFilter> = arrayListOf(),
                     scanSettings: ScanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()) {
        val bluetoothLeScanner = bluetoothAdapter?.bluetoothLeScanner
        if (bluetoothLeScanner == null) {
            notifyAllScanFailed(ScanError(ScanErrorCode.UNKNOWN_ERROR))
            return
        }
        bluetoothLeScanner.startScan(scanFilters, scanSettings, leScanCallback)
    }

    /**
     * Registers the listener, and starts the hardware scan and the poller only when it is the
     * first listener. Later listeners share the scan that is already running.
     */
    @SuppressLint("MissingPermission")
    private fun internalStartScan(leScanCallback: ScanListener, deviceScanFilter: DeviceScanFilter) {

        LogDispatcher.instance.debug("BluetoothLeAdapter", "internalStartScan invoked: " +
                        "deviceScanFilter: ${deviceScanFilter.toJSONString()}, " +
                        "leScanCallback: ${leScanCallback.hashCode().intToHexString()}")

        // Checked before registering, so a listener rejected with BLUETOOTH_OFF is never added to
        // the map and does not need stopScan.
        if (state != State.ENABLED) {
            notifyScanFailed(leScanCallback, ScanError(ScanErrorCode.BLUETOOTH_OFF))
            return
        }

        // The insert and the size check happen under one lock, so when two listeners register at
        // once only one of them sees size 1 and starts the scan.
        val hasOneActiveCallback = synchronized(activeLeScanCallbacks) {
            activeLeScanCallbacks[leScanCallback] = deviceScanFilter
            activeLeScanCallbacks.size == 1
        }
        if (hasOneActiveCallback) {
            // startBleScan runs before startDevicePolling, and the poller's first pass runs
            // synchronously inside this call.
            startBleScan()
            startDevicePolling()
        }
    }

    /**
     * Logs both the raw value and its name (for example, 11 is logged as BOND_BONDING(11)), then
     * rebroadcasts the unchanged integers.
     */
    @SuppressLint("MissingPermission")
    private fun onBondStateChangedInternal(device: BluetoothDevice, previousState: Int, newState: Int) {
        LogDispatcher.instance.debug("BluetoothLeAdapter", "Bond state changed: ${device.address} ${bondStateName(previousState)}($previousState) to ${bondStateName(newState)}($newState)")

        SdkEventLogger.writeLogEntry(EventLogEntry(
                BluetoothEventType.BOND_STATE_CHANGED.logName,
                LogEventType.CENTRAL_EVENT,
                device.address ?: "",
                "",
                "",
                true,
                extraData = JSONObject()
                        .putLoggable(BleDataField.MAC_ADDRESS, device.address ?: "")
                        .putLoggable(BleDataField.PREV_STATE, Device.BondState.fromNativeValue(previousState).logName)
                        .putLoggable(BleDataField.NEW_STATE, Device.BondState.fromNativeValue(newState).logName)
        ))

        broadcastBondStateChanged(device, previousState, newState)
    }

    /**
     * Builds a device from a serial number without scanning. The MAC cached for that serial is
     * tried first, then the MAC passed in. Throws IllegalArgumentException when the SDK is not
     * ready or the serial is invalid. Returns null when the serial's DeviceType is UNKNOWN, when
     * neither MAC is a valid address, or when the result is an unsupported type.
     */
    @SuppressLint("MissingPermission")
    fun retrieveDevice(serialNumber: String, macAddress: String): Device? {
        LogDispatcher.instance.debug("BluetoothLeAdapter", "retrieveDevice invoked: serial number=$serialNumber, macAddress=$macAddress")
        val overallLog = JSONObject()
                .putLoggable(BleDataField.SERIAL_NUMBER, serialNumber)
                .putLoggable(BleDataField.MAC_ADDRESS, macAddress)

        if (!SdkManager.instance.isReady()) {
            SdkEventLogger.writeLogEntry(EventLogEntry(
                    BluetoothEventType.DEVICE_RETRIEVED.logName,
                    LogEventType.CENTRAL_EVENT,
                    "",
                    "",
                    "",
                    false,
                    extraData = overallLog
                            .putLoggable(BleDataField.ERROR_DETAIL, "SdkLogManager.init must be call with application context first.")
            ))
            LogDispatcher.instance.debug("BluetoothLeAdapter", "retrieveDevice: FAILED - SdkLogManager.init must be call with application context first.")
            throw IllegalArgumentException("SdkLogManager.init must be call with application context first.")
        }

        if (!DeviceInformation.isValidSerialNumber(serialNumber)) {
            SdkEventLogger.writeLogEntry(EventLogEntry(
                    BluetoothEventType.DEVICE_RETRIEVED.logName,
                    LogEventType.CENTRAL_EVENT,
                    "",
                    "",
                    "",
                    false,
                    extraData = overallLog
                            .putLoggable(BleDataField.ERROR_DETAIL, "Invalid serial number.")
            ))
            LogDispatcher.instance.debug("BluetoothLeAdapter", "retrieveDevice: FAILED - Invalid Serial Number($serialNumber).")
            throw IllegalArgumentException("serialNumber($serialNumber) is invalid.")
        }

        // isCache records which MAC produced the device, so the log shows whether the cached
        // address was used.
        var isCache = false
        var depreciatedDeviceImplementation: DeviceImplementation? = null

        // Only serials of a known DeviceType are looked up. For UNKNOWN the method falls through
        // and returns null.
        if (DeviceType.fromSerialNumber(serialNumber) != DeviceType.UNKNOWN) {
            // Try to use cached mac address
            val cachedMacAddress = DeviceImplementation.Factory.getMacAddress(serialNumber)
            LogDispatcher.instance.debug("BluetoothLeAdapter", "retrieveDevice: cached MAC address=$cachedMacAddress")
            // checkBluetoothAddress rejects anything not in the upper-case XX:XX:XX:XX:XX:XX form,
            // so getRemoteDevice, which throws on a malformed address, only ever receives a valid
            // one.
            if (BluetoothAdapter.checkBluetoothAddress(cachedMacAddress)) {
                depreciatedDeviceImplementation = bluetoothAdapter?.getRemoteDevice(cachedMacAddress)?.let {
                    isCache = true
                    DeviceImplementation.Factory.getDevice(it, serialNumber)
                }
            }

            // If no cached mac address, try to use passed mac address
            if (depreciatedDeviceImplementation == null) {
                LogDispatcher.instance.debug("BluetoothLeAdapter", "retrieveDevice: Fail to retrieve device from cached MAC Address, switch to use passed MAC Address.")
                if (BluetoothAdapter.checkBluetoothAddress(macAddress)) {
                    depreciatedDeviceImplementation = bluetoothAdapter?.getRemoteDevice(macAddress)?.let {
                        isCache = false
                        DeviceImplementation.Factory.getDevice(it, serialNumber)
                    }
                } else {
                    LogDispatcher.instance.debug("BluetoothLeAdapter", "retrieveDevice: invalid passed macAddress($macAddress).")
                }

            }
        }
        // The type is checked again on the built device, where deviceInformation decides. An
        // unsupported result is logged and replaced with null.
        if (depreciatedDeviceImplementation != null && !isSupportedDeviceInstance(depreciatedDeviceImplementation)) {
            LogDispatcher.instance.debug("BluetoothLeAdapter", "retrieveDevice: retrieve an unsupported device: ${deviceToJson(depreciatedDeviceImplementation)}, will return null.")
            depreciatedDeviceImplementation = null
        }
        // The success flag of this log entry is simply whether a device is returned.
        SdkEventLogger.writeLogEntry(EventLogEntry(
                BluetoothEventType.DEVICE_RETRIEVED.logName,
                LogEventType.CENTRAL_EVENT,
                "",
                "",
                "",
                depreciatedDeviceImplementation != null,
                extraData = overallLog
                        .putLoggable(BleDataField.IS_CACHED, isCache)
                        .putLoggable(BleDataField.DEVICE, depreciatedDeviceImplementation?.let { deviceToJson(it) } ?: JSONObject.NULL)
        ))

        LogDispatcher.instance.debug("BluetoothLeAdapter", "retrieveDevice return: ${depreciatedDeviceImplementation?.let { deviceToJson(it) } ?: "null"}")

        return depreciatedDeviceImplementation
    }

    /**
     * Removing a listener that is not registered leaves the map unchanged, but the teardown below
     * still runs if the map is then empty. On the last removal, polling stops and fails pending
     * fetches with INTERRUPTED, the hardware scan stops, and the factory cache is persisted.
     */
    private fun internalStopScan(callback: ScanListener) {

        LogDispatcher.instance.debug("BluetoothLeAdapter", "internalStopScan invoked: " +
                        "leScanCallback: ${callback.hashCode().intToHexString()}")

        val hasNoMoreCallbacks = synchronized(activeLeScanCallbacks) {
            activeLeScanCallbacks.remove(callback)
            activeLeScanCallbacks.size == 0
        }
        if (hasNoMoreCallbacks) {
            stopDevicePolling()
            stopLeScan()
            DeviceImplementation.Factory.persistCache()
        }
    }

    /**
     * Public counterpart of startScan: it logs the request, then unregisters the listener.
     */
    fun stopScan(leScanCallback: ScanListener) {
        SdkEventLogger.writeLogEntry(EventLogEntry(
                BluetoothEventType.STOP_SCAN.logName,
                LogEventType.CENTRAL_EVENT,
                "",
                "",
                "",
                true,
                extraData = JSONObject()
                        .putLoggable(BleDataField.SCAN_CALLBACK, leScanCallback.hashCode().intToHexString())
        ))
        internalStopScan(leScanCallback)
    }

    /**
     * Public entry point. It requires SdkContext.appContext and throws without it. On Android 6.0
     * and later it also checks location permission and location services, reporting failures
     * through onStartScanFailed instead of throwing. The Bluetooth-on check follows in
     * internalStartScan.
     */
    fun startScan(deviceScanFilter: DeviceScanFilter, leScanCallback: ScanListener) {

        SdkEventLogger.writeLogEntry(EventLogEntry(
                BluetoothEventType.START_SCAN.logName,
                LogEventType.CENTRAL_EVENT,
                "",
                "",
                "",
                true,
                extraData = JSONObject()
                        .putLoggable(BleDataField.SCAN_FILTER, deviceScanFilter.toJSONObject())
                        .putLoggable(BleDataField.SCAN_CALLBACK, leScanCallback.hashCode().intToHexString())
        ))

        val context = SdkContext.instance.appContext
        if (context == null) {
            SdkEventLogger.writeLogEntry(EventLogEntry(
                    BluetoothEventType.START_SCAN_FAILED.logName,
                    LogEventType.CENTRAL_EVENT,
                    "",
                    "",
                    "",
                    false,
                    extraData = JSONObject()
                            .putLoggable(BleDataField.SCAN_FILTER, deviceScanFilter.toJSONObject())
                            .putLoggable(BleDataField.SCAN_CALLBACK, leScanCallback.hashCode().intToHexString())
                            .putLoggable(BleDataField.ERROR_DETAIL, "SdkLogManager.init must be call with application context first.")
            ))
            LogDispatcher.instance.debug("BluetoothLeAdapter", "startScan invoked: deviceScanFilter: ${deviceScanFilter.toJSONString()}, leScanCallback: ${leScanCallback.hashCode().intToHexString()}\nFAILED - SdkLogManager.init must be call with application context first.")
            throw IllegalArgumentException("SdkLogManager.init must be call with application context first.")
        }

        // The permission check runs before the location-service check, so a missing permission is
        // the error reported when both apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasLocationPermission(context)) {
            notifyScanFailed(leScanCallback, ScanError(ScanErrorCode.LOCATION_PERMISSION_NOT_GRANTED))
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isLocationServiceEnabled(context)) {
            notifyScanFailed(leScanCallback, ScanError(ScanErrorCode.LOCATION_SERVICE_NOT_ENABLED))
            return
        }

        SdkEventLogger.writeLogEntry(EventLogEntry(
                BluetoothEventType.START_SCAN.logName,
                LogEventType.CENTRAL_EVENT,
                "",
                "",
                "",
                true,
                extraData = JSONObject()
                        .putLoggable(BleDataField.SCAN_FILTER, deviceScanFilter.toJSONObject())
                        .putLoggable(BleDataField.SCAN_CALLBACK, leScanCallback.hashCode().intToHexString())
        ))
        internalStartScan(leScanCallback, deviceScanFilter)
    }

    /**
     * Maps the platform bond constants 10, 11 and 12 to names. Any other value, such as the -1
     * default from bondReceiver, gives UNKNOWN.
     */
    fun bondStateName(bondState: Int): String = when (bondState) {
        BluetoothDevice.BOND_NONE -> "BOND_NONE"
        BluetoothDevice.BOND_BONDING -> "BOND_BONDING"
        BluetoothDevice.BOND_BONDED -> "BOND_BONDED"
        else -> "UNKNOWN"
    }

    /**
     * Decodes the extracted bytes as UTF-8. A null record, or one without suitable manufacturer
     * data, yields an empty string, which the callers pass to
     * DeviceInformation.isValidSerialNumber.
     */
    private fun toSerialNumberString(serviceData: ByteArray?): String {
        return if (serviceData == null) String() else String(extractSerialNumberBytes(serviceData), Charsets.UTF_8)
    }

    /**
     * Walks the record as length-type-data items, where length counts the type byte plus the data.
     * Returns the 10 serial bytes from the first manufacturer-specific (0xFF) item whose length is
     * at least 13.
     */
    private fun extractSerialNumberBytes(serviceData: ByteArray): ByteArray {
        var index = 0

        while (index < serviceData.size) {
            val length = serviceData[index++].toUnsignedShort()

            // Zero value indicates that we have reached the end of the significant data.
            if (length.toInt() == 0) {
                break
            }

            if (index + length > serviceData.size) {
                // data format is incorrect
                break
            }

            val type = serviceData[index]
            if (type == 0.toByte()) {
                break
            }
            // Manufacturer specific data carries the serial number after a 2-byte company id.
            if (type == 0xFF.toByte() && length >= 0x0D) {
                // For an item whose type byte sits at index i with length 13, bytes i+1 and i+2
                // are the company id. copyOfRange(i + 3, i + 13) takes bytes i+3 through i+12, all
                // inside the item because index + length <= size was checked.
                return Arrays.copyOfRange(serviceData, index + 3, index + 13)
            }

            // Advance to the next item.
            index += length
        }
        // Returned when no item qualifies or the walk stops early, so the caller always gets a
        // non-null array.
        return ByteArray(0)
    }

    /**
     * Stops the scan started with the same leScanCallback. Does nothing when the adapter or its
     * scanner is unavailable.
     */
    @SuppressLint("MissingPermission")
    private fun stopLeScan() {
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(leScanCallback)
    }

    /**
     * Registers the state and bond receivers on the given context, then creates and starts the
     * GattServer.
     */
    fun initReceivers(context: Context) {
        registerStateReceiver(context)
        registerBondReceiver(context)
        startConnectionManager(context)
    }

    /**
     * Called when the Bluetooth state is changed.
     *
     * @param previous the previous state
     * @param newState the new state
     */
    private fun onBluetoothStateChanged(previous: State, newState: State) {
        LogDispatcher.instance.debug("BluetoothLeAdapter", "Bluetooth state changed $previous - $newState")

        SdkEventLogger.writeLogEntry(EventLogEntry(
                BluetoothEventType.BLUETOOTH_STATE_CHANGED.logName,
                LogEventType.SYSTEM_EVENT,
                "",
                "",
                "",
                true,
                extraData = JSONObject()
                        .putLoggable(BleDataField.PREV_STATE, previous.logName)
                        .putLoggable(BleDataField.NEW_STATE, newState.logName)

        ))

        broadcastStateChanged(previous, newState)

        // ENABLED restarts the GattServer only when an app context exists. Every other state,
        // including the transitional ones, stops every scan and the server, so listeners must call
        // startScan again after Bluetooth comes back on.
        when (newState) {
            State.ENABLED -> {
                SdkContext.instance.appContext?.let {
                    startConnectionManager(it)
                }
            }
            // disabled or in a transition state
            State.DISABLED,
            State.ENABLING,
            State.DISABLING -> {
                stopAllScans()
                stopConnectionManager()

                LogDispatcher.instance.debug("BluetoothLeAdapter", "Stop all done: ${activeLeScanCallbacks.size}")

            }
        }
        stateChangeListener?.onStateChanged(this, previous, newState)
    }

    fun registerBondReceiver(context: Context) {
        val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        context.registerReceiver(bondReceiver, filter)
    }

    fun registerStateReceiver(context: Context) {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        context.registerReceiver(stateReceiver, filter)
    }

    /**
     * True when the target UUID hex from BleConstants appears in either the incomplete or the
     * complete 128-bit service list; 16-bit and 32-bit lists are not consulted. The match compares
     * strings, so the constant must be in the format that parseServiceUuids produces.
     */
    private fun isTargetServiceSupported(serviceData: ByteArray): Boolean {
        val serviceUuidMap = parseServiceUuids(serviceData)
        return serviceUuidMap[AdvertisementDataType.INCOMPLETE_128_BIT_SERVICE_CLASS_UUID]?.contains(BleConstants.instance.fossilServiceUuidHex) ?: false || serviceUuidMap[AdvertisementDataType.COMPLETE_128_BIT_SERVICE_CLASS_UUID]?.contains(BleConstants.instance.fossilServiceUuidHex) ?: false
    }

    /**
     * With allowAllDeviceTypes false, only devices whose deviceInformation names a known
     * DeviceType pass.
     */
    private fun isSupportedDeviceInstance(device: DeviceImplementation): Boolean =
            allowAllDeviceTypes || device.deviceInformation.deviceType != DeviceType.UNKNOWN

    /**
     * Log-only snapshot of serial, connection state, MAC and bond state.
     */
    private fun deviceToJson(device: DeviceImplementation): JSONObject {
        return JSONObject()
                .putLoggable(BleDataField.SERIAL_NUMBER, device.deviceInformation.serialNumber)
                .putLoggable(BleDataField.STATE, device.state.logName)
                .putLoggable(BleDataField.MAC_ADDRESS, device.deviceInformation.macAddress)
                .putLoggable(BleDataField.CURRENT_BOND_STATE, device.bondState.logName)
    }

    /**
     * The listener keys are copied under the lock, and each failure callback runs after the lock
     * is released.
     */
    private fun notifyAllScanFailed(scanError: ScanError) {
        val allLeScanCallbacks = synchronized(activeLeScanCallbacks) {
            activeLeScanCallbacks.keys.toList()
        }
        for (callback in allLeScanCallbacks) {
            notifyScanFailed(callback, scanError)
        }
    }

    /**
     * Used for poller results, which carry no signal reading, so rssi 0 is passed.
     */
    private fun notifyDeviceFoundIfSupported(device: DeviceImplementation) {
        if (isSupportedDeviceInstance(device)) {
            notifyScanCallbacks(device, 0)
        }
    }

    /**
     * Either coarse or fine location permission counts as granted.
     */
    private fun hasLocationPermission(context: Context): Boolean {

        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * On Android 9 and later it asks LocationManager.isLocationEnabled directly. On earlier
     * versions it returns true if either the GPS or the network provider is on. A missing
     * LocationManager gives false.
     */
    private fun isLocationServiceEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.isLocationEnabled
            } else {
                // A SecurityException from a provider query is logged and counts as that provider
                // being off.
                val gpsEnabled = try {
                    it.isProviderEnabled(LocationManager.GPS_PROVIDER)
                } catch (ex: SecurityException) {
                    SdkEventLogger.logException(ex)
                    false
                }

                val networkEnabled = try {
                    it.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                } catch (ex: SecurityException) {
                    SdkEventLogger.logException(ex)
                    false
                }

                gpsEnabled || networkEnabled
            }
        } ?: false
    }

    /**
     * Each listener gets the device only if its own filter matches, so one scan result can reach
     * some listeners and not others. Callbacks run on the calling thread, outside the lock.
     */
    private fun notifyScanCallbacks(device: DeviceImplementation, rssi: Int) {
        val allEntries = synchronized(activeLeScanCallbacks) {
            activeLeScanCallbacks.toList()
        }
        for ((callback, scanFilter) in allEntries) {
            if (scanFilter.matches(device)) {
                notifyScanDeviceFound(callback, device, rssi)
            }
        }
    }

    /**
     * Logs the failure, then calls onStartScanFailed on the caller's thread. The listener is not
     * removed from the map here.
     */
    private fun notifyScanFailed(leScanCallback: ScanListener, scanError: ScanError) {
        SdkEventLogger.writeLogEntry(EventLogEntry(
                BluetoothEventType.START_SCAN_FAILED.logName,
                LogEventType.CENTRAL_EVENT,
                "",
                "",
                "",
                false,
                extraData = JSONObject()
                        .putLoggable(BleDataField.SCAN_CALLBACK, leScanCallback.hashCode().toString())
                        .putLoggable(BleDataField.SCAN_ERROR, scanError.toJSONObject())

        ))

        LogDispatcher.instance.debug("BluetoothLeAdapter", "startScan FAILED: " +
                        "leScanCallback: ${leScanCallback.hashCode().intToHexString()}, \n$scanError.")

        leScanCallback.onStartScanFailed(scanError)
    }

    /**
     * Writes a DEVICE_FOUND log entry with the device snapshot and RSSI, then delivers the device
     * to this one listener.
     */
    private fun notifyScanDeviceFound(leScanCallback: ScanListener, device: DeviceImplementation, rssi: Int) {

        LogDispatcher.instance.debug("BluetoothLeAdapter", "return found device: " +
                        "MAC: ${device.deviceInformation.macAddress}, " +
                        "serial number: ${device.deviceInformation.serialNumber}, " +
                        "rssi: $rssi")

        SdkEventLogger.writeLogEntry(EventLogEntry(
                BluetoothEventType.DEVICE_FOUND.logName,
                LogEventType.CENTRAL_EVENT,
                "",
                "",
                "",
                true,
                extraData = JSONObject()
                        .putLoggable(BleDataField.SCAN_CALLBACK, leScanCallback.hashCode().intToHexString())
                        .putLoggable(BleDataField.DEVICE, deviceToJson(device))
                        .putLoggable(BleDataField.RSSI, rssi)
        ))
        leScanCallback.onDeviceFound(device, rssi)
    }

    /**
     * Both stop() and removeCallbacks are needed: removeCallbacks drops a pass already queued on
     * the handler, and the flag ends any pass that reposts itself afterwards.
     */
    private fun stopDevicePolling() {
        connectedDevicePoller?.let {
            it.stop()
            mainHandler.removeCallbacks(it)
        }
        connectedDevicePoller = null

        // Fails each pending connection with INTERRUPTED. Iterating a copied array keeps the loop
        // independent of the removals that the onError handlers make in fetchingDevices.
        fetchingDevices.values.toTypedArray().forEach {
            it.notifyError(Phase.PhaseResult(resultCode = Phase.PhaseResult.ResultCode.INTERRUPTED))
        }
    }

    /**
     * Collects service UUIDs from every 16-bit, 32-bit and 128-bit service list in a raw scan
     * record, merging repeated items of the same type. Each item is a length byte, a type byte,
     * then length - 1 data bytes. A zero length or an item running past the end stops the walk and
     * returns what was gathered so far.
     */
    internal fun parseServiceUuids(serviceData: ByteArray): HashMap<AdvertisementDataType, Array<String>> {
        var index = 0
        val uuidMap: HashMap<AdvertisementDataType, Array<String>> = HashMap()

        while (index < serviceData.size) {
            val length = serviceData[index++].toUnsignedShort()

            // Zero value indicates that we have reached the end of the significant data.
            if (length.toInt() == 0) {
                break
            }

            if (index + length > serviceData.size) {
                // data format is incorrect
                break
            }

            val type = AdvertisementDataType.findByTypeCode(serviceData[index])
            //Get size of unit
            val unitSize = when (type) {
                AdvertisementDataType.INCOMPLETE_16_BIT_SERVICE_CLASS_UUID,
                AdvertisementDataType.COMPLETE_16_BIT_SERVICE_CLASS_UUID -> 2
                AdvertisementDataType.INCOMPLETE_32_BIT_SERVICE_CLASS_UUID,
                AdvertisementDataType.COMPLETE_32_BIT_SERVICE_CLASS_UUID -> 4
                AdvertisementDataType.INCOMPLETE_128_BIT_SERVICE_CLASS_UUID,
                AdvertisementDataType.COMPLETE_128_BIT_SERVICE_CLASS_UUID -> 16
                else -> 0
            }

            // The data starts after the type byte and ends at index + length. For example, a
            // 128-bit item with length 17 carries 16 bytes, which is one UUID.
            if (type != null && unitSize > 0) {
                val serviceClassUuidsBytes = Arrays.copyOfRange(serviceData, index + 1, index + length)
                val advertisedUuids: ArrayList<String> = ArrayList()

                val existedUuids = uuidMap[type]
                existedUuids?.let {
                    advertisedUuids.addAll(it)
                }

                // Each unit is reversed before hex conversion because advertised UUIDs are sent
                // least significant byte first. The new units are appended after any already found
                // for this type.
                advertisedUuids.addAll(serviceClassUuidsBytes.divide(unitSize).map { it.reversedArray().toHexString() })
                uuidMap[type] = advertisedUuids.toTypedArray()
            }

            // Advance to the next item.
            index += length
        }

        return uuidMap
    }

    /**
     * Asks BluetoothManager for GATT-connected devices. Returns an empty list when there is no app
     * context or no manager.
     */
    private fun queryGattConnectedDevices(): MutableList<BluetoothDevice> {
        val devices: MutableList<BluetoothDevice> = arrayListOf()

        val appContext = SdkContext.instance.appContext

        val bm = appContext?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val connectedDevices = bm?.getConnectedDevices(BluetoothProfile.GATT)
        connectedDevices?.let {
            devices.addAll(it)
        }

        return devices
    }

    private fun queryHidConnectedDevices(): List<BluetoothDevice> {
        return HidProfile.getConnectedDevices()
    }

    /**
     * Creates the GattServer once. Every call then adds a new CurrentTimeService bound to the
     * server's serviceHost and starts the server.
     */
    private fun startConnectionManager(context: Context) {
        if (connectionManager == null) {
            connectionManager = GattServer(context)
        }
        connectionManager?.let { manager ->
            val currentTimeService = CurrentTimeService(manager.serviceHost)
            manager.addService(currentTimeService)
            manager.startServer()
        }
    }

    /**
     * Stops the server but keeps the instance, so startConnectionManager can reuse it.
     */
    private fun stopConnectionManager() {
        connectionManager?.stopServer()
    }

    /**
     * Read live from the adapter on every access. With no adapter, or an unknown state id, it
     * reports DISABLED.
     */
    val state: State get() {
        return bluetoothAdapter?.let { State.findById(it.state) } ?: State.DISABLED
    }

    /**
     * The keys are copied first because internalStopScan removes entries from the map. The last
     * removal triggers the scan, poller and cache teardown.
     */
    private fun stopAllScans() {
        val allCallback = synchronized(activeLeScanCallbacks) {
            activeLeScanCallbacks.keys.toTypedArray()
        }
        for (leScanCallback in allCallback) {
            internalStopScan(leScanCallback)
        }
    }

    /**
     * Cancels any previous poller so two loops never run at once. It then runs the first pass
     * immediately on the calling thread, and later passes come from mainHandler.
     */
    private fun startDevicePolling() {

        connectedDevicePoller?.let {
            it.stop()
            mainHandler.removeCallbacks(it)
        }
        connectedDevicePoller = ConnectedDevicePoller()
        connectedDevicePoller?.run()
    }

    /**
     * Rebroadcasts the bond change under SDK action and extra names, carrying the BluetoothDevice
     * as a parcelable and the raw platform bond integers.
     */
    private fun broadcastBondStateChanged(device: BluetoothDevice, previousState: Int, newState: Int) {
        Intent().apply {
            action = "com.solrerio.blesdk.adapter.BluetoothLeAdapter.action.BOND_STATE_CHANGED"
            putExtra("com.solrerio.blesdk.adapter.BluetoothLeAdapter.extra.BLUETOOTH_DEVICE", device)
            putExtra("com.solrerio.blesdk.adapter.BluetoothLeAdapter.extra.PREVIOUS_BOND_STATE", previousState)
            putExtra("com.solrerio.blesdk.adapter.BluetoothLeAdapter.extra.NEW_BOND_STATE", newState)
        }.let {
            BroadcastManager.instance.send(it)
        }
    }

    /**
     * The state extras are State enum values stored as Serializable extras, so receivers read them
     * with getSerializableExtra.
     */
    private fun broadcastStateChanged(previousState: State, newState: State) {
        Intent().apply {
            action = "com.solrerio.blesdk.adapter.BluetoothLeAdapter.action.STATE_CHANGED"
            putExtra("com.solrerio.blesdk.adapter.BluetoothLeAdapter.extra.PREVIOUS_STATE", previousState)
            putExtra("com.solrerio.blesdk.adapter.BluetoothLeAdapter.extra.NEW_STATE", newState)
        }.let {
            BroadcastManager.instance.send(it)
        }
    }

}
