/*
 * Pushes a list of micro-app link mappings to the device, unless the stored mappings already match
 * or are newer. The constructor converts the incoming BLE mappings. onStart calls initSettings,
 * which loads the mappings stored for this serial into oldMappings. If the two lists match it goes
 * straight to the done state; otherwise it hands over to the base onStart. getFirstState picks
 * between the sending state and the done state. The sending state stores the mappings on success
 * or after the final failure, and the done state stops the session with 0.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import kotlin.Unit;
import com.solrerio.LoggableCode;
import com.solrerio.ProgressTask;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.BLEMapping;
import com.evlaria.frameworks.buttonservice.model.microapp.mapping.MicroAppMapping;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

import java.util.List;

public class SetLinkMappingsSession extends QuickResponseSession {
    /**
     * Mappings previously stored for this serial, loaded by initSettings; null until that runs.
     */
    public List<? extends MicroAppMapping> oldMappings;
    /**
     * The new mappings, converted once in the constructor and read by getFirstState, the sending
     * state and copyObject.
     */
    public List<? extends MicroAppMapping> mappings;

    public final class DoneSetLinkMappingState extends BleStateAbs {

        public DoneSetLinkMappingState() {
            super(SetLinkMappingsSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = getTAG();
            local.d(tag, "All done of " + getTAG());
            // Every route into this state ends with 0: equal mappings, an older timestamp, a
            // device that is not ready, an empty list, or a successful send.
            SetLinkMappingsSession.this.stop(0);
            return true;
        }
    }

    public final class WatchSetMicroAppMappingState extends BleStateAbs {
        public ProgressTask<Unit> task;

        public WatchSetMicroAppMappingState() {
            super(SetLinkMappingsSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // An empty list skips the device call and goes straight to the done state, so the
            // session still stops with 0.
            if (!mappings.isEmpty()) {
                // The mappings are converted to the SDK form just before sending, and this state
                // is the listener for the result callbacks.
                task = SetLinkMappingsSession.this.getBleAdapter().configureMicroApp(SetLinkMappingsSession.this.getLogSession(), MicroAppMapping.convertToSDKMapping(mappings), this);
                // A null task stops the session with 10000 without starting a timer.
                if (task == null) {
                    SetLinkMappingsSession.this.stop(10000);
                } else {
                    startTimeout();
                }
            } else {
                SetLinkMappingsSession.this.enterStateAsync(SetLinkMappingsSession.this.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
            }
            return true;
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            if (task != null) {
                task.cancel();
            }
        }

        @Override
        public void onConfigureMicroAppSuccess() {
            stopTimeout();
            // The mappings are stored before the done state is entered, so the saved list and the
            // cleared flag are in place when the session stops.
            storeSettings(mappings);
            SetLinkMappingsSession.this.enterState(SetLinkMappingsSession.this.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
        }

        @Override
        public void onConfigureMicroAppFail(LoggableCode error) {
            stopTimeout();
            if (!retry(SetLinkMappingsSession.this.getContext(), SetLinkMappingsSession.this.getSerial())) {
                SetLinkMappingsSession.this.log("Reach the limit retry. Stop.");
                // When retries run out the mappings are still stored and the MAPPINGS flag is
                // still cleared before the session stops with 1338.
                storeSettings(mappings);
                SetLinkMappingsSession.this.stop(1338);
            }
        }

        private void storeSettings(List<? extends MicroAppMapping> microAppMappings) {
            // Serializes the list to JSON with Gson, saves it under the adapter's context and
            // serial, and then clears the MAPPINGS setting flag.
            DevicePreferenceUtils.setAutoSetMapping(SetLinkMappingsSession.this.getBleAdapter().getContext(), SetLinkMappingsSession.this.getBleAdapter().getSerial(), new Gson().toJson(microAppMappings));
            DevicePreferenceUtils.removeSettingFlag(SetLinkMappingsSession.this.getBleAdapter().getContext(), DeviceSettings.MAPPINGS);
        }
    }

    public SetLinkMappingsSession(List<? extends BLEMapping> mappings, BleAdapterImpl bleAdapterV2, BleSession.BleSessionCallback bleSessionCallback) {
        // Shortcut constructor that uses the UI session type and SET_LINK_MAPPING mode.
        this(SessionType.UI, CommunicateMode.SET_LINK_MAPPING, mappings, bleAdapterV2, bleSessionCallback);
    }

    public SetLinkMappingsSession(SessionType sessionType, CommunicateMode communicateMode, List<? extends BLEMapping> mappings, BleAdapterImpl bleAdapterV2, BleSession.BleSessionCallback bleSessionCallback) {
        super(sessionType, communicateMode, bleAdapterV2, bleSessionCallback);
        // The wildcard list is cast unchecked to List<BLEMapping>; only the converted list is
        // kept.
        this.mappings = MicroAppMapping.convertToMicroAppMapping((List<BLEMapping>) mappings);
    }

    @Override
    public boolean accept(BleSession bleSession) {
        // Returns true only if the other session has a different mode and that mode is not
        // SET_AUTO_MAPPING; for example, a second SET_LINK_MAPPING session gets false.
        return (this.getCommunicateMode() != bleSession.getCommunicateMode() && bleSession.getCommunicateMode() != CommunicateMode.SET_AUTO_MAPPING);
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    public BleSession copyObject() {
        // Converts back to BLE mappings because the constructor takes that type and converts it
        // again.
        List<? extends BLEMapping> mappings1 = MicroAppMapping.convertToBLEMapping((List<MicroAppMapping>) mappings);
        BleSession bleSession = new SetLinkMappingsSession(mappings1, this.getBleAdapter(), this.getBleSessionCallback());
        bleSession.setDevice(this.getDevice());
        return bleSession;
    }

    public BleState getFirstState() {
        // Only a ready device with different mappings and compareTimeStamp greater than 0 reaches
        // the sending state; a result of 0, for example, goes to the done state.
        if (getBleAdapter().isDeviceReady()) {
            if (BLEMapping.isMappingTheSame(oldMappings, mappings)) {
                log("New mappings and old mappings are the same. No need to set again.");
                return this.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            }
            if (BLEMapping.compareTimeStamp(mappings, oldMappings) > 0) {
                return this.createConcreteState(BleSessionAbs.SessionState.SET_MICRO_APP_MAPPING_STATE);
            } else {
                log("Old mappings timestamp is greater then the new one. No need to set again.");
                return this.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            }
        } else {
            log("Device is not ready. Cannot set mapping.");
            return this.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
        }
    }

    @Override
    public void initSettings() {
        // Refreshes oldMappings from preferences for this adapter's serial; onStart relies on it
        // being called first.
        oldMappings = MicroAppMapping.convertToMicroAppMapping(DevicePreferenceUtils.getAutoMapping(getBleAdapter().getContext(), getBleAdapter().getSerial()));
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        // Both states have to be registered, because getFirstState and the sending state can each
        // ask for either key.
        this.getSessionStateMap().put(BleSessionAbs.SessionState.SET_MICRO_APP_MAPPING_STATE, WatchSetMicroAppMappingState.class.getName());
        this.getSessionStateMap().put(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE, DoneSetLinkMappingState.class.getName());
    }

    @Override
    public boolean onStart(Object... objects) {
        // initSettings must run before the comparison, otherwise oldMappings would still be null
        // or stale.
        initSettings();
        // The equality check made again in getFirstState covers starts that do not come through
        // this method.
        if (BLEMapping.isMappingTheSame(oldMappings, mappings)) {
            log("New mappings and old mappings are the same. No need to set again.");
            enterStateAsync(createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
            return true;
        }
        return super.onStart(objects);
    }
}
