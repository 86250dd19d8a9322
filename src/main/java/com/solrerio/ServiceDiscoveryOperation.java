/*
 * Bluetooth command that asks a peripheral to discover its GATT services and keeps the service
 * UUIDs and characteristic details from the outcome. execute starts discovery. matchesResult
 * accepts only service-discovery results, and onResultReceived copies both arrays from such a
 * result so the getters can return them.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.BluetoothCommand;
import com.solrerio.blesdk.obfuscated.CommandId;
import com.solrerio.blesdk.obfuscated.CommandListener;
import com.solrerio.blesdk.obfuscated.GattResult;
import com.solrerio.blesdk.obfuscated.Peripheral;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceDiscoveryOperation extends BluetoothCommand {
    /**
     * Both arrays start empty, so the getters return empty arrays rather than null before any
     * result arrives.
     */
    public BleChannel.TransferState[] characteristicInfos = new BleChannel.TransferState[0];
    public UUID[] serviceUuids = new UUID[0];

    /**
     * Registers under the DISCOVER_SERVICE command id. Java runs the super call first, so a null
     * provider reaches the base constructor before this check throws.
     */
    public ServiceDiscoveryOperation(Peripheral.GattCallbackProvider bluetoothGattOperationCallbackProvider) {
        super(CommandId.DISCOVER_SERVICE, bluetoothGattOperationCallbackProvider);
        Intrinsics.checkParameterIsNotNull(bluetoothGattOperationCallbackProvider, "bluetoothGattOperationCallbackProvider");
    }

    /**
     * Only starts discovery; its outcome arrives later as a GattResult, not as a return value.
     */
    @Override // com.solrerio.blesdk.obfuscated.BluetoothCommand
    public void execute(Peripheral peripheral) {
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        peripheral.discoverServices();
    }

    /**
     * Delegates to the operation queue of the callback provider given at construction.
     */
    @Override // com.solrerio.blesdk.obfuscated.BluetoothCommand
    public CommandListener<GattResult> getOperationQueue() {
        return getCallbackProvider().getOperationQueue();
    }

    /**
     * Rejecting every other GattResult type is what lets onResultReceived cast without checking.
     */
    @Override // com.solrerio.blesdk.obfuscated.BluetoothCommand
    public boolean matchesResult(GattResult gattOperationResult) {
        Intrinsics.checkParameterIsNotNull(gattOperationResult, "gattOperationResult");
        return gattOperationResult instanceof ServiceDiscoveryResult;
    }

    /**
     * Replaces both arrays with those of the result. The cast throws if this is called with a
     * result that matchesResult would reject.
     */
    @Override // com.solrerio.blesdk.obfuscated.BluetoothCommand
    public void onResultReceived(GattResult gattOperationResult) {
        Intrinsics.checkParameterIsNotNull(gattOperationResult, "gattOperationResult");
        ServiceDiscoveryResult result = (ServiceDiscoveryResult) gattOperationResult;
        this.serviceUuids = result.getServiceUuids();
        this.characteristicInfos = result.getCharacteristicInfos();
    }

    /**
     * Returns the stored array itself, so a caller's changes show up in later calls.
     */
    public final UUID[] getServiceUuids() {
        return this.serviceUuids;
    }

    public final BleChannel.TransferState[] getCharacteristicInfos() {
        return this.characteristicInfos;
    }
}
