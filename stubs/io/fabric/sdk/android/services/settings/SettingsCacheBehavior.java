// Stands in for Fabric's io.fabric.sdk.android.services.settings.SettingsCacheBehavior (Fabric is not served).
package io.fabric.sdk.android.services.settings;

public enum SettingsCacheBehavior {
}
