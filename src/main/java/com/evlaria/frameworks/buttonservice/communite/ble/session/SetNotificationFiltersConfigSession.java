/*
 * Sends the notification filter list from one settings object to the device through the BLE
 * adapter, as a session with a single state. initStateMap registers that state's class under its
 * key, and getFirstState creates it from the same key. The state starts an adapter task with
 * itself as the callback and arms a timeout. Success saves the settings as the device's auto
 * notification filter config and stops with 0; failure retries until retry returns false, then
 * stops with 1924.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import kotlin.Unit;
import com.solrerio.LoggableCode;
import com.solrerio.ProgressTask;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;
import com.evlaria.frameworks.buttonservice.model.notification.AppNotificationFilterSettings;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

public final class SetNotificationFiltersConfigSession extends QuickResponseSession {
    /**
     * Read by the state when sending (only its notification filter list) and when saving (the
     * whole object), and handed unchanged to the copy made by copyObject.
     */
    public final AppNotificationFilterSettings mNotificationFilterSettings;

    public SetNotificationFiltersConfigSession(AppNotificationFilterSettings notificationFilterSettings,
                                               BleAdapterImpl bleAdapter, BleSession.BleSessionCallback bleSessionCallback) {
        super(SessionType.UI, CommunicateMode.SET_NOTIFICATION_FILTERS, bleAdapter, bleSessionCallback);
        this.mNotificationFilterSettings = notificationFilterSettings;
    }

    @Override
    public boolean accept(BleSession bleSession) {
        // True only when the other session's mode is neither SET_NOTIFICATION_FILTERS nor
        // SET_AUTO_NOTIFICATION_FILTERS, so another session of either mode gives false.
        return getCommunicateMode() != bleSession.getCommunicateMode()
                && bleSession.getCommunicateMode() != CommunicateMode.SET_AUTO_NOTIFICATION_FILTERS;
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        getSessionStateMap().put(SessionState.SET_NOTIFICATION_FILTERS_STATE, SetNotificationFilters.class.getName());
    }

    public final class SetNotificationFilters extends BleStateAbs {

        /**
         * Kept so onTimeout can cancel the adapter's running task; it stays null when the adapter
         * returned none.
         */
        public ProgressTask<Unit> task;

        public SetNotificationFilters() {
            super(SetNotificationFiltersConfigSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            task = getBleAdapter().setNotificationFilters(getLogSession(), mNotificationFilterSettings.getNotificationFilters(), this);
            // A null task means nothing was started, so the session stops at once with 10000 and
            // no timeout is armed.
            if (task == null) {
                stop(10000);
            } else {
                startTimeout();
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
        public void onSetNotificationFilterFailed(LoggableCode error) {
            stopTimeout();
            // The timeout is cleared before retrying; once retry returns false, the session ends
            // with 1924.
            if (!retry(getContext(), getSerial())) {
                log("Reach the limit retry. Stop.");
                stop(1924);
            }
        }

        @Override
        public void onSetNotificationFilterSuccess() {
            stopTimeout();
            // Saved under the adapter's context and serial only after the device confirms, and
            // then the session ends with 0.
            DevicePreferenceUtils.setAutoNotificationFiltersConfig(getBleAdapter().getContext(), getBleAdapter().getSerial(), mNotificationFilterSettings);
            stop(0);
        }

        @Override
        public void onSetNotificationFilterProgressChanged(float progress) {
        }
    }

    @Override
    public BleSession copyObject() {
        BleSession bleSession = new SetNotificationFiltersConfigSession(mNotificationFilterSettings, getBleAdapter(), getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }

    @Override
    public BleState getFirstState() {
        return createConcreteState(SessionState.SET_NOTIFICATION_FILTERS_STATE);
    }
}
