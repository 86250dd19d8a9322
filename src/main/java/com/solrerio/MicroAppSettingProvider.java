/*
 * Storage contract for micro-app settings, read by id or as lists, with a separate set of pending
 * settings, a save that reports success as a boolean and a position update keyed by device id.
 */
package com.solrerio;

import com.solrerio.wearables.fsl.BaseProvider;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSetting;

import java.util.List;

public interface MicroAppSettingProvider extends BaseProvider {
    MicroAppSetting getMicroAppSetting(String id);

    List<MicroAppSetting> getMicroAppSettings();

    List<MicroAppSetting> getPendingMicroAppSettings();

    boolean hasPendingChanges();

    boolean saveMicroAppSetting(MicroAppSetting setting);

    void setSettingPosition(String deviceId, int newPosition);
}
