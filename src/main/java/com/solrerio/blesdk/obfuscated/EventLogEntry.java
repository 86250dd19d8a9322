/*
 * Log record for one SDK event, serialized to a flat JSON object. The object holds the LogEntry
 * timestamp and line number, the event name and type, a success flag, phase and session IDs, extra
 * data, and fields copied from device and system information. The mask constructor replaces
 * selected arguments with defaults and then delegates to the full constructor. The full
 * constructor rejects nulls, stores every value and gives the entry a random entry UUID. The
 * mutable fields, such as the session UUID or device information, can be set later and are read
 * only when toJSONObject runs.
 */
package com.solrerio.blesdk.obfuscated;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.SystemInformation;
import com.solrerio.blesdk.device.DeviceInformation;
import java.util.LinkedHashMap;
import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.data.config.DeviceConfigKey;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventLogEntry extends LogEntry {

    /**
     * This UUID is random for each instance. The LogEntry id, by contrast, is built from the
     * event's own fields, so identical events share the same id.
     */
    public final String entryUuid;
    public final String eventName;
    public final LogEventType eventType;
    public JSONObject extraData;
    public SystemInformation systemInformation;
    public DeviceInformation deviceInformation;
    public final String macAddress;
    public String phaseName;
    public String phaseUuid;
    public String sessionUuid;
    public boolean isSuccess;

    public EventLogEntry(String eventName, LogEventType eventType, String macAddress, String phaseName, String phaseUuid, boolean isSuccess, String sessionUuid, DeviceInformation deviceInformation, SystemInformation systemInformation, JSONObject extraData, int mask, DefaultConstructorMarker marker) {
        // Mask bits 64, 128, 256 and 512 replace sessionUuid, deviceInformation, systemInformation
        // and extraData with defaults. For example, 448 (64+128+256) keeps only the given
        // extraData. The default device information is blank except for the given MAC address,
        // with zero versions and locale en_US. Other mask bits have no effect.
        this(eventName, eventType, macAddress, phaseName, phaseUuid, isSuccess, (mask & 64) != 0 ? "" : sessionUuid, (mask & 128) != 0 ? new DeviceInformation("", macAddress, "", "", "", "", "", new Version((byte) 0, (byte) 0), new Version((byte) 0, (byte) 0), new Version((byte) 0, (byte) 0), new LinkedHashMap<Short, Version>(), new LinkedHashMap<Short, Version>(), DeviceInformation.BondRequirement.NO_REQUIRE, new DeviceConfigKey[0], new Version((byte) 0, (byte) 0), "en_US", new Version((byte) 0, (byte) 0)) : deviceInformation, (mask & 256) != 0 ? new SystemInformation("", "", "", 0, "", null, 32, null) : systemInformation, (mask & 512) != 0 ? new JSONObject() : extraData);
    }

    @Override // com.solrerio.blesdk.obfuscated.LogEntry
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        try {
            // Every put adds to the same object. A JSONException is rethrown as an unchecked
            // IllegalStateException.
            jsonObject.put("phase_uuid", this.phaseUuid).put("phase_name", this.phaseName).put("entry_uuid", this.entryUuid).put("event_name", this.eventName).put("type", this.eventType.getLogName()).put("is_success", this.isSuccess).put("value", this.extraData).put("user_id", this.systemInformation.getUserId()).put("serial_number", this.deviceInformation.getSerialNumber()).put("model_number", this.deviceInformation.getModelNumber()).put("firmware_version", this.deviceInformation.getFirmwareVersion()).put("phone_model", this.systemInformation.getPhoneModel()).put("os", this.systemInformation.getOsName()).put("os_version", this.systemInformation.getOsVersion()).put("sdk_version", this.systemInformation.getSdkVersion()).put("session_uuid", this.sessionUuid).put("timezone_offset", this.systemInformation.getTimezoneOffset());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return jsonObject;
    }

    public final JSONObject getExtraData() {
        return this.extraData;
    }

    public final String getMacAddress() {
        return this.macAddress;
    }

    /**
     * The setters reject null, so the fields that toJSONObject reads stay non-null.
     */
    public final void setDeviceInformation(DeviceInformation deviceInformation) {
        Intrinsics.checkParameterIsNotNull(deviceInformation, "<set-?>");
        this.deviceInformation = deviceInformation;
    }

    public final void setExtraData(JSONObject extraData) {
        Intrinsics.checkParameterIsNotNull(extraData, "<set-?>");
        this.extraData = extraData;
    }

    public final void setPhaseName(String phaseName) {
        Intrinsics.checkParameterIsNotNull(phaseName, "<set-?>");
        this.phaseName = phaseName;
    }

    public final void setPhaseUuid(String phaseUuid) {
        Intrinsics.checkParameterIsNotNull(phaseUuid, "<set-?>");
        this.phaseUuid = phaseUuid;
    }

    public final void setSessionUuid(String sessionUuid) {
        Intrinsics.checkParameterIsNotNull(sessionUuid, "<set-?>");
        this.sessionUuid = sessionUuid;
    }

    public final void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public final void setSystemInformation(SystemInformation systemInformation) {
        Intrinsics.checkParameterIsNotNull(systemInformation, "<set-?>");
        this.systemInformation = systemInformation;
    }

    public EventLogEntry(String eventName, LogEventType eventType, String macAddress, String phaseName, String phaseUuid, boolean isSuccess, String sessionUuid, DeviceInformation deviceInformation, SystemInformation systemInformation, JSONObject extraData) {
        // The LogEntry id is the MAC address, phase UUID, phase name, event name and type log name
        // joined with no separators.
        super(macAddress + phaseUuid + phaseName + eventName + eventType.getLogName());
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(eventType, "eventType");
        Intrinsics.checkParameterIsNotNull(macAddress, "macAddress");
        Intrinsics.checkParameterIsNotNull(phaseName, "phaseName");
        Intrinsics.checkParameterIsNotNull(phaseUuid, "phaseUuid");
        Intrinsics.checkParameterIsNotNull(sessionUuid, "sessionUuid");
        Intrinsics.checkParameterIsNotNull(deviceInformation, "deviceInformation");
        Intrinsics.checkParameterIsNotNull(systemInformation, "systemInformation");
        Intrinsics.checkParameterIsNotNull(extraData, "extraData");
        this.eventName = eventName;
        this.eventType = eventType;
        this.macAddress = macAddress;
        this.phaseName = phaseName;
        this.phaseUuid = phaseUuid;
        this.isSuccess = isSuccess;
        this.sessionUuid = sessionUuid;
        this.deviceInformation = deviceInformation;
        this.systemInformation = systemInformation;
        this.extraData = extraData;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
        this.entryUuid = uuid;
    }
}
