/*
 * Writes a list of alarms to the device in one state and saves the list to preferences only after
 * the device reports success. The constructor fixes the log session to SET_ALARM, and initSettings
 * loads the previously saved list. getFirstState asks for SET_LIST_ALARMS_STATE, which
 * initStateMap maps to the inner state class. That state's callbacks stop the session with 0, or
 * with an error code once retries are exhausted.
 */
package com.evlaria.frameworks.buttonservice.communite.ble.session;

import kotlin.Unit;
import com.solrerio.Observable;
import com.solrerio.LoggableCode;
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode;
import com.evlaria.frameworks.buttonservice.communite.SessionType;
import com.evlaria.frameworks.buttonservice.communite.ble.BleSession;
import com.evlaria.frameworks.buttonservice.communite.ble.BleState;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleAdapterImpl;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleSessionAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.BleStateAbs;
import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.QuickResponseSession;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.model.alarm.AlarmSetting;
import com.evlaria.frameworks.buttonservice.utils.DevicePreferenceUtils;

import java.util.List;

public class SetMultiAlarmsSession extends QuickResponseSession {
    public final List<AlarmSetting> mAlarmSettingList;
    /**
     * Filled by initSettings with the list saved in preferences; null before that.
     */
    public List<AlarmSetting> mOldMultiAlarmSettings;

    public final class SetListAlarmsState extends BleStateAbs {
        /**
         * Handle to the pending setAlarms request, cancelled on timeout.
         */
        public Observable<Unit> task;

        public SetListAlarmsState() {
            super(SetMultiAlarmsSession.this.getTAG());
        }

        @Override
        public boolean onEnter() {
            super.onEnter();
            // The whole list is sent in one call, with this state as the listener for the success
            // and failure callbacks.
            task = SetMultiAlarmsSession.this.getBleAdapter().setAlarms(SetMultiAlarmsSession.this.getLogSession(), mAlarmSettingList, this);
            // A null task stops the session with 10000 and starts no timer.
            if (task == null) {
                SetMultiAlarmsSession.this.stop(10000);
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
        public void onSetAlarmFailed(LoggableCode error) {
            stopTimeout();
            // Only a false result from retry stops the session, with 1311.
            if (!retry(SetMultiAlarmsSession.this.getContext(), SetMultiAlarmsSession.this.getSerial())) {
                SetMultiAlarmsSession.this.log("Reach the limit retry. Stop.");
                SetMultiAlarmsSession.this.stop(1311);
            }
        }

        @Override
        public void onSetAlarmSuccess() {
            stopTimeout();
            // The list is saved under the context alone, with no serial, and only after success,
            // so a failed send leaves the earlier saved list unchanged.
            DevicePreferenceUtils.setAutoListAlarm(SetMultiAlarmsSession.this.getBleAdapter().getContext(), mAlarmSettingList);
            SetMultiAlarmsSession.this.stop(0);
        }
    }

    public SetMultiAlarmsSession(BleAdapterImpl bleAdapterV2, List<AlarmSetting> mAlarmList, BleSession.BleSessionCallback bleSessionCallback) {
        this(SessionType.UI, CommunicateMode.SET_LIST_ALARM, bleAdapterV2, mAlarmList, bleSessionCallback);
    }

    public SetMultiAlarmsSession(SessionType sessionType, CommunicateMode communicateMode, BleAdapterImpl bleAdapterV2, List<AlarmSetting> mAlarmList, BleSession.BleSessionCallback bleSessionCallback) {
        super(sessionType, communicateMode, bleAdapterV2, bleSessionCallback);
        this.mAlarmSettingList = mAlarmList;
        // Later adapter calls receive this log session through getLogSession.
        setLogSession(FLogger.Session.SET_ALARM);
    }

    @Override
    public boolean accept(BleSession bleSession) {
        // Refuses another session of the same mode, and also any SET_AUTO_MULTI_ALARM session.
        return (this.getCommunicateMode() != bleSession.getCommunicateMode()
                && bleSession.getCommunicateMode() != CommunicateMode.SET_AUTO_MULTI_ALARM);
    }

    @Override
    public void buildExtraInfoReturned() {
    }

    @Override
    public BleSession copyObject() {
        // The copy shares the same alarm list reference and carries over the device.
        BleSession bleSession = new SetMultiAlarmsSession(getBleAdapter(), mAlarmSettingList, getBleSessionCallback());
        bleSession.setDevice(getDevice());
        return bleSession;
    }

    @Override
    public BleState getFirstState() {
        return createConcreteState(BleSessionAbs.SessionState.SET_LIST_ALARMS_STATE);
    }

    @Override
    public void initSettings() {
        // The base settings are initialized before the saved alarm list is loaded.
        super.initSettings();
        mOldMultiAlarmSettings = DevicePreferenceUtils.getAutoListAlarm(getBleAdapter().getContext());
    }

    @Override
    public void initStateMap() {
        super.initStateMap();
        getSessionStateMap().put(BleSessionAbs.SessionState.SET_LIST_ALARMS_STATE, SetListAlarmsState.class.getName());
    }
}
