/*
 * Declares reading, writing, checking and deleting the stored account settings.
 */
package com.zendesk.sdk.storage;

import com.zendesk.sdk.model.settings.SafeMobileSettings;

import java.util.concurrent.TimeUnit;

/** Keeps the help desk account's settings between starts. */
public interface SdkSettingsStorage {
    void deleteStoredSettings();

    void setStoredSettings(SafeMobileSettings safeMobileSettings);

    SafeMobileSettings getStoredSettings();

    boolean hasStoredSdkSettings();

    /**
     * The duration is counted in cacheDurationUnit, for example 5 with TimeUnit.MINUTES for five
     * minutes; the stand-by store always answers false.
     */
    boolean areSettingsUpToDate(long cacheDuration, TimeUnit cacheDurationUnit);
}
