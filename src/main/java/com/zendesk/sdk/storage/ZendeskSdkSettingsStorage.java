/*
 * Caches the SDK's mobile settings as Gson JSON in a private SharedPreferences file, together with
 * the time they were saved, so callers can decide whether to fetch them again. Stored data that
 * fails to parse is deleted on read, and reads hand back a SafeMobileSettings wrapper that may
 * hold null instead of returning null themselves. Unlike the other storages here, the constructor
 * uses the Context without a null check, so it needs a real Context.
 */
package com.zendesk.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.settings.MobileSettings;
import com.zendesk.sdk.model.settings.SafeMobileSettings;

import java.util.concurrent.TimeUnit;

/**
 * Zendesk based storage for mobile settings
 */
public class ZendeskSdkSettingsStorage implements SdkSettingsStorage {


    public static final String MOBILE_SETTINGS_TIMESTAMP_KEY = "mobileconfigurationtimestamp";
    public static final String MOBILE_SETTINGS_KEY = "mobileconfiguration";
    public static final String PREFERENCES_FILE = "ZendeskConfigStorage";
    public static final String LOG_TAG = SdkSettingsStorage.class.getSimpleName();
    public final SharedPreferences sharedPreferences;

    public final Gson gson;

    public ZendeskSdkSettingsStorage(Context context, Gson gson) {
        this.sharedPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @Override
    public void deleteStoredSettings() {
        Logger.a(LOG_TAG, "Deleting stored settings");
        sharedPreferences.edit().clear().apply();
    }

    @Override
    public void setStoredSettings(SafeMobileSettings safeMobileSettings) {
        if (safeMobileSettings == null) {
            Logger.b(LOG_TAG, "Not going to save null MobileSettings, use deleteStoredSettings()");
            return;
        }

        // Only the wrapped MobileSettings is serialised, and the JSON and the timestamp share one
        // apply, so the freshness check matches the stored settings.
        String serializedConfig = gson.toJson(safeMobileSettings.getMobileSettings());
        sharedPreferences.edit()
                .putString(MOBILE_SETTINGS_KEY, serializedConfig)
                .putLong(MOBILE_SETTINGS_TIMESTAMP_KEY, System.currentTimeMillis())
                .apply();

        Logger.a(LOG_TAG, "Successfully saved settings to storage");
    }

    @Override
    public SafeMobileSettings getStoredSettings() {
        MobileSettings config = null;
        String serializedSettings = sharedPreferences.getString(MOBILE_SETTINGS_KEY, null);

        if (serializedSettings != null) {
            Logger.a(LOG_TAG, "Found stored settings");
            try {
                config = gson.fromJson(serializedSettings, MobileSettings.class);
                Logger.a(LOG_TAG, "Successfully deserialised settings from storage");
            } catch (JsonSyntaxException | NumberFormatException ex) {
                Logger.b(LOG_TAG, "Error deserialising MobileSettings from storage, going to remove stored settings");
                // Clearing the file also removes the timestamp, so areSettingsUpToDate reports
                // false afterwards.
                deleteStoredSettings();
            }
        } else {
            Logger.d(LOG_TAG, "No stored configuration was found, returning null settings");
        }

        return new SafeMobileSettings(config);
    }

    @Override
    public boolean hasStoredSdkSettings() {
        // Parses the stored JSON rather than only checking the key, so a corrupted entry returns
        // false and is deleted as a side effect.
        return sharedPreferences.contains(MOBILE_SETTINGS_KEY) && getStoredSettings().getMobileSettings() != null;
    }

    @Override
    public boolean areSettingsUpToDate(long cacheDuration, TimeUnit cacheDurationUnit) {
        boolean upToDate = false;

        //Get the timestamp of the stored config
        long timestamp = sharedPreferences.getLong(MOBILE_SETTINGS_TIMESTAMP_KEY, -1L);
        // -1 marks that no settings were saved, which counts as out of date. Example: a 1 hour
        // cache is 3,600,000 ms, and settings saved 30 minutes (1,800,000 ms) ago are up to date.
        if (timestamp != -1L) {

            //Get the time now
            long now = System.currentTimeMillis();

            //Get duration between config timestamp and now
            long durationFromConfigurationStorage = now - timestamp;

            //Check if we have passed the maximum storage time
            upToDate = durationFromConfigurationStorage < TimeUnit.MILLISECONDS.convert(cacheDuration, cacheDurationUnit);
        }
        return upToDate;
    }

}
