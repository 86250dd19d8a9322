/*
 * Sends a DeviceData payload to a peripheral as a file-transfer phase of type SEND_DEVICE_DATA.
 * The constructor gives the superclass the file handle that PhaseTimeouts computes from the device
 * information and file type, a factor of 0.001f and a phase id. loadFileData encodes the payload
 * with that handle and with the device's current version for the file type. getOptionJson adds the
 * payload's JSON to the logged options.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.model.devicedata.DeviceData;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.FileTransferPhase;
import com.solrerio.blesdk.obfuscated.DeviceFileType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.Phase;
import com.solrerio.blesdk.obfuscated.RequestType;

import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class SendDeviceDataRequest extends FileTransferPhase {
    public final DeviceData deviceData;
    public final DeviceFileType fileType;

    public SendDeviceDataRequest(Peripheral peripheral, Phase.PhaseDelegate delegate, DeviceData deviceResponse, DeviceFileType fileType, String phaseUuid, int mask, DefaultConstructorMarker marker) {
        // Bit 16 of mask marks phaseUuid as omitted. Mask 16 replaces it with a random UUID
        // string, and mask 0 keeps the given value.
        this(peripheral, delegate, deviceResponse, fileType, (mask & 16) != 0 ? UUID.randomUUID().toString() : phaseUuid);
    }

    public SendDeviceDataRequest(Peripheral peripheral, Phase.PhaseDelegate delegate, DeviceData deviceResponse, DeviceFileType fileType, String phaseUuid) {
        super(peripheral, delegate, RequestType.SEND_DEVICE_DATA, true, PhaseTimeouts.Companion.getFileHandle(peripheral.getDeviceInformation(), fileType), 0.001f, phaseUuid);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        Intrinsics.checkParameterIsNotNull(deviceResponse, "deviceResponse");
        Intrinsics.checkParameterIsNotNull(fileType, "fileType");
        Intrinsics.checkParameterIsNotNull(phaseUuid, "phaseUuid");
        this.deviceData = deviceResponse;
        this.fileType = fileType;
    }

    @Override
    public byte[] loadFileData() {
        DeviceData data = this.deviceData;
        // Computed the same way as the handle passed to the superclass, so the encoded data and
        // the transfer use one handle.
        short fileHandle = PhaseTimeouts.Companion.getFileHandle(getPeripheral().getDeviceInformation(), this.fileType);
        // Looks up the version by the file type's short id. If the device reports none for that
        // type, the base version from BleConstants is used.
        Version version = (Version) getDelegate().getDeviceInformation().getCurrentFilesVersion().get(this.fileType.getShortId());
        if (version == null) {
            version = BleConstants.INSTANCE.getBaseVersion();
        }
        return data.encodeData(fileHandle, version);
    }

    @Override
    public JSONObject getOptionJson() {
        // The payload's own JSON is added under DEVICE_DATA, next to the options the superclass
        // provides.
        return JsonObjectExtKt.putLoggable(super.getOptionJson(), BleDataField.DEVICE_DATA, this.deviceData.toJSONObject());
    }
}
