/*
 * Carries a service discovery outcome: the GattResult detail plus the service UUIDs and the SDK
 * channels recognised among their characteristics.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.GattResult;

import java.util.UUID;

/** The services a discovery found, and the SDK channels among their characteristics. */
public final class ServiceDiscoveryResult extends GattResult {
    public final UUID[] serviceUuids;
    public final BleChannel.TransferState[] characteristicInfos;

    public ServiceDiscoveryResult(GattResult.GattResultDetail gattResultDetail, UUID[] serviceUuids,
            BleChannel.TransferState[] characteristicInfos) {
        super(gattResultDetail);
        // Both arrays are kept as given, not copied, so later changes to them show through the
        // fields and getters.
        this.serviceUuids = serviceUuids;
        this.characteristicInfos = characteristicInfos;
    }

    public final UUID[] getServiceUuids() {
        return this.serviceUuids;
    }

    public final BleChannel.TransferState[] getCharacteristicInfos() {
        return this.characteristicInfos;
    }
}
