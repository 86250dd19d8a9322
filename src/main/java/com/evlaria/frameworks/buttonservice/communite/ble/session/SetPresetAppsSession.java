/*
 * Pushes up to three pieces of preset configuration to the device over BLE in a fixed order:
 * complication mapping, then watch app mapping, then background image config. Each step is a state
 * that reads its settings from the session's fields, starts an adapter task with itself as the
 * callback and arms a timeout. On success the state stores its settings as JSON in the device's
 * auto preferences and enters the next state, and the last state stops with 0. A null field skips
 * its step, and a failure retries until retry returns false, then stops with a code specific to
 * that step.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import kotlin.Unit;
import com.solrerio.LoggableCode;
import com.solrerio.Observable;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.model.background.BackgroundConfig;
import com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMappingSettings;
import com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMappingSettings;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

public final class SetPresetAppsSession extends QuickResponseSession {

    /**
     * The three settings fields are shared by all states and by copyObject; any of them may be
     * null, which makes its state skip both sending and saving.
     */
    public final ComplicationAppMappingSettings mComplicationAppMappingSettings;
    public final WatchAppMappingSettings mWatchAppMappingSettings;
    public final BackgroundConfig mBackgroundImageConfig;

    public SetPresetAppsSession(ComplicationAppMappingSettings mapping, WatchAppMappingSettings watchApps, BackgroundConfig backgroundImageConfig,
                                BleAdapterImpl bleAdapter, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.SET_PRESET_APPS_DATA, bleAdapter, bleSessionCallback);
        this.mComplicationAppMappingSettings = mapping;
        mWatchAppMappingSettings = watchApps;
        mBackgroundImageConfig = backgroundImageConfig;
        setLogSession(FLogger.Session.SET_PRESET_APPS);
    }

    @Override
    public boolean accept(BleSession bleSession) {
        // True only when the other session's mode is none of SET_PRESET_APPS_DATA and the three
        // auto modes for complications, watch apps and background image config.
        return getCommunicateMode() != bleSession.getCommunicateMode()
                && bleSession.getCommunicateMode() != CommunicateMode.SET_AUTO_COMPLICATION_APPS
                && bleSession.getCommunicateMode() != CommunicateMode.SET_AUTO_WATCH_APPS
                && bleSession.getCommunicateMode() != CommunicateMode.SET_AUTO_BACKGROUND_IMAGE_CONFIG;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        // All three state classes are registered here, and the states reach each other only
        // through createConcreteState with these keys.
        getSessionStateMap().put(SessionState.SET_COMPLICATIONS_STATE, SetComplicationsState.class.getName());
        getSessionStateMap().put(SessionState.SET_WATCH_APPS_STATE, SetWatchAppsState.class.getName());
        getSessionStateMap().put(SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE, SetBackgroundImageConfigState.class.getName());
    }

    public final class SetComplicationsState extends BleStateAbs {

        /**
         * Held so onTimeout can cancel the adapter's running transfer.
         */
        public Observable<Unit> task;

        public SetComplicationsState() {
            super(SetPresetAppsSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // Example: with only the background config set, this state skips after a 500 ms delay,
            // the watch apps state skips at once, and the background state sends; with all three
            // null the session reaches stop(0) without sending anything.
            if (mComplicationAppMappingSettings != null) {
                task = getBleAdapter().setComplications(getLogSession(), mComplicationAppMappingSettings, this);
                if (task == null) {
                    // No task means nothing started, so the session ends with 10000 and no timeout
                    // is armed.
                    stop(10000);
                } else {
                    startTimeout();
                }
            } else {
                log("SetComplicationsState mComplicationAppMappingSettings is null, skip state");
                enterStateWithDelayTime(createConcreteState(SessionState.SET_WATCH_APPS_STATE), 500);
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
        public void onSetComplicationFailed(LoggableCode error) {
            stopTimeout();
            // After the timeout is cleared, retry gets another attempt; when it returns false the
            // session ends with 1920 and the later states never run.
            if (!retry(getContext(), getSerial())) {
                log("Reach the limit retry. Stop.");
                stop(1920);
            }
        }

        @Override
        public void onSetComplicationSuccess() {
            stopTimeout();
            // The mapping is serialized with Gson and stored under the adapter's context and
            // serial only after the device confirms, before moving on to the watch apps state.
            DevicePreferenceUtils.setAutoComplicationAppSettings(getBleAdapter().getContext(), getBleAdapter().getSerial(), new Gson().toJson(mComplicationAppMappingSettings));
            enterStateAsync(createConcreteState((SessionState.SET_WATCH_APPS_STATE)));
        }


    }

    public final class SetWatchAppsState extends BleStateAbs {
        public Observable<Unit> task;

        public SetWatchAppsState() {
            super(SetPresetAppsSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            if (mWatchAppMappingSettings != null) {
                task = getBleAdapter().setWatchApps(getLogSession(), mWatchAppMappingSettings, this);
                if (task == null) {
                    stop(10000);
                } else {
                    startTimeout();
                }
            } else {
                log("mWatchAppMappingSettings mComplicationAppMappingSettings is null, skip state");
                // Unlike the complications skip, this moves on without a delay.
                enterStateAsync(createConcreteState(SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE));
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
        public void onSetWatchAppFailed(LoggableCode error) {
            stopTimeout();
            // Giving up ends the session with 1921, so the background image config is not sent.
            if (!retry(getContext(), getSerial())) {
                log("Reach the limit retry. Stop.");
                stop(1921);
            }
        }

        @Override
        public void onSetWatchAppSuccess() {
            stopTimeout();
            DevicePreferenceUtils.setAutoWatchAppSettings(getBleAdapter().getContext(), getBleAdapter().getSerial(), new Gson().toJson(mWatchAppMappingSettings));
            enterStateAsync(createConcreteState(SessionState.SET_BACKGROUND_IMAGE_CONFIG_STATE));
        }


    }

    public final class SetBackgroundImageConfigState extends BleStateAbs {
        public Observable<Unit> task;

        public SetBackgroundImageConfigState() {
            super(SetPresetAppsSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            if (mBackgroundImageConfig != null) {
                task = getBleAdapter().setBackgroundImage(getLogSession(), mBackgroundImageConfig, this);
                if (task == null) {
                    stop(10000);
                } else {
                    startTimeout();
                }
            } else {
                log("mWatchAppMappingSettings mComplicationAppMappingSettings is null, skip state");
                // A missing background config still ends the session with 0, even when earlier
                // steps were skipped too.
                stop(0);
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
        public void onSetBackgroundImageFailed(LoggableCode error) {
            stopTimeout();
            // Gives up with 1923 once retry returns false.
            if (!retry(getContext(), getSerial())) {
                log("Reach the limit retry. Stop.");
                stop(1923);
            }
        }

        @Override
        public void onSetBackgroundImageSuccess() {
            stopTimeout();
            // This is the last step: after the config is stored as JSON, the session ends with 0.
            DevicePreferenceUtils.setAutoBackgroundImageConfig(getBleAdapter().getContext(), getBleAdapter().getSerial(), new Gson().toJson(mBackgroundImageConfig));
            stop(0);
        }


    }

    @Override
    public BleSession copyObject() {
        // Builds a fresh session with the same three settings, adapter, callback and device, whose
        // first state is again the complications state.
        BleSession bleSession = new SetPresetAppsSession(mComplicationAppMappingSettings, mWatchAppMappingSettings, mBackgroundImageConfig, getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }

    @Override
    public BleState getFirstState() {
        return createConcreteState(SessionState.SET_COMPLICATIONS_STATE);
    }
}
