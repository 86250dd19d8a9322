/*
 * Static setters that each store one dependency in a matching field of an AlarmReceiver,
 * overwriting whatever that field held before. No setter reads or depends on another, so they can
 * run in any order. A field keeps its earlier value if its setter is never called.
 */
package com.solrerio;

import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.receiver.AlarmReceiver;

import dagger.MembersInjector;

/**
 * Holds no state of its own; every method writes straight into the receiver it is given, so the
 * receiver must be non-null.
 */
public final class AlarmReceiverInjector {
    public static void injectSharedPreferences(AlarmReceiver alarmReceiver, SharedPreferencesManager sharedPreferencesManager) {
        alarmReceiver.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectAlarmsRepository(AlarmReceiver alarmReceiver, AlarmsRepository alarmsRepository) {
        alarmReceiver.alarmsRepository = alarmsRepository;
    }

    public static void injectDeviceRepository(AlarmReceiver alarmReceiver, DeviceRepository deviceRepository) {
        alarmReceiver.deviceRepository = deviceRepository;
    }

    public static void injectUserRepository(AlarmReceiver alarmReceiver, UserRepository userRepository) {
        alarmReceiver.userRepository = userRepository;
    }

    public static void injectAlarmHelper(AlarmReceiver alarmReceiver, AlarmHelper alarmHelper) {
        alarmReceiver.alarmHelper = alarmHelper;
    }
}
