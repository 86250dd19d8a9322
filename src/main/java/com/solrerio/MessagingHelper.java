package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.InAppNotification;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationRepository;

import java.util.Collections;
import java.util.UUID;

/**
 * Turns the notification block of a push message into an in-app notification and hands it to
 * the in-app notification repository, which keeps it (pending, and stored for the home screen,
 * which shows it) until it has been shown.
 */
public final class MessagingHelper {
    public static final String TAG = "MessagingHelper";
    public final InAppNotificationRepository mRepository;

    public MessagingHelper(InAppNotificationRepository repository) {
        this.mRepository = repository;
    }

    public final void showNotification(String title, String body) {
        InAppNotification notification = new InAppNotification(UUID.randomUUID().toString(), title, body);
        FLogger.INSTANCE.getLocal().d(TAG, "showNotification " + notification);
        this.mRepository.handleReceivingNotification(notification);
        this.mRepository.mInAppNotificationDao.insertListInAppNotification(Collections.singletonList(notification));
    }
}
