/*
 * Supplies cached settings records, either in the default way or following a given cache
 * behaviour.
 */
package com.solrerio;

import io.fabric.sdk.android.services.settings.SettingsCacheBehavior;

public interface SettingsProvider {
    ExpiringRecord getCachedSettings();

    ExpiringRecord getCachedSettings(SettingsCacheBehavior settingsCacheBehavior);
}
