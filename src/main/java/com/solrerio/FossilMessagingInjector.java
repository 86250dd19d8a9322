/*
 * Puts a MessagingHelper into the in-app notification manager field of a
 * FossilFirebaseMessagingService by direct field assignment.
 */
package com.solrerio;

import com.portfolio.platform.service.fcm.FossilFirebaseMessagingService;

import dagger.MembersInjector;

public final class FossilMessagingInjector {
    public static void injectInAppNotificationManager(FossilFirebaseMessagingService fossilFirebaseMessagingService, MessagingHelper messagingHelper) {
        fossilFirebaseMessagingService.mInAppNotificationManager = messagingHelper;
    }
}
