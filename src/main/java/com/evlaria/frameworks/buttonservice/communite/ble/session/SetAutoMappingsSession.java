/*
 * Runs the same mapping transfer as SetLinkMappingsSession, but under the DEVICE_SETTING type and
 * SET_AUTO_MAPPING mode. Its only added step flags MAPPINGS during initSettings when the old and
 * new lists differ.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings;
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.BLEMapping;
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.MicroAppMapping;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

import java.util.List;

/**
 * The background form of SetLinkMappingsSession: changed mappings are flagged first, so the next
 * connection or sync sets them when this run cannot. A success clears the flag.
 */
public final class SetAutoMappingsSession extends SetLinkMappingsSession {
    public SetAutoMappingsSession(List<? extends BLEMapping> mappings, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.DEVICE_SETTING, CommunicateMode.SET_AUTO_MAPPING, mappings, bleAdapterImpl, bleSessionCallback);
    }

    @Override
    public void initSettings() {
        super.initSettings();
        // Runs after the parent's initSettings. When isMappingTheSame finds the lists equal, the
        // flag is left as it was, so resending unchanged mappings schedules no extra transfer.
        if (!BLEMapping.isMappingTheSame(oldMappings, mappings)) {
            DevicePreferenceUtils.setSettingFlag(getContext(), DeviceSettings.MAPPINGS);
        }
    }

    @Override
    public BleSession copyObject() {
        // Rebuilds the list by treating the current mappings as MicroAppMapping entries and
        // converting them back to BLEMapping, then carries over the device.
        BleSession bleSession = new SetAutoMappingsSession(MicroAppMapping.convertToBLEMapping((List<MicroAppMapping>) mappings), getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }
}
