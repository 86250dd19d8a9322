package com.solrerio.blesdk.device

import android.bluetooth.BluetoothDevice
import android.os.Parcelable
import com.solrerio.Observable
import com.solrerio.blesdk.device.event.DeviceEvent
import com.solrerio.blesdk.error.Error
import com.solrerio.blesdk.obfuscated.Peripheral
import java.util.Locale

/**
 * The interface represent for a Device
 */
interface Device : Parcelable {
    interface DeviceListener {
        /**
         * Called when there is an event received from your connected device.
         * @param device the current device
         * @param deviceEvent is a neutral object representing for events appear.
         */
        fun onEventReceived(device: Device, deviceEvent: DeviceEvent)

        /**
         * Called when device state changes.
         * @param oldState the previous state
         * @param newState the current state
         */
        fun onDeviceStateChanged(device: Device, oldState: State, newState: State)
    }

    /**
     * Errors go through this separate listener; DeviceListener receives only events and state
     * changes.
     */
    interface DeviceErrorListener {
        /**
         * Notify when device specific error appears.
         * @param device The current device.
         * @param error this is a class represents for all error can appear currently.
         * @see [Error](com.solrerio.blesdk.error)
         */
        fun onError(device: Device, error: Error)
    }

    /**
     * Represents for where is going on with current device.
     * ```
     *  enum class State {
     *      DISCONNECTED, CONNECTING, CONNECTED, UPGRADING_FIRMWARE, DISCONNECTING
     *  }
     * ```
     * @property logName is a string representing for current state.
     */
    enum class State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        UPGRADING_FIRMWARE,
        DISCONNECTING;

        /**
         * Lowercased with Locale.US so the log names stay the same on every device. Under a locale
         * such as Turkish, default-locale lowercasing of "I" gives a different letter.
         */
        val logName: String = name.lowercase(Locale.US)
    }

    /**
     * Bond state of a device.
     * @property logName is a string representing for current state.
     */
    enum class BondState {
        BOND_NONE,
        BONDING,
        BONDED;

        val logName: String = name.lowercase(Locale.US)

        companion object {
            // Only BOND_BONDING and BOND_BONDED are recognised. BOND_NONE and any other integer
            // map to BOND_NONE.
            fun fromNativeValue(value: Int): BondState {
                return when (value) {
                    BluetoothDevice.BOND_BONDING -> BONDING
                    BluetoothDevice.BOND_BONDED -> BONDED
                    else -> BOND_NONE
                }
            }

            fun fromPeripheralBondState(peripheralBondState: Peripheral.BondState): BondState {
                // This exhaustive when has no else branch. A new Peripheral.BondState constant
                // stops compilation here until it is mapped.
                return when (peripheralBondState) {
                    Peripheral.BondState.BOND_NONE -> BOND_NONE
                    Peripheral.BondState.BONDING -> BONDING
                    Peripheral.BondState.BONDED -> BONDED
                }
            }
        }
    }

    /**
     * An enum class represents for a connection state of a peripheral.
     * ```
     * enum class ConnectionState {
     *      DISCONNECTED,
     *      CONNECTING,
     *      CONNECTED,
     *      DISCONNECTING
     * }
     * ```
     * @property logName is a string representing for current state.
     */
    enum class ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING;
        val logName: String = name.lowercase(Locale.US)

        companion object {
            // This is exhaustive over Peripheral.ConnectionState with no else branch, so every
            // new constant needs a mapping here. There is no UPGRADING_FIRMWARE counterpart,
            // unlike State.
            fun fromPeripheralState(peripheralState: Peripheral.ConnectionState): ConnectionState {
                return when (peripheralState) {
                    Peripheral.ConnectionState.DISCONNECTED -> DISCONNECTED
                    Peripheral.ConnectionState.CONNECTING -> CONNECTING
                    Peripheral.ConnectionState.CONNECTED -> CONNECTED
                    Peripheral.ConnectionState.DISCONNECTING -> DISCONNECTING
                }
            }
        }
    }

    /**
     * Gives you the information of this device.
     * @return device information
     */
    val deviceInformation: DeviceInformation

    /** This device as the feature, or null when the device has no such feature. */
    fun <T> asFeature(feature: Class<T>): T?

    /**
     * Subscribe to listen to the new event when it happens on current device.
     */
    fun observeEvents(): Observable<Unit>

    /**
     * A current state of device.
     */
    val state: State

    /**
     * Return true if the device is active and return false vice versa.
     */
    val isActive: Boolean

    /**
     * Return current bond state of device.
     */
    val bondState: BondState

    /**
     * Append a listener for a device.
     * @param listener
     */
    fun addListener(listener: DeviceListener)

    /**
     * Get a system component of this device.
     */
    fun <T> getComponent(componentClass: Class<T>): T

    /**
     * Drops what the SDK keeps for this device (cached file state and the like).
     */
    fun clearCache(): Observable<Unit>
}
