/*
 * Gets its dependencies from the app component when the system builds it. On each broadcast it
 * logs the action and then refreshes the alarms through AlarmHelper, but only for AlarmHelper's
 * alarm action.
 */
package com.portfolio.platform.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.helper.AlarmHelper;
import com.solrerio.SharedPreferencesManager;

/**
 * Receives the phone alarms that AlarmHelper sets: when the scheduled alarm has fired, the next
 * active alarm is scheduled.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public static final String TAG = AlarmReceiver.class.getSimpleName();

    public SharedPreferencesManager sharedPreferencesManager;
    public AlarmsRepository alarmsRepository;
    public DeviceRepository deviceRepository;
    public UserRepository userRepository;
    public AlarmHelper alarmHelper;

    public AlarmReceiver() {
        // The system builds receivers through this no-argument constructor, so the fields are
        // filled here by the app component.
        PortfolioApp.instance.getAppComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FLogger.INSTANCE.getLocal().d(TAG, "onReceive - action=" + intent.getAction());
        // Any other action is only logged, and nothing is done when injection left alarmHelper
        // null.
        if (AlarmHelper.ACTION_ALARM.equals(intent.getAction()) && alarmHelper != null) {
            alarmHelper.refreshAlarms(context);
        }
    }
}
