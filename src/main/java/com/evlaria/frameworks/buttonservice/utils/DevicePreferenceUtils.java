/*
 * Keeps watch settings in one private shared-preferences file, each under its own key. Some keys
 * carry the serial so that each watch has its own copy, while alarms, the second timezone and
 * biometrics are one value for all watches. Setters store JSON as given or as Gson makes it.
 * Getters parse it back with Gson and return null, or an empty list for the list getters, when the
 * key is missing, empty or unreadable. Setting flags live in the same file under a prefix, and a
 * flag stays set until removeSettingFlag clears it.
 */
package com.evlaria.frameworks.buttonservice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.model.LocalizationData;
import com.evlaria.frameworks.buttonservice.model.UserBiometricData;
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting;
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig;
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings;
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.BLEMapping;
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.MicroAppMapping;
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization.BLECustomization;
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization.BLECustomizationDeserializer;
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings;
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings last sent (or to be sent) to the watch, kept as JSON in the service's shared
 * preferences, per serial where they belong to one watch. A setting flag marks a setting that
 * still has to reach the watch; the settings transfer of the next connection or sync sends it.
 */
public final class DevicePreferenceUtils {
    private static final String TAG = "DevicePreferenceUtils";
    private static final String PREFERENCES = "com.evlaria.frameworks.buttonservice.device_preferences";
    /**
     * A flag key is this prefix plus the DeviceSettings constant name, so for a constant named N
     * the key is setting_flag_N. Renaming a constant leaves its stored flag under the old key.
     */
    private static final String FLAG_PREFIX = "setting_flag_";

    private DevicePreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static void put(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A read right after sees the new value, but a crash just after may lose it.
        prefs(context).edit().putString(key, value).apply();
    }

    private static <T> T read(Context context, String key, Type type) {
        String json = prefs(context).getString(key, null);
        // Missing and empty values both read as null before Gson is asked.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // A stored JSON null also gives null.
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            // Unparsable JSON is logged and read as null, so callers cannot tell it from a missing
            // value.
            FLogger.INSTANCE.getLocal().e(TAG, "cannot read " + key + ", e=" + e);
            return null;
        }
    }

    public static void setSettingFlag(Context context, DeviceSettings setting) {
        prefs(context).edit().putBoolean(FLAG_PREFIX + setting.name(), true).apply();
    }

    public static void removeSettingFlag(Context context, DeviceSettings setting) {
        prefs(context).edit().remove(FLAG_PREFIX + setting.name()).apply();
    }

    public static boolean isNeedToSetSetting(Context context, DeviceSettings setting) {
        // Defaults to false, so a setting that was never flagged needs no sending.
        return prefs(context).getBoolean(FLAG_PREFIX + setting.name(), false);
    }

    public static void setAutoSetMapping(Context context, String serial, String json) {
        // The JSON is stored unchecked. A null serial is joined as the text null, which gives the
        // key mappings_null.
        put(context, "mappings_" + serial, json);
    }

    public static void clearAutoSetMapping(Context context, String serial) {
        // After this, getAutoMapping returns an empty list for the serial.
        prefs(context).edit().remove("mappings_" + serial).apply();
    }

    /**
     * The mappings were stored as MicroAppMapping JSON; their customizations are read back by
     * their "type" field.
     */
    public static List<BLEMapping> getAutoMapping(Context context, String serial) {
        // Never returns null: a missing, empty or unreadable value each give this empty list.
        List<BLEMapping> mappings = new ArrayList<>();
        String json = prefs(context).getString("mappings_" + serial, null);
        if (json == null || json.isEmpty()) {
            return mappings;
        }
        try {
            // BLECustomization is abstract, so plain Gson could not build it; the registered
            // deserializer picks the subclass instead.
            Gson gson = new GsonBuilder().registerTypeAdapter(BLECustomization.class, new BLECustomizationDeserializer()).create();
            List<MicroAppMapping> stored = gson.fromJson(json, new TypeToken<ArrayList<MicroAppMapping>>() {
            }.getType());
            if (stored != null) {
                // The elements are MicroAppMapping objects handed back under their BLEMapping
                // type.
                mappings.addAll(stored);
            }
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e(TAG, "cannot read mappings_" + serial + ", e=" + e);
        }
        return mappings;
    }

    public static void setAutoListAlarm(Context context, List<AlarmSetting> alarms) {
        // Serialized here, unlike the JSON setters, so the stored form matches what
        // getAutoListAlarm parses.
        put(context, "multi_alarms", new Gson().toJson(alarms));
    }

    public static List<AlarmSetting> getAutoListAlarm(Context context) {
        List<AlarmSetting> alarms = read(context, "multi_alarms", new TypeToken<ArrayList<AlarmSetting>>() {
        }.getType());
        // Never null, unlike the single-object getters.
        return alarms == null ? new ArrayList<AlarmSetting>() : alarms;
    }

    public static void setAutoSecondTimezone(Context context, String timezoneId) {
        put(context, "second_timezone_id", timezoneId);
    }

    public static String getAutoSecondTimezoneId(Context context) {
        // An unset timezone reads as the empty string, not null.
        return prefs(context).getString("second_timezone_id", "");
    }

    /**
     * The raw offset in minutes of the stored second timezone.
     */
    public static int getAutoSecondTimezone(Context context) {
        return ConversionUtils.INSTANCE.getTimezoneRawOffsetById(getAutoSecondTimezoneId(context));
    }

    public static void setAutoBiometricSettings(Context context, String json) {
        put(context, "biometric", json);
    }

    public static UserBiometricData getAutoBiometricSettings(Context context) {
        return read(context, "biometric", UserBiometricData.class);
    }

    public static void setAutoComplicationAppSettings(Context context, String serial, String json) {
        put(context, "complication_apps_" + serial, json);
    }

    public static ComplicationAppMappingSettings getAutoComplicationAppSettings(Context context, String serial) {
        // Like the other per-serial getters, this returns null when nothing readable is stored for
        // this watch.
        return read(context, "complication_apps_" + serial, ComplicationAppMappingSettings.class);
    }

    public static void setAutoWatchAppSettings(Context context, String serial, String json) {
        put(context, "watch_apps_" + serial, json);
    }

    public static WatchAppMappingSettings getAutoWatchAppSettings(Context context, String serial) {
        return read(context, "watch_apps_" + serial, WatchAppMappingSettings.class);
    }

    public static void setAutoBackgroundImageConfig(Context context, String serial, String json) {
        put(context, "background_image_" + serial, json);
    }

    public static BackgroundConfig getAutoBackgroundImageConfig(Context context, String serial) {
        return read(context, "background_image_" + serial, BackgroundConfig.class);
    }

    public static void setAutoLocalizationData(Context context, String serial, String json) {
        put(context, "localization_" + serial, json);
    }

    public static LocalizationData getAutoLocalizationDataSettings(Context context, String serial) {
        return read(context, "localization_" + serial, LocalizationData.class);
    }

    public static void setAutoNotificationFiltersConfig(Context context, String serial, AppNotificationFilterSettings settings) {
        put(context, "notification_filters_" + serial, new Gson().toJson(settings));
    }

    public static AppNotificationFilterSettings getAutoNotificationFiltersConfig(Context context, String serial) {
        // Read with plain Gson, the same way the setter wrote it.
        return read(context, "notification_filters_" + serial, AppNotificationFilterSettings.class);
    }
}
