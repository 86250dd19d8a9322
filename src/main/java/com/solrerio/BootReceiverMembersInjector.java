/*
 * Assigns the given AlarmHelper straight onto a BootReceiver's alarmHelper field, with no checks
 * on either argument.
 */
package com.solrerio;

import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.receiver.BootReceiver;

import dagger.MembersInjector;

public final class BootReceiverMembersInjector {
    public static void injectAlarmHelper(BootReceiver bootReceiver, AlarmHelper alarmHelper) {
        bootReceiver.alarmHelper = alarmHelper;
    }
}
