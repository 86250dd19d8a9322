/*
 * Reads the device-information file from a peripheral as one phase of a file-reading workflow. The
 * constructor fills in a placeholder DeviceInformation that holds only the peripheral's name and
 * MAC address. When the file arrives, onFileRead decodes it, replaces the placeholder and stores
 * SUCCESS or UNSUPPORTED_FORMAT as the code of the phase result. onFilesListed completes the phase
 * with whatever result is current at that moment. getResultData attaches the current information,
 * decoded or placeholder, to the base result data.
 */
package com.solrerio;

import com.solrerio.blesdk.device.DeviceInformation;
import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.DeviceFile;
import com.solrerio.blesdk.obfuscated.FileException;
import com.solrerio.blesdk.obfuscated.DeviceFileType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.Phase;
import com.solrerio.blesdk.obfuscated.ReadFilePhase;
import com.solrerio.blesdk.obfuscated.RequestType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReadDeviceInfoPhase extends ReadFilePhase {

    @Override
    public Object getDefaultResult() {
        return getDeviceInformation();
    }

    /**
     * Never null: it starts as the placeholder and is replaced only after a successful decode, so
     * a decode failure leaves the placeholder in place.
     */
    public DeviceInformation deviceInformation;

    /**
     * Returns the same field as getDeviceInformation, which getDefaultResult uses.
     */
    public final DeviceInformation getDeviceInfo() {
        return deviceInformation;
    }

    public ReadDeviceInfoPhase(Peripheral peripheral, Phase.PhaseDelegate phaseDelegate, short fileHandle, String phaseUuid) {
        // The READ_DEVICE_INFO_FILE request type and the read options are fixed here; the null
        // checks come after super because Java requires the super call first.
        super(peripheral, phaseDelegate, RequestType.READ_DEVICE_INFO_FILE, fileHandle, readOptions(), 0.001f, phaseUuid);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(phaseDelegate, "delegate");
        Intrinsics.checkParameterIsNotNull(phaseUuid, "phaseUuid");
        // The placeholder uses empty strings, zero versions, empty version maps, no config keys,
        // no bond requirement and an "en_US" locale, so readers get a complete object even if no
        // file is ever decoded.
        this.deviceInformation = new DeviceInformation(peripheral.getName(), peripheral.getMacAddress(), "", "", "", "", "", new Version((byte) 0, (byte) 0), new Version((byte) 0, (byte) 0), new Version((byte) 0, (byte) 0), new LinkedHashMap<Short, Version>(), new LinkedHashMap<Short, Version>(), DeviceInformation.BondRequirement.NO_REQUIRE, new DeviceConfigKey[0], new Version((byte) 0, (byte) 0), "en_US", new Version((byte) 0, (byte) 0));
    }

    // Default-arguments constructor: bit 4 defaults the file handle, bit 8 the phase UUID.
    public ReadDeviceInfoPhase(Peripheral peripheral, Phase.PhaseDelegate phaseDelegate, short fileHandle, String phaseUuid, int defaultsMask, DefaultConstructorMarker marker) {
        this(peripheral, phaseDelegate,
                (defaultsMask & 4) != 0 ? PhaseTimeouts.getFileHandle(peripheral.getDeviceInformation(), DeviceFileType.DEVICE_INFO) : fileHandle,
                (defaultsMask & 8) != 0 ? newPhaseUuid() : phaseUuid);
    }

    /**
     * Builds a new map for each phase: skip erasing, require exactly one file, and erase any
     * cached copy before fetching.
     */
    private static HashMap<ReadFilePhase.Option, Object> readOptions() {
        HashMap<ReadFilePhase.Option, Object> options = new HashMap<>();
        options.put(ReadFilePhase.Option.SKIP_ERASE, true);
        options.put(ReadFilePhase.Option.NUMBER_OF_FILE_REQUIRED, 1);
        options.put(ReadFilePhase.Option.ERASE_CACHE_FILE_BEFORE_GET, true);
        return options;
    }

    /**
     * Supplies a random UUID string when the caller leaves the phase UUID to its default.
     */
    private static String newPhaseUuid() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
        return uuid;
    }

    public DeviceInformation getDeviceInformation() {
        return this.deviceInformation;
    }

    @Override
    public void onFileRead(DeviceFile deviceFile) {
        Intrinsics.checkParameterIsNotNull(deviceFile, "deviceFile");
        // The base class handles the file before it is decoded here.
        super.onFileRead(deviceFile);
        Phase.PhaseResult.ResultCode resultCode = Phase.PhaseResult.ResultCode.SUCCESS;
        try {
            DeviceInformation decoded = DeviceInformationCodec.INSTANCE.decode(deviceFile.getData());
            // Every field comes from the decoded file except the name and MAC address, which are
            // kept from the current value, so the peripheral's own identity overrides anything
            // stored in the file.
            this.deviceInformation = decoded.copy(this.deviceInformation.getName(), this.deviceInformation.getMacAddress(), decoded.getSerialNumber(), decoded.getHardwareRevision(), decoded.getFirmwareVersion(), decoded.getModelNumber(), decoded.getHeartRateSerialNumber(), decoded.getBootloaderVersion(), decoded.getWatchAppVersion(), decoded.getFontVersion(), decoded.getSupportedFilesVersion(), decoded.getCurrentFilesVersion(), decoded.getBondRequired(), decoded.getSupportedDeviceConfigKeys(), decoded.getDeviceSecurityVersion(), decoded.getLocaleString(), decoded.getMicroAppVersion());
        } catch (FileException e) {
            SdkEventLogger.INSTANCE.logException(e);
            // The exception is logged, and the phase still finishes normally with this code
            // instead of throwing.
            resultCode = Phase.PhaseResult.ResultCode.UNSUPPORTED_FORMAT;
        }
        // Only the result code changes; the phase id and request result of the existing result are
        // kept.
        setResult(getResult().copy(getResult().getPhaseId(), resultCode, getResult().getRequestResult()));
    }

    @Override
    public void onFilesListed(ArrayList<DeviceFile> filesData) {
        Intrinsics.checkParameterIsNotNull(filesData, "filesData");
        // The listing itself is not inspected; the phase ends with the result set when the file was read.
        completeWithResult(getResult());
    }

    @Override
    public JSONObject getResultData() {
        // Puts the JSON of the current device information under the DEVICE_INFO field of the base
        // result data.
        return JsonObjectExtKt.putLoggable(super.getResultData(), BleDataField.DEVICE_INFO, this.deviceInformation.toJSONObject());
    }
}
