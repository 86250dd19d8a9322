/*
 * Keeps a process-wide registry of device information keyed by Bluetooth address, along with the
 * phone's own system information and per-device session ids. The static block builds the shared
 * tables and then reloads device information stored in shared preferences. Each update merges into
 * the stored entry and rewrites the whole table to preferences as Base64-encoded JSON. Loading
 * reverses that and drops invalid keys. Session ids live only in memory.
 */
package com.solrerio;

import android.bluetooth.BluetoothAdapter;
import android.content.SharedPreferences;

import com.solrerio.blesdk.device.DeviceInformation;
import com.solrerio.blesdk.obfuscated.StorageKey;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoRegistry {
    // Session id returned for devices that have no session registered.
    public static final String defaultSessionId;
    /**
     * Device information by MAC address; this is the only table that is written to and read back
     * from preferences.
     */
    public static final Hashtable<String, DeviceInformation> deviceInformationMap;
    /**
     * Session ids by MAC address, kept in memory only, so they are lost when the process ends.
     */
    public static final Hashtable<String, String> sessionIdMap;
    public static SystemInformation systemInformation;
    public static final DeviceInfoRegistry INSTANCE;
    /**
     * INSTANCE and instance both point to the one object created in the static block.
     */
    public static final DeviceInfoRegistry instance;

    static {
        DeviceInfoRegistry deviceInfoRegistry = new DeviceInfoRegistry();
        INSTANCE = deviceInfoRegistry;
        instance = deviceInfoRegistry;
        // A fresh random UUID is made once per class load, so every device without a registered
        // session shares this id until the process restarts.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) uuid, "UUID.randomUUID().toString()");
        defaultSessionId = uuid;
        deviceInformationMap = new Hashtable<>();
        sessionIdMap = new Hashtable<>();
        systemInformation = new SystemInformation(SdkContext.instance.getOsVersion(), SdkContext.instance.getDeviceModel(), SdkContext.instance.getDeviceId(), SdkContext.instance.getTimeZoneOffsetMinutes(), "5.9.3-production-release", null, 32, null);
        // This must run last, because it fills deviceInformationMap, which has to exist by now,
        // with what an earlier save left in preferences.
        deviceInfoRegistry.loadDeviceInformation();
    }

    public final SystemInformation getSystemInformation() {
        return systemInformation;
    }

    /** The phone's side of the log entries; the same as getSystemInformation. */
    public final SystemInformation getSdkConfig() {
        return getSystemInformation();
    }

    public final DeviceInformation getDeviceInformation(String str) {
        Intrinsics.checkParameterIsNotNull(str, "macAddress");
        return deviceInformationMap.get(str);
    }

    public final HashMap<String, DeviceInformation> convertJsonToDeviceInfoMap(JSONObject jSONObject) {
        HashMap<String, DeviceInformation> hashMap = new HashMap<>();
        Iterator<String> keys = jSONObject.keys();
        Intrinsics.checkExpressionValueIsNotNull((Object) keys, "jsonObject.keys()");
        while (keys.hasNext()) {
            String next = keys.next();
            // Only keys that pass the platform address check are kept; that check expects
            // uppercase hex, so 00:11:22:33:AA:BB is kept while 00:11:22:33:aa:bb is dropped.
            if (BluetoothAdapter.checkBluetoothAddress(next)) {
                JSONObject optJSONObject = jSONObject.optJSONObject(next);
                if (optJSONObject != null) {
                    DeviceInformation fromJson = DeviceInformation.Companion.fromJson(optJSONObject);
                    // Values that are not JSON objects, or that fromJson cannot turn into an
                    // entry, are skipped rather than failing the whole load.
                    if (fromJson != null) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) next, "key");
                        hashMap.put(next, fromJson);
                    }
                }
            }
        }
        return hashMap;
    }

    public final JSONObject convertDeviceInfoMapToJSONObject(Map<String, DeviceInformation> map) {
        JSONObject jSONObject = new JSONObject();
        for (String next : map.keySet()) {
            DeviceInformation deviceInformation = map.get(next);
            if (deviceInformation != null) {
                try {
                    jSONObject.put(next, deviceInformation.toJSONObject());
                } catch (JSONException e) {
                    // Rethrown unchecked so that callers such as saveDeviceInformation need no
                    // JSONException handling.
                    throw new IllegalStateException(e);
                }
            }
        }
        return jSONObject;
    }

    public final void updateDeviceInformation(String str, DeviceInformation deviceInformation) {
        Intrinsics.checkParameterIsNotNull(str, "macAddress");
        Intrinsics.checkParameterIsNotNull(deviceInformation, "deviceInformation");
        DeviceInformation deviceInformation2 = deviceInformationMap.get(str);
        Hashtable<String, DeviceInformation> hashtable = deviceInformationMap;
        // An existing entry is combined with the new one through merge, with the stored entry
        // passed first; otherwise the new entry is stored as is.
        if (deviceInformation2 != null) {
            deviceInformation = DeviceInformation.Companion.merge(deviceInformation2, deviceInformation);
        }
        hashtable.put(str, deviceInformation);
        // Every update rewrites the full table to preferences, not just this entry.
        saveDeviceInformation();
    }

    public final void setSessionId(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "macAddress");
        Intrinsics.checkParameterIsNotNull(str2, "sessionId");
        sessionIdMap.put(str, str2);
    }

    public final String getSessionId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "macAddress");
        String str2 = sessionIdMap.get(str);
        // Devices with no registered session get defaultSessionId rather than null.
        return str2 != null ? str2 : defaultSessionId;
    }

    /**
     * If no preferences object or editor is available, nothing is written and no error is raised;
     * apply() writes to disk in the background.
     */
    public final void saveDeviceInformation() {
        String jSONObject = convertDeviceInfoMapToJSONObject(deviceInformationMap).toString();
        Intrinsics.checkExpressionValueIsNotNull((Object) jSONObject, "convertDeviceInfoMapToJS\u2026formationMaps).toString()");
        String encode = Base64Codec.INSTANCE.encode(jSONObject);
        SharedPreferences preferences = SharedPreferencesHelper.getPreferences(StorageKey.SDK_LOG_PREFERENCE);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putString = edit.putString("log.device.mapping", encode);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    public final void loadDeviceInformation() {
        String string;
        SharedPreferences preferences2 = SharedPreferencesHelper.getPreferences(StorageKey.SDK_LOG_PREFERENCE);
        // A missing key leaves the table untouched.
        if (preferences2 != null && (string = preferences2.getString("log.device.mapping", (String) null)) != null) {
            String decode = Base64Codec.INSTANCE.decode(string);
            try {
                JSONObject jSONObject = new JSONObject(decode);
                // The table is cleared only after the text parses, so unparseable data keeps the
                // current contents; any exception is logged and not rethrown.
                deviceInformationMap.clear();
                deviceInformationMap.putAll(convertJsonToDeviceInfoMap(jSONObject));
            } catch (Exception e) {
                SdkEventLogger.logException(e);
            }
        }
    }
}
