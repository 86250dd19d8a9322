/*
 * Kit task whose background step only logs a message and reports success; it supplies fixed
 * identifier and version strings and no device identifiers.
 */
package com.solrerio;

import io.fabric.sdk.android.services.common.IdManager;

import java.util.Collections;
import java.util.Map;

public class BetaKit extends AsyncKitTask<Boolean> implements DeviceIdentifierSource {
    @Override
    public Map<IdManager.DeviceIdentifierType, String> getDeviceIdentifiers() {
        // An immutable empty map, so this source adds no identifiers.
        return Collections.emptyMap();
    }

    @Override
    public Boolean doInBackground() {
        KitRegistry.getLogger().d("Beta", "Beta kit initializing...");
        return true;
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:beta";
    }

    @Override
    public String getVersion() {
        return "1.2.10.27";
    }
}
