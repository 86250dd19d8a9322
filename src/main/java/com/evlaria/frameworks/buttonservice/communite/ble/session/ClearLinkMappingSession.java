/*
 * Clears the auto-set mapping preference for one device through a BLE session of UI type. The
 * session inherits its connection steps from EnableMaintainingSession. When the base asks
 * getStateAfterEnableMaintainingConnection for the next state, it gets the key
 * SET_SETTING_DONE_STATE, which initStateMap binds to DoneCleanLinkMappingState. Entering that
 * state logs, clears the stored preference for the adapter's context and serial, and ends the
 * session with code 0, so this session has no failure path of its own.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.EnableMaintainingSession;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.BLEMapping;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class ClearLinkMappingSession extends EnableMaintainingSession {
    /**
     * Holds the caller's list itself. Within this class it is read only by copyObject, which hands
     * the same reference to the copy.
     */
    public final List<BLEMapping> mMappings;

    @SuppressWarnings("unchecked")
    public ClearLinkMappingSession(@NotNull List<? extends BLEMapping> list, @NotNull BleAdapterImpl bleAdapterImpl, @NotNull BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.CLEAN_LINK_MAPPINGS, bleAdapterImpl, bleSessionCallback);
        // The cast only relabels the element type; no new list is made.
        this.mMappings = (List<BLEMapping>) list;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    @NotNull
    public BleSession copyObject() {
        // The copy shares the mapping list, adapter and callback with this session and takes over
        // its device.
        BleSession clearLinkMappingSession = new ClearLinkMappingSession(this.mMappings, getBleAdapter(), getBleSessionCallback());
        clearLinkMappingSession.setDevice(getDevice());
        return clearLinkMappingSession;
    }

    @Override
    @NotNull
    public BleState getStateAfterEnableMaintainingConnection() {
        return createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        // The base entries are registered first, and this entry is added to them under the key
        // that getStateAfterEnableMaintainingConnection asks for.
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE, DoneCleanLinkMappingState.class.getName());
    }

    public final class DoneCleanLinkMappingState extends BleStateAbs {
        public DoneCleanLinkMappingState() {
            super(ClearLinkMappingSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = getTAG();
            StringBuilder sb = new StringBuilder();
            sb.append("All done of ");
            sb.append(getTAG());
            local.d(tag, sb.toString());
            // The stored auto-set mapping is looked up by the adapter's context and serial, so
            // only this device's entry is cleared.
            DevicePreferenceUtils.clearAutoSetMapping(ClearLinkMappingSession.this.getBleAdapter().getContext(), ClearLinkMappingSession.this.getBleAdapter().getSerial());
            // Code 0 ends the session; onEnter returns true whatever the preference call did.
            ClearLinkMappingSession.this.stop(0);
            return true;
        }
    }
}
