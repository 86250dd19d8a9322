/*
 * Supplies device identifiers as strings keyed by IdManager.DeviceIdentifierType.
 */
package com.solrerio;

import io.fabric.sdk.android.services.common.IdManager;

import java.util.Map;

public interface DeviceIdentifierSource {
    Map<IdManager.DeviceIdentifierType, String> getDeviceIdentifiers();
}
