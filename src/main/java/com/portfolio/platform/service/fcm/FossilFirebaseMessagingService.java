/*
 * Firebase messaging service that logs each incoming message's sender and any data payload. When
 * the message carries a notification with a body, it shows that notification in-app through the
 * injected MessagingHelper. Injection happens in onCreate and fills mInAppNotificationManager. A
 * missing or empty title falls back to an empty string, while a missing body ends handling
 * quietly. A null sender throws, and so does a null helper field once a notification with a body
 * is present.
 */
package com.portfolio.platform.service.fcm;

import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.solrerio.MessagingHelper;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.PortfolioApp;

import java.util.Map;

public final class FossilFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Must be set by the injection in onCreate before onMessageReceived shows a notification; if
     * it is null there, an uninitialized-property error is raised.
     */
    public MessagingHelper mInAppNotificationManager;

    static {
        new Companion(null);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkParameterIsNotNull(remoteMessage, "remoteMessage");
        String from = remoteMessage.getFrom();
        // A null sender throws a NullPointerException before anything is logged, so no later step
        // runs.
        if (from == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        FLogger.INSTANCE.getLocal().d("FossilFirebaseMessagingService", "From: " + from);
        if (remoteMessage.getData() != null) {
            Map map = remoteMessage.getData();
            Intrinsics.checkExpressionValueIsNotNull(map, "remoteMessage.data");
            // The data payload is logged only when the map is non-empty and is not otherwise used.
            if (!map.isEmpty()) {
                FLogger.INSTANCE.getLocal().d("FossilFirebaseMessagingService", "Message data payload: " + remoteMessage.getData());
            }
        }
        if (remoteMessage.getNotification() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(notification, "remoteMessage.notification!!");
            String title;
            // Example: a title of null or "" yields title "", while "Sale" is kept as is. The
            // notification is fetched again for each field read.
            if (!TextUtils.isEmpty(notification.getTitle())) {
                RemoteMessage.Notification titleNotification = remoteMessage.getNotification();
                if (titleNotification == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(titleNotification, "remoteMessage.notification!!");
                title = titleNotification.getTitle();
                if (title == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                title = "";
            }
            Intrinsics.checkExpressionValueIsNotNull((Object) title, "if (!TextUtils.isEmpty(r\u2026ication!!.title!! else \"\"");
            RemoteMessage.Notification bodyNotification = remoteMessage.getNotification();
            if (bodyNotification == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(bodyNotification, "remoteMessage.notification!!");
            String body = bodyNotification.getBody();
            // With no body there is nothing to show, so the method returns quietly, unlike the
            // null sender case.
            if (body == null) {
                return;
            }
            FLogger.INSTANCE.getLocal().d("FossilFirebaseMessagingService", "Message Notification title: " + title + "\n body: " + body);
            MessagingHelper messagingHelper = this.mInAppNotificationManager;
            if (messagingHelper != null) {
                RemoteMessage.Notification messageNotification = remoteMessage.getNotification();
                if (messageNotification == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(messageNotification, "remoteMessage.notification!!");
                // The body is read again from the notification rather than reusing body, and a
                // null result here throws.
                String messageBody = messageNotification.getBody();
                if (messageBody != null) {
                    Intrinsics.checkExpressionValueIsNotNull((Object) messageBody, "remoteMessage.notification!!.body!!");
                    messagingHelper.showNotification(title, messageBody);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mInAppNotificationManager");
            throw null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Dependencies are injected right after the base service is created, so
        // mInAppNotificationManager is ready before any message is handled.
        PortfolioApp.Companion.getInstance().getAppComponent().inject(this);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
