/*
 * Wraps ten Android SharedPreferences files, opened once in the constructor, behind typed getters
 * and setters for device, account, reminder, search history, firmware, sync and locale state.
 * Every accessor goes through a small set of generic get/put helpers that take the target file and
 * the key, and every write uses apply(), which updates the in-memory values at once and saves to
 * disk in the background. Many keys are built by appending a serial, address, alias, sku, language
 * code or social id to a fixed prefix, so each such value gets its own entry. List and object
 * values are stored as Gson JSON strings and parsed back on read, with parse failures logged and
 * turned into empty lists or null.
 */
package com.solrerio;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.evlaria.frameworks.buttonservice.enums.HeartRateMode;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.Firmware;
import com.portfolio.platform.data.model.microapp.weather.WeatherSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SharedPreferencesManager {


    /**
     * Each field is one named preferences file opened with MODE_PRIVATE; the fields are final, so
     * the same handles serve the whole lifetime of the object.
     */
    public final SharedPreferences devicePrefs;
    public final SharedPreferences authPrefs;
    public final SharedPreferences onboardingPrefs;
    public final SharedPreferences migratePrefs;
    public final SharedPreferences buddyChallengePrefs;
    public final SharedPreferences connectedAppsPrefs;
    public final SharedPreferences appsPrefs;
    public final SharedPreferences userPrefs;
    public final SharedPreferences firebasePrefs;
    public final SharedPreferences wearablesPrefs;


    /**
     * Opens all ten files from the given Context; Android hands back the same SharedPreferences
     * instance for the same name within a process, so separate managers built from the same app
     * see each other's writes.
     */
    public SharedPreferencesManager(Context context) {

        devicePrefs = context.getSharedPreferences("PREFERENCE_DEVICE", Context.MODE_PRIVATE);
        authPrefs = context.getSharedPreferences("PREFERENCE_AUTH", Context.MODE_PRIVATE);
        onboardingPrefs = context.getSharedPreferences("PREFERENCE_ONBOARDING", Context.MODE_PRIVATE);
        migratePrefs = context.getSharedPreferences("PREFERENCE_MIGRATE", Context.MODE_PRIVATE);
        buddyChallengePrefs = context.getSharedPreferences("PREFERENCE_BUDDY_CHALLENGE", Context.MODE_PRIVATE);
        connectedAppsPrefs = context.getSharedPreferences("PREFERENCE_CONNECTED_APPS", Context.MODE_PRIVATE);
        // This file is only read in this class, by getWearablesActiveDeviceAddress and
        // isFindMyDeviceEnabled; its active_device_address entry is separate from the key of the
        // same name in the device file.
        wearablesPrefs = context.getSharedPreferences("project_fossil_wearables_fossil", Context.MODE_PRIVATE);
        appsPrefs = context.getSharedPreferences("PREFERENCE_APPS", Context.MODE_PRIVATE);
        userPrefs = context.getSharedPreferences("PREFERENCE_USER", Context.MODE_PRIVATE);
        firebasePrefs = context.getSharedPreferences("PREFERENCE_FIREBASE", Context.MODE_PRIVATE);
    }


    /**
     * Clears the device, auth, onboarding, buddy challenge and user files; the migrate, connected
     * apps, apps, firebase and wearables files keep their entries, so migration flags, locale
     * data, Google Fit state and the Firebase token survive this call.
     */
    public void clearAllPreferences() {
        devicePrefs.edit().clear().apply();
        authPrefs.edit().clear().apply();
        onboardingPrefs.edit().clear().apply();
        buddyChallengePrefs.edit().clear().apply();
        userPrefs.edit().clear().apply();
        resetUserPreferences();
    }

    // Clears the user preferences but keeps the rating prompt flag.
    public final void resetUserPreferences() {
        // Read before the clear, because clear() also drops this key and a read afterwards would
        // return the default true.
        boolean saveRatingPrompt = isShowingRatingPromptCurrentVersion();
        userPrefs.edit().clear().apply();
        // Written back as a separate edit after the clear; apply() keeps the edits on this file in
        // call order, so the saved flag is not wiped by the clear above.
        setRatingPromptCurrentVersion(saveRatingPrompt);
    }

    /**
     * The generic readers return defaultValue when the key is absent; a key stored with a
     * different type makes SharedPreferences throw ClassCastException instead of falling back.
     */
    public final int getIntPref(SharedPreferences preferences, String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public final boolean getBooleanPref(SharedPreferences preferences, String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public final String getStringPref(SharedPreferences preferences, String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public final long getLongPref(SharedPreferences preferences, String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * Each writer opens a new editor and calls apply(), which returns without waiting for the disk
     * write, while a later read on the same file already sees the new value.
     */
    public final void putIntPref(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public final void putBooleanPref(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Passing a null value to putString removes the key, so the next read returns the caller's
     * default.
     */
    public final void putStringPref(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public final void putLongPref(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * After removal, the next read of this key returns whatever default the caller passes.
     */
    public final void removePref(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }


    public String getActiveDeviceAddress() {
        // Empty string when no active device has been stored.
        return getStringPref(devicePrefs, "active_device_address", "");
    }

    public void setActiveDeviceAddress(String value) {
        putStringPref(devicePrefs, "active_device_address", value);
    }

    public boolean isAutoSyncEnable() {
        // Defaults to true, so auto sync counts as enabled until it is explicitly turned off.
        return getBooleanPref(devicePrefs, "AutoSyncEnable", true);
    }

    public void setAutoSyncEnable(boolean isEnable) {
        putBooleanPref(devicePrefs, "AutoSyncEnable", isEnable);
    }

    public String getWearingPosition() {
        // Returns unspecified when no position is stored; no method in this class writes this key.
        return getStringPref(devicePrefs, "KEY_WEARING_POSITION", "unspecified");
    }

    public boolean isDeviceLocateEnable() {
        return devicePrefs.getBoolean("KEY_IS_DEVICE_LOCATE_ENABLE", false);
    }

    public void setDeviceLocateEnable(boolean isEnable) {
        putBooleanPref(devicePrefs, "KEY_IS_DEVICE_LOCATE_ENABLE", isEnable);
    }

    public boolean needsDeviceLocateWarning() {
        // Read from the onboarding file with a default of true; no method in this class writes
        // this key, so the warning stays needed until the key is written elsewhere or
        // clearAllPreferences empties the file.
        return onboardingPrefs.getBoolean("KEY_DEVICE_LOCATE_NEED_WARNING", true);
    }

    public String getFirebaseToken() {
        // Kept in the firebase file, which clearAllPreferences does not clear, so the token
        // outlives a full reset.
        return getStringPref(firebasePrefs, "KEY_FIREBASE_TOKEN", "");
    }

    public void setFirebaseToken(String token) {
        putStringPref(firebasePrefs, "KEY_FIREBASE_TOKEN", token);
    }

    public HeartRateMode getHeartRateMode(String address) {
        // The mode is stored as its integer value and mapped back through
        // HeartRateMode.Companion.fromValue, with the value of NONE as the fallback when nothing
        // is stored.
        return HeartRateMode.Companion.fromValue(getIntPref(devicePrefs, "HeartRateMode", HeartRateMode.NONE.getValue()));
    }

    public void setHeartRateMode(HeartRateMode heartRateMode) {
        putIntPref(devicePrefs, "HeartRateMode", heartRateMode.getValue());
    }

    public int getVibrationStrength(String address) {
        // The key is the prefix with the address appended directly, e.g. address AB gives
        // PREFS_VIBRATION_STRENGTH followed by AB, and a null address appends the text null; 25 is
        // returned when that key is unset.
        String KEY = "PREFS_VIBRATION_STRENGTH" + address;
        return getIntPref(devicePrefs, KEY, 25);
    }

    public boolean isFrontLightEnable(String address) {
        return getBooleanPref(devicePrefs, "FrontLightEnable", false);
    }

    public void setFrontLightEnable(boolean isEnable) {
        putBooleanPref(devicePrefs, "FrontLightEnable", isEnable);
    }

    public boolean isShowingRatingPromptCurrentVersion() {
        // Defaults to true, so the prompt counts as showing until it is set false;
        // resetUserPreferences carries this value across its clear.
        return getBooleanPref(userPrefs, "KEY_SHOWING_RATING_PROMPT_CURRENT_VERSION", true);
    }

    public void setRatingPromptCurrentVersion(boolean isRatingPromptCurrentVersion) {
        putBooleanPref(userPrefs, "KEY_SHOWING_RATING_PROMPT_CURRENT_VERSION", isRatingPromptCurrentVersion);
    }

    public boolean isShowAllDevices() {
        return getBooleanPref(devicePrefs, "showAllDevices", false);
    }

    public void setShowAllDevices(boolean isShowAll) {
        putBooleanPref(devicePrefs, "showAllDevices", isShowAll);
    }

    public boolean isHWLogSyncEnable() {
        // Defaults to true, like auto sync, so hardware log sync is on until turned off.
        return getBooleanPref(devicePrefs, "HWLogSyncEnable", true);
    }

    public void setHWLogSyncEnable(boolean enable) {
        putBooleanPref(devicePrefs, "HWLogSyncEnable", enable);
    }

    public boolean isGoogleFitUserEnable() {
        // Stored in the connected apps file, which survives clearAllPreferences.
        return getBooleanPref(connectedAppsPrefs, "KEY_GOOGLE_FIT_USER_ENABLE", false);
    }

    public void setGoogleFitUserEnable(boolean enable) {
        putBooleanPref(connectedAppsPrefs, "KEY_GOOGLE_FIT_USER_ENABLE", enable);
    }

    public boolean isCommuteTimeTutorialShown() {
        return getBooleanPref(userPrefs, "KEY_COMMUTE_TIME_TUTORIAL", false);
    }

    public void setCommuteTimeTutorial(boolean isShown) {
        putBooleanPref(userPrefs, "KEY_COMMUTE_TIME_TUTORIAL", isShown);
    }

    public boolean isRegisterContactObserver() {
        // Stored in the apps file, which clearAllPreferences leaves untouched.
        return getBooleanPref(appsPrefs, "KEY_IS_REGISTER_CONTACT_OBSERVER", false);
    }

    public void setRegisteredContactObserver(boolean isSet) {
        // Logs the new value at debug level before writing it.
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String message = "setIsRegisteredContactObserver - isSet=" + isSet;
        local.d("SharedPreferencesManager", message);
        putBooleanPref(appsPrefs, "KEY_IS_REGISTER_CONTACT_OBSERVER", isSet);
    }

    public String getUserAccessToken() {
        // Empty string when no token has been saved; clearAllPreferences empties the auth file, so
        // the token is gone after a full reset.
        return getStringPref(authPrefs, "USER_ACCESS_TOKEN", "");
    }

    public void setUserAccessToken(String token) {
        putStringPref(authPrefs, "USER_ACCESS_TOKEN", token);
    }

    public long getAccessTokenTime() {
        // Returns 0 when no token time has been stored.
        return getLongPref(authPrefs, "ACCESS_TOKEN_TIME", 0);
    }

    public void setAccessTokenTime(long time) {
        putLongPref(authPrefs, "ACCESS_TOKEN_TIME", time);
    }

    public boolean isRemindersBedtimeReminderEnable() {
        return getBooleanPref(userPrefs, "KEY_REMINDERS_BEDTIME_REMINDER_ENABLE", false);
    }

    public void setRemindersBedtimeEnable(boolean enable) {
        putBooleanPref(userPrefs, "KEY_REMINDERS_BEDTIME_REMINDER_ENABLE", enable);
    }

    public boolean isRemindersInactivityNudgeEnable() {
        return getBooleanPref(userPrefs, "KEY_REMINDERS_INACTIVITY_NUDGE_ENABLE", false);
    }

    public void setRemindersInactivityNudgeEnable(boolean enable) {
        putBooleanPref(userPrefs, "KEY_REMINDERS_INACTIVITY_NUDGE_ENABLE", enable);
    }

    public boolean isRemindersKeepGoingEnable() {
        return getBooleanPref(userPrefs, "KEY_REMINDERS_KEEP_GOING_ENABLE", false);
    }

    public void setRemindersKeepGoingEnable(boolean enable) {
        putBooleanPref(userPrefs, "KEY_REMINDERS_KEEP_GOING_ENABLE", enable);
    }

    public boolean isRemindersSleepSummaryEnable() {
        return getBooleanPref(userPrefs, "KEY_REMINDERS_SLEEP_SUMMARY_ENABLE", false);
    }

    public void setRemindersSleepSummaryEnable(boolean enable) {
        putBooleanPref(userPrefs, "KEY_REMINDERS_SLEEP_SUMMARY_ENABLE", enable);
    }

    /**
     * The list is stored as a JSON array of strings; a missing or empty stored value yields a new
     * empty list without calling Gson.
     */
    public List<String> getAddressSearchedRecent() {
        String json = getStringPref(userPrefs, "KEY_ADDRESS_SEARCHED_RECENT", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<String> generic type at runtime so
            // Gson builds a list of strings rather than raw objects.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String s = "getAddressSearchedRecent - parse json failed, json=" + json + ", ex=" + e;
            local.d("SharedPreferencesManager", s);
            return new ArrayList<>();
        }
    }

    public void setAddressSearchedRecent(List<String> addressSearchedRecent) {
        // An empty list is not written, so the list already stored stays in place; a null list
        // throws NullPointerException at isEmpty().
        if (!addressSearchedRecent.isEmpty()) {
            Gson gson = new Gson();
            String json = gson.toJson(addressSearchedRecent);
            putStringPref(userPrefs, "KEY_ADDRESS_SEARCHED_RECENT", json);
        }
    }

    /**
     * Same JSON list pattern as getAddressSearchedRecent, under its own key in the user file, with
     * the same empty-list fallback on missing or malformed data.
     */
    public List<String> getComplicationSearchedIdsRecent() {
        String json = getStringPref(userPrefs, "KEY_COMPLICATION_SEARCHED_RECENT", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String s = "getComplicationSearchedIdsRecent - parse json failed, json=" + json + ", ex=" + e;
            local.d("SharedPreferencesManager", s);
            return new ArrayList<>();
        }
    }

    public void setComplicationSearchedRecent(List<String> complicationSearchedRecent) {
        // As with the address list, an empty list leaves the stored value unchanged.
        if (!complicationSearchedRecent.isEmpty()) {
            Gson gson = new Gson();
            String json = gson.toJson(complicationSearchedRecent);
            putStringPref(userPrefs, "KEY_COMPLICATION_SEARCHED_RECENT", json);
        }
    }

    /**
     * Same JSON list pattern as getAddressSearchedRecent, under the watch app key in the user
     * file.
     */
    public List<String> getWatchAppSearchedIdsRecent() {
        String json = getStringPref(userPrefs, "KEY_WATCH_APP_SEARCHED_RECENT", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String s = "getWatchAppSearchedIdsRecent - parse json failed, json=" + json + ", ex=" + e;
            local.d("SharedPreferencesManager", s);
            return new ArrayList<>();
        }
    }

    public void setWatchAppSearchedRecent(List<String> watchAppSearchedRecent) {
        // An empty list leaves the stored value unchanged, as in the other search history setters.
        if (!watchAppSearchedRecent.isEmpty()) {
            Gson gson = new Gson();
            String json = gson.toJson(watchAppSearchedRecent);
            putStringPref(userPrefs, "KEY_WATCH_APP_SEARCHED_RECENT", json);
        }
    }

    /**
     * Same JSON list pattern as getAddressSearchedRecent, under the micro app key in the user
     * file.
     */
    public List<String> getMicroAppSearchedIdsRecent() {
        String json = getStringPref(userPrefs, "KEY_MICRO_APP_SEARCHED_RECENT", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            return gson.fromJson(json, type);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String s = "getMicroAppSearchedIdsRecent - parse json failed, json=" + json + ", ex=" + e;
            local.d("SharedPreferencesManager", s);
            return new ArrayList<>();
        }
    }

    public void setMicroAppSearchedRecent(List<String> microAppSearchedRecent) {
        // An empty list leaves the stored value unchanged, as in the other search history setters.
        if (!microAppSearchedRecent.isEmpty()) {
            Gson gson = new Gson();
            String json = gson.toJson(microAppSearchedRecent);
            putStringPref(userPrefs, "KEY_MICRO_APP_SEARCHED_RECENT", json);
        }
    }

    public String getRealTimeStepTimeStamp() {
        // The trailing underscore is part of a fixed key; nothing is appended to it here.
        return getStringPref(devicePrefs, "realTimeStepTimeStamp_", "");
    }

    public void setRealTimeStepTimeStamp(String stepTimeStamp) {
        putStringPref(devicePrefs, "realTimeStepTimeStamp_", stepTimeStamp);
    }

    public boolean isDisplayDeviceInfo() {
        return getBooleanPref(devicePrefs, "KEY_DISPLAY_DEVICE_INFO", false);
    }

    public void setDisplayDeviceInfo(boolean displayDeviceInfo) {
        putBooleanPref(devicePrefs, "KEY_DISPLAY_DEVICE_INFO", displayDeviceInfo);
    }

    /**
     * When nothing is stored, a freshly constructed default WeatherSettings is serialized and
     * returned but not saved, so each such call builds the JSON again and the file stays empty.
     */
    public String getWeatherSettings() {
        String weatherSettings = getStringPref(devicePrefs, "KEY_WEATHER_SETTINGS", "");
        if (TextUtils.isEmpty(weatherSettings)) {
            WeatherSettings result = new WeatherSettings();
            Gson gson = new Gson();
            weatherSettings = gson.toJson(result, WeatherSettings.class);
        }
        return weatherSettings;
    }

    /**
     * The JSON text is stored as given without validation, so getWeatherSettings later returns it
     * unchanged.
     */
    public void setWeatherSettings(String weatherSettings) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String message = "setKeyWeatherSettings - weatherSettings=" + weatherSettings;
        local.d("SharedPreferencesManager", message);
        putStringPref(devicePrefs, "KEY_WEATHER_SETTINGS", weatherSettings);
    }

    public boolean isSkipOta() {
        return getBooleanPref(devicePrefs, "skipOta", false);
    }

    public void setSkipOta(boolean skipOtaCheck) {
        putBooleanPref(devicePrefs, "skipOta", skipOtaCheck);
    }

    /**
     * One timestamp per serial, keyed as the prefix followed by the serial; no method in this
     * class reads it back.
     */
    public void setDelayOtaByUser(String serial, long time) {
        putLongPref(devicePrefs, "DELAY_OTA_BY_USER" + serial, time);
    }

    public void setConsiderBundleFirmwareAsLatest(boolean isSet) {
        putBooleanPref(devicePrefs, "consider_bundle_firmware_as_latest", isSet);
    }

    public boolean isConsiderBundleFirmwareAsLatest() {
        // Defaults to false when never set.
        return getBooleanPref(devicePrefs, "consider_bundle_firmware_as_latest", false);
    }

    /** Debug switch: whether the new notification filter is applied. */
    public void setApplyNewNotificationFilter(boolean isApply) {
        putBooleanPref(devicePrefs, "apply_new_notification_filter", isApply);
    }

    public boolean isApplyNewNotificationFilter() {
        return getBooleanPref(devicePrefs, "apply_new_notification_filter", false);
    }

    public void setLastReminderSyncTimeSuccess(long value, String serial) {
        // The sync timestamps are kept per serial, e.g. serial S1 uses the key
        // lastReminderSyncTimeSuccessS1, and every reader returns 0 for a serial that has never
        // been recorded.
        putLongPref(devicePrefs, "lastReminderSyncTimeSuccess" + serial, value);
    }

    public long getLastReminderSyncTimeSuccess(String serial) {
        return getLongPref(devicePrefs, "lastReminderSyncTimeSuccess" + serial, 0);
    }

    public void setLastSyncTime(long lastSyncTime, String serial) {
        putLongPref(devicePrefs, "lastSyncTime" + serial, lastSyncTime);
    }

    public long getLastSyncTime(String serial) {
        return getLongPref(devicePrefs, "lastSyncTime" + serial, 0);
    }

    public void setLastSyncTimeSuccess(long timeStamp, String serial) {
        putLongPref(devicePrefs, "lastSyncTimeSuccess" + serial, timeStamp);
    }

    public long getLastSyncTimeSuccess(String serial) {
        return getLongPref(devicePrefs, "lastSyncTimeSuccess" + serial, 0);
    }

    public void setLastHWSyncTime(long lastSyncTime) {
        // A single key shared by all devices, unlike the per-serial sync times around it.
        putLongPref(devicePrefs, "lastHWSyncTime", lastSyncTime);
    }

    public boolean isSyncSessionRunning() {
        return getBooleanPref(devicePrefs, "KEY_SYNC_SESSION_RUNNING", false);
    }

    /**
     * Takes a boxed Boolean; passing null fails with NullPointerException when it is unboxed for
     * putBooleanPref.
     */
    public void setSyncSessionRunning(Boolean value) {
        putBooleanPref(devicePrefs, "KEY_SYNC_SESSION_RUNNING", value);
    }

    public void setCurrentSyncSuccessfulSessions(int currentConfirmedSessions) {
        // Changing this key string would orphan the counts already stored under it.
        putIntPref(userPrefs, "KEY_CURRENT_SYNC_SUCCESSULLY_SESSIONS", currentConfirmedSessions);
    }

    public int getCurrentSyncSuccessfulSessions() {
        return getIntPref(userPrefs, "KEY_CURRENT_SYNC_SUCCESSULLY_SESSIONS", 0);
    }

    public int getLastNotificationId() {
        // Returns 0 before any notification ID has been stored.
        return getIntPref(devicePrefs, "lastNotificationID", 0);
    }

    public void setLastNotificationId(int lastNotificationId) {
        putIntPref(devicePrefs, "lastNotificationID", lastNotificationId);
    }


    public void setCalibrationState(String deviceSerial, boolean isInCalibration) {
        // The key joins calibrationState_, the serial and the suffix from getKeySuffix(), e.g.
        // serial S1 with suffix X gives calibrationState_S1X, so the state is kept per serial and
        // per suffix.
        String KEY = "calibrationState_" + deviceSerial + AppDatabaseManager.Companion.getInstance().getKeySuffix();
        putBooleanPref(devicePrefs, KEY, isInCalibration);
    }

    public void setPairCompleteDevice(String serial, boolean isComplete) {
        // Stored per serial; no method in this class reads it back.
        putBooleanPref(devicePrefs, "KEY_PAIR_COMPLETE_DEVICE" + serial, isComplete);
    }

    public void setLastNoCrashEventTimestamp(long timeStamp) {
        putLongPref(userPrefs, "KEY_LAST_NO_CRASH_EVENT_TIMESTAMP", timeStamp);
    }

    // Stores and returns the current time when no timestamp has been saved yet.
    public long getLastNoCrashEventTimestamp() {
        // A value of -1 marks absence; a stored -1 is therefore treated as missing and replaced by
        // the current time on the next read.
        long result = getLongPref(userPrefs, "KEY_LAST_NO_CRASH_EVENT_TIMESTAMP", -1);
        if (result == -1) {
            result = System.currentTimeMillis();
            setLastNoCrashEventTimestamp(result);
        }
        return result;
    }

    public boolean isGoalTrackingSettingCompleted() {
        return getBooleanPref(userPrefs, "KEY_IS_GOAL_TRACKING_SETTING_COMPLETED", false);
    }

    public void setGoalTrackingSettingCompleted(boolean isCompleted) {
        putBooleanPref(userPrefs, "KEY_IS_GOAL_TRACKING_SETTING_COMPLETED", isCompleted);
    }

    public boolean isDndModeHybridEnable() {
        return getBooleanPref(userPrefs, "KEY_DND_MODE_HYBRID_ENABLE", false);
    }

    public void setDndModeHybridEnable(boolean isEnable) {
        putBooleanPref(userPrefs, "KEY_DND_MODE_HYBRID_ENABLE", isEnable);
    }

    public String getEncryptedDataInKeyStore(String alias) {
        // Keyed per alias, with an empty string when nothing is stored; these values live in the
        // user file, so clearAllPreferences and resetUserPreferences delete them.
        return getStringPref(userPrefs, "encryptedDataInKeyStore" + alias, "");
    }

    public void setEncryptedDataInKeyStore(String alias, String encryptedData) {
        putStringPref(userPrefs, "encryptedDataInKeyStore" + alias, encryptedData);
    }

    public String getCipherIv(String alias) {
        // The IV is keyed by the same alias as the encrypted data, so both must be written and
        // read with the same alias to stay paired.
        return getStringPref(userPrefs, "cipherIv" + alias, "");
    }

    public void setCipherIv(String alias, String cipherIv) {
        putStringPref(userPrefs, "cipherIv" + alias, cipherIv);
    }

    public boolean isAllAppsToggleEnable() {
        return getBooleanPref(userPrefs, "KEY_ALL_APPS_TOGGLE_ENABLE", false);
    }

    public void setAllAppsToggleEnable(boolean isEnable) {
        putBooleanPref(userPrefs, "KEY_ALL_APPS_TOGGLE_ENABLE", isEnable);
    }

    public boolean isNewSolutionForSmsEnable() {
        // Defaults to true, so the new SMS handling is on until explicitly disabled.
        return getBooleanPref(userPrefs, "KEY_NEW_SOLUTION_FOR_SMS_ENABLE", true);
    }

    public void setNewSolutionForSmsEnable(boolean isEnable) {
        putBooleanPref(userPrefs, "KEY_NEW_SOLUTION_FOR_SMS_ENABLE", isEnable);
    }

    public boolean isDndScheduledEnable() {
        return getBooleanPref(userPrefs, "KEY_DND_SCHEDULED_ENABLE", false);
    }

    public void setDndScheduledEnable(boolean isEnable) {
        putBooleanPref(userPrefs, "KEY_DND_SCHEDULED_ENABLE", isEnable);
    }

    public boolean shouldInformNotificationAccess() {
        // Defaults to true, so the notification access notice is due until it is set false.
        return getBooleanPref(userPrefs, "KEY_NOTIFICATION_ACCESS_SHOULD_INFORM", true);
    }

    public void setNotificationAccessShouldInform(boolean isEnable) {
        putBooleanPref(userPrefs, "KEY_NOTIFICATION_ACCESS_SHOULD_INFORM", isEnable);
    }

    public void setWidgetsDateChanged(String data) {
        // The date is stored as opaque text in the apps file and returned as written.
        putStringPref(appsPrefs, "KEY_WIDGETS_DATE_CHANGED", data);
    }

    public String getWidgetsDateChanged() {
        return getStringPref(appsPrefs, "KEY_WIDGETS_DATE_CHANGED", "");
    }

    public void setDebugReplaceBatteryLevel(int level) {
        putIntPref(devicePrefs, "KEY_DEBUG_REPLACE_BATTERY_LEVEL", level);
    }

    /**
     * Reads the device file, where the setter above writes, as getDebugReplaceBatteryLevelDevice
     * does. Both readers fall back to 25.
     */
    public int getDebugReplaceBatteryLevel() {
        return getIntPref(devicePrefs, "KEY_DEBUG_REPLACE_BATTERY_LEVEL", 25);
    }

    public int getDebugReplaceBatteryLevelDevice() {
        return getIntPref(devicePrefs, "KEY_DEBUG_REPLACE_BATTERY_LEVEL", 25);
    }

    public boolean isNeedToUpdateBleWhenUpgradeLegacy() {
        return getBooleanPref(appsPrefs, "KEY_NEED_TO_UPDATE_BLE_WHEN_UPGRADE_LEGACY", false);
    }

    public void setNeedToUpdateBleWhenUpgradeLegacy(boolean isNeed) {
        // Logs the new value at debug level before writing it.
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String message = "setIsNeedToUpdateBLEWhenUpgradeLegacy - isNeedToUpdate=" + isNeed;
        local.d("SharedPreferencesManager", message);
        putBooleanPref(appsPrefs, "KEY_NEED_TO_UPDATE_BLE_WHEN_UPGRADE_LEGACY", isNeed);
    }

    public void setNeedToShowLegacyPopup(boolean isNeed) {
        // Stored in the device file; no method in this class reads this key.
        putBooleanPref(devicePrefs, "KEY_NEED_TO_SHOW_LEGACY_POPUP", isNeed);
    }

    public String getWearablesActiveDeviceAddress() {
        // Reads the wearables file directly rather than through getStringPref, with an empty
        // string when unset.
        return wearablesPrefs.getString("active_device_address", "");
    }

    public String getUserLastAppVersionName() {
        // Stored in the migrate file, which clearAllPreferences does not clear, so the last
        // version name survives a full reset.
        return migratePrefs.getString("KEY_USER_LAST_APP_VERSION_NAME_Q", "");
    }

    public void setUserLastAppVersionName(String userLastAppVersionName) {
        putStringPref(migratePrefs, "KEY_USER_LAST_APP_VERSION_NAME_Q", userLastAppVersionName);
    }

    public void setMigrationComplete(boolean isComplete, String socialId) {
        // One flag per social id in the apps file, e.g. id U7 uses KEY_MIGRATION_COMPLETE followed
        // by U7.
        putBooleanPref(appsPrefs, "KEY_MIGRATION_COMPLETE" + socialId, isComplete);
    }

    public boolean isMigrationComplete(String socialId) {
        return getBooleanPref(appsPrefs, "KEY_MIGRATION_COMPLETE" + socialId, false);
    }

    /**
     * This reads the device file, where setLowBatteryDevice writes.
     */
    public String getLowBatteryDevice() {
        return getStringPref(devicePrefs, "KEY_LOW_BATTERY_DEVICE", "");
    }

    public void setLowBatteryDevice(String serial) {
        putStringPref(devicePrefs, "KEY_LOW_BATTERY_DEVICE", serial);
    }

    public boolean isFullSyncDeviceStartingWith(String serialPrefix) {
        // setFullSyncDevice stores the serial followed by the timestamp, so a prefix test on the
        // serial finds it: serial ABC at time 1700 stores ABC1700 and the prefix ABC matches.
        // After a failed sync the stored value is empty, and an empty value matches only an empty
        // prefix.
        String currentSyncDevice = getStringPref(devicePrefs, "FULL_SYNC_DEVICE", "");
        return currentSyncDevice.startsWith(serialPrefix);
    }

    public int getUsingSwitchUrlSetting() {
        // Returns 0 when no setting has been stored.
        return getIntPref(appsPrefs, "KEY_USING_SWITCH_URL_SETTING", 0);
    }

    public boolean isFindMyDeviceEnabled() {
        // Read from the wearables file, which no method in this class writes.
        return wearablesPrefs.getBoolean("KEY_ENABLE_FIND_MY_DEVICE", false);
    }

    public void setAppDataVersion(int appDataVersion) {
        // Logs the new version at debug level before writing it to the apps file.
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String message = "setAppDataVersion - appDataVersion=" + appDataVersion;
        local.d("SharedPreferencesManager", message);
        putIntPref(appsPrefs, "KEY_USER_LAST_DATA_VERSION", appDataVersion);
    }

    public void setInstallationId(String s) {
        // Stored in the device file, so clearAllPreferences removes the installation id.
        putStringPref(devicePrefs, "installation_id_android", s);
    }

    public String getLocaleVersion() {
        return getStringPref(appsPrefs, "KEY_LOCALE_VERSION", "");
    }

    public String getLocalization(String languageCode) {
        // One entry per language code in the apps file, with an empty string when none is stored.
        return getStringPref(appsPrefs, "localization_" + languageCode, "");
    }

    public void setFullSyncDevice(String syncDevice, long timestamp, boolean isSyncDeviceSuccess) {
        String value = "";
        // A failed sync stores an empty string instead of removing the key, which erases any
        // earlier successful entry.
        if (isSyncDeviceSuccess) {
            value = syncDevice + timestamp;
        }
        putStringPref(devicePrefs, "FULL_SYNC_DEVICE", value);
    }

    public void setLocaleVersion(String s) {
        putStringPref(appsPrefs, "KEY_LOCALE_VERSION", s);
    }

    public String getTempDeviceFirmwareInfo(String serial) {
        // Keyed per serial; removeTempDeviceFirmwareInfo deletes the entry, so a later read gets
        // the empty default.
        return getStringPref(devicePrefs, "tempDeviceFirmwareInfo_" + serial, "");
    }

    public void setTempDeviceFirmwareInfo(String serial, String deviceFirmwareInfo) {
        putStringPref(devicePrefs, "tempDeviceFirmwareInfo_" + serial, deviceFirmwareInfo);
    }

    public void removeTempDeviceFirmwareInfo(String serial) {
        removePref(devicePrefs, "tempDeviceFirmwareInfo_" + serial);
    }

    public void setLocalization(String value, String languageCode) {
        putStringPref(appsPrefs, "localization_" + languageCode, value);
    }

    public Firmware getBundleLatestFirmware(String sku) {
        // When nothing is stored the string is empty, and Gson returns null for empty input, so
        // the result is null, the same as after a parse failure.
        String firmwareJsonString = getStringPref(devicePrefs, "bundle_latest_firmware_data" + sku, "");
        Gson gson = new Gson();
        try {
            Firmware firmware = gson.fromJson(firmwareJsonString, Firmware.class);
            return firmware;
        } catch (JsonSyntaxException ex) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String message = ".getBundleLatestFirmwareModel() failed, ex=" + ex;
            local.e("SharedPreferencesManager", message);
        } catch (Exception ex) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String message = ".getBundleLatestFirmwareModel() failed, ex=" + ex;
            local.e("SharedPreferencesManager", message);
        }
        return null;
    }

    public void setBundleLatestFirmware(Firmware bundleLatestFirmware, String serial) {
        // The reader looks up the same prefix followed by its sku argument, so a value is found
        // only when the same string is passed to both; a null firmware is stored as the JSON text
        // null and reads back as null.
        putStringPref(devicePrefs, "bundle_latest_firmware_data" + serial, new Gson().toJson(bundleLatestFirmware));
    }

    public void setNeedRemoveRedundantContact(boolean isNeed) {
        // Logs the new value at debug level before writing it to the apps file.
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String message = "setIsNeedRemoveRedundantContact - isNeed=" + isNeed;
        local.d("SharedPreferencesManager", message);
        putBooleanPref(appsPrefs, "KEY_NEED_REMOVE_REDUNDANT_CONTACT", isNeed);
    }
}
