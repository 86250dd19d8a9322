/*
 * Writes a NotificationsRepository straight into an existing AppPackageRemoveReceiver's field,
 * with no null check, so it runs only on an already constructed receiver.
 */
package com.solrerio;

import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.receiver.AppPackageRemoveReceiver;

import dagger.MembersInjector;

public final class AppPackageRemoveReceiverMembersInjector {
    public static void injectNotificationsRepository(AppPackageRemoveReceiver appPackageRemoveReceiver, NotificationsRepository notificationsRepository) {
        appPackageRemoveReceiver.notificationsRepository = notificationsRepository;
    }
}
