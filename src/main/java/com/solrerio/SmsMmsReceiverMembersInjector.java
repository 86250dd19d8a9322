/*
 * Static setters that assign an SmsMmsReceiver's shared preferences manager and notification
 * component to its public fields, one field per method, without checking the values passed.
 */
package com.solrerio;

import com.portfolio.platform.receiver.SmsMmsReceiver;
import com.portfolio.platform.service.notification.DianaNotificationComponent;

import dagger.MembersInjector;

public final class SmsMmsReceiverMembersInjector {
    public static void injectPreferences(SmsMmsReceiver smsMmsReceiver, SharedPreferencesManager sharedPreferencesManager) {
        smsMmsReceiver.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectNotificationComponent(SmsMmsReceiver smsMmsReceiver, DianaNotificationComponent dianaNotificationComponent) {
        smsMmsReceiver.dianaNotificationComponent = dianaNotificationComponent;
    }
}
