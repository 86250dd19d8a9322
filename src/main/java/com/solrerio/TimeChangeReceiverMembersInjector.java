/*
 * Assigns a time-change receiver's shared preferences manager and alarm helper straight to its
 * fields, with one static method per field, so injection can supply each one after the receiver is
 * created. Each method only assigns its field; neither checks for null or depends on the other.
 */
package com.solrerio;

import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.workers.TimeChangeReceiver;

import dagger.MembersInjector;

public final class TimeChangeReceiverMembersInjector {
    public static void injectSharedPreferencesManager(TimeChangeReceiver timeChangeReceiver, SharedPreferencesManager sharedPreferencesManager) {
        timeChangeReceiver.mSharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectAlarmHelper(TimeChangeReceiver timeChangeReceiver, AlarmHelper alarmHelper) {
        timeChangeReceiver.mAlarmHelper = alarmHelper;
    }
}
