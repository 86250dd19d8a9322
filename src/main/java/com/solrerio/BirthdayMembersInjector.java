/*
 * Static setters that put a TimeTickReceiver's dependencies into its public fields: the shared
 * preferences manager, a SyncDataReminderUseCase held in dstChangeUseCase, and an AlarmHelper, one
 * field per method.
 */
package com.solrerio;

import com.portfolio.platform.helper.AlarmHelper;

import dagger.MembersInjector;

public final class BirthdayMembersInjector {
    public static void injectRepository(TimeTickReceiver timeTickReceiver, SharedPreferencesManager sharedPreferencesManager) {
        timeTickReceiver.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectPreferences(TimeTickReceiver timeTickReceiver, SyncDataReminderUseCase syncDataReminderUseCase) {
        timeTickReceiver.dstChangeUseCase = syncDataReminderUseCase;
    }

    public static void injectAlarmHelper(TimeTickReceiver timeTickReceiver, AlarmHelper alarmHelper) {
        timeTickReceiver.alarmHelper = alarmHelper;
    }
}
