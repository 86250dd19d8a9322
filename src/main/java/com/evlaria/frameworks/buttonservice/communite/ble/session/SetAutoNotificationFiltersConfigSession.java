/*
 * Pushes a new set of app notification filters to a connected device as a BLE session and records
 * them in device preferences. initSettings compares the new settings with the stored ones and
 * checks the adapter's feature support to pick a start state: SetNotificationFilters, which sends
 * the filters and waits for adapter callbacks, or DoneState, which ends the session with code 0.
 * Both states are created through createConcreteState from the session states registered in
 * initStateMap. storeMappings writes the stored settings and raises a pending-setting flag when
 * the device has not yet confirmed them.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.solrerio.LoggableCode;
import com.solrerio.NotificationFilterFeature;
import com.solrerio.ProgressTask;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.SetAutoSettingsSession;
import com.evlaria.frameworks.buttonservice.enums.DeviceSettings;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

import java.util.Map;

public final class SetAutoNotificationFiltersConfigSession extends SetAutoSettingsSession {
    /**
     * Settings to send; fixed at construction and the only settings passed on by copyObject.
     */
    public final AppNotificationFilterSettings mNewNotificationFilterSettings;
    /**
     * Settings read from preferences by initSettings; null until that method runs.
     */
    public AppNotificationFilterSettings mOldNotificationFilterSettings;
    /**
     * Holds the done state from the constructor until initSettings replaces it with the state it
     * chooses.
     */
    public BleState startState;

    public final class DoneState extends BleStateAbs {
        public DoneState() {
            super(SetAutoNotificationFiltersConfigSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = getTAG();
            local.d(tag, "All done of " + getTAG());
            // Both the success path and the skip paths of initSettings end here with code 0,
            // unlike the non-zero stop codes used in SetNotificationFilters.
            SetAutoNotificationFiltersConfigSession.this.stop(0);
            return true;
        }
    }

    public final class SetNotificationFilters extends BleStateAbs {
        /**
         * Handle for the running transfer, kept so onTimeout can cancel it; null when the adapter
         * did not start one.
         */
        public ProgressTask<Unit> task;

        public SetNotificationFilters() {
            super(SetAutoNotificationFiltersConfigSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // Passes this state as the callback, so the adapter's result arrives in the
            // onSetNotificationFilter methods below.
            ProgressTask<Unit> notificationFilters = SetAutoNotificationFiltersConfigSession.this.getBleAdapter().setNotificationFilters(SetAutoNotificationFiltersConfigSession.this.getLogSession(), SetAutoNotificationFiltersConfigSession.this.mNewNotificationFilterSettings.getNotificationFilters(), this);
            this.task = notificationFilters;
            // A null task means the transfer never started, so the session stops at once with code
            // 10000 instead of waiting for a timeout.
            if (notificationFilters == null) {
                SetAutoNotificationFiltersConfigSession.this.stop(10000);
            } else {
                startTimeout();
            }
            return true;
        }

        @Override
        public void onSetNotificationFilterFailed(LoggableCode loggableCode) {
            Intrinsics.checkParameterIsNotNull(loggableCode, "error");
            stopTimeout();
            // The session is given up only when retry returns false.
            if (!retry(SetAutoNotificationFiltersConfigSession.this.getContext(), SetAutoNotificationFiltersConfigSession.this.getSerial())) {
                SetAutoNotificationFiltersConfigSession.this.log("Reach the limit retry. Stop.");
                SetAutoNotificationFiltersConfigSession setAutoNotificationFiltersConfigSession = SetAutoNotificationFiltersConfigSession.this;
                // Saves the new settings with the pending flag, so after this failure they are
                // still marked as not yet set on the device.
                setAutoNotificationFiltersConfigSession.storeMappings(setAutoNotificationFiltersConfigSession.mNewNotificationFilterSettings, true);
                SetAutoNotificationFiltersConfigSession.this.stop(1924);
            }
        }

        @Override
        public void onSetNotificationFilterProgressChanged(float f) {
        }

        @Override
        public void onSetNotificationFilterSuccess() {
            stopTimeout();
            // Stopping the timeout first keeps it from firing after success; false means the
            // settings are stored without raising the pending flag.
            SetAutoNotificationFiltersConfigSession.this.storeMappings(SetAutoNotificationFiltersConfigSession.this.mNewNotificationFilterSettings, false);
            SetAutoNotificationFiltersConfigSession setAutoNotificationFiltersConfigSession = SetAutoNotificationFiltersConfigSession.this;
            setAutoNotificationFiltersConfigSession.enterState(setAutoNotificationFiltersConfigSession.createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE));
        }

        @Override
        public void onTimeout() {
            // After the base timeout handling, cancels the outstanding transfer if one was
            // started.
            super.onTimeout();
            ProgressTask<Unit> progressTask = this.task;
            if (progressTask != null) {
                progressTask.cancel();
            }
        }
    }

    public SetAutoNotificationFiltersConfigSession(AppNotificationFilterSettings appNotificationFilterSettings, BleAdapterImpl bleAdapterImpl, BleSession.BleSessionCallback bleSessionCallback) {
        super(CommunicateMode.SET_AUTO_NOTIFICATION_FILTERS, bleAdapterImpl, bleSessionCallback);
        Intrinsics.checkParameterIsNotNull(appNotificationFilterSettings, "mNewNotificationFilterSettings");
        Intrinsics.checkParameterIsNotNull(bleAdapterImpl, "bleAdapter");
        this.mNewNotificationFilterSettings = appNotificationFilterSettings;
        // Default start state until initSettings chooses one.
        this.startState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        AppNotificationFilterSettings appNotificationFilterSettings = this.mNewNotificationFilterSettings;
        BleAdapterImpl bleAdapter = getBleAdapter();
        BleSession.BleSessionCallback bleSessionCallback = getBleSessionCallback();
        // Old settings and the chosen start state are not carried over; the copy starts with the
        // done state until its own initSettings runs.
        BleSession setAutoNotificationFiltersConfigSession = new SetAutoNotificationFiltersConfigSession(appNotificationFilterSettings, bleAdapter, bleSessionCallback);
        setAutoNotificationFiltersConfigSession.setDevice(getDevice());
        return setAutoNotificationFiltersConfigSession;
    }

    @Override
    public BleState getStartState() {
        return this.startState;
    }

    @Override
    public void initSettings() {
        BleState bleState;
        super.initSettings();
        this.mOldNotificationFilterSettings = DevicePreferenceUtils.getAutoNotificationFiltersConfig(getContext(), getSerial());
        // A non-null result means the device supports notification filters; otherwise the session
        // goes straight to the done state.
        if (getBleAdapter().isSupportedFeature(NotificationFilterFeature.class) != null) {
            // Equal settings are still sent to the device but are not written to preferences
            // again.
            if (AppNotificationFilterSettings.CREATOR.isSettingsSame(this.mOldNotificationFilterSettings, this.mNewNotificationFilterSettings)) {
                log("New notification settings and the old one are the same, no need to store again.");
                bleState = createConcreteState(BleSessionAbs.SessionState.SET_NOTIFICATION_FILTERS_STATE);
            } else if (AppNotificationFilterSettings.CREATOR.compareTimeStamp(this.mNewNotificationFilterSettings, this.mOldNotificationFilterSettings) > 0) {
                storeMappings(this.mNewNotificationFilterSettings, true);
                bleState = createConcreteState(BleSessionAbs.SessionState.SET_NOTIFICATION_FILTERS_STATE);
            } else {
                // Reached when the new timestamp is equal to or older than the stored one; for
                // example, a result of 0 lands here and nothing is sent.
                log("Old notification settings timestamp is greater than the new one, no need to store again.");
                bleState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
            }
        } else {
            log("This device does not support set complication apps.");
            bleState = createConcreteState(BleSessionAbs.SessionState.SET_SETTING_DONE_STATE);
        }
        setStartState(bleState);
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        Map sessionStateMap = getSessionStateMap();
        BleSessionAbs.SessionState sessionState = BleSessionAbs.SessionState.SET_NOTIFICATION_FILTERS_STATE;
        // Registers the class name of each inner state under the session state that initSettings
        // and the callbacks pass to createConcreteState.
        String name = SetNotificationFilters.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name, "SetNotificationFilters::class.java.name");
        sessionStateMap.put(sessionState, name);
        Map sessionStateMap2 = getSessionStateMap();
        BleSessionAbs.SessionState sessionState2 = BleSessionAbs.SessionState.SET_SETTING_DONE_STATE;
        String name2 = DoneState.class.getName();
        Intrinsics.checkExpressionValueIsNotNull((Object) name2, "DoneState::class.java.name");
        sessionStateMap2.put(sessionState2, name2);
    }

    public void setStartState(BleState bleState) {
        Intrinsics.checkParameterIsNotNull(bleState, "<set-?>");
        this.startState = bleState;
    }

    // Persists the filter settings for this device and optionally marks them as pending to be set.
    private final void storeMappings(AppNotificationFilterSettings appNotificationFilterSettings, boolean z) {
        // The flag is only ever raised here, never cleared, so a call with false leaves any
        // earlier flag in place.
        DevicePreferenceUtils.setAutoNotificationFiltersConfig(getBleAdapter().getContext(), getBleAdapter().getSerial(), appNotificationFilterSettings);
        if (z) {
            DevicePreferenceUtils.setSettingFlag(getBleAdapter().getContext(), DeviceSettings.NOTIFICATION_FILTERS);
        }
    }
}
