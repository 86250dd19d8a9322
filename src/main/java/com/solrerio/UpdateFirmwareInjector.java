/*
 * Injection contract that supplies dependencies into an UpdateFirmwareActivity instance.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.ota.UpdateFirmwareActivity;

public interface UpdateFirmwareInjector {
    void inject(UpdateFirmwareActivity updateFirmwareActivity);
}
