/*
 * Wraps InAppNotificationDao for callers and also keeps an in-memory list of notifications waiting
 * to be sent. Stored notifications are read as LiveData and written through insert and delete,
 * which take a Continuation for Kotlin callers but do their DAO work at once.
 * handleReceivingNotification and removeNotificationAfterSending only change mNotificationList and
 * never touch the database, so that list does not outlive this repository instance.
 */
package com.portfolio.platform.data.source.local.inapp;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.InAppNotification;

import java.util.ArrayList;
import java.util.List;

public final class InAppNotificationRepository {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "InAppNotificationRepository";
    public final InAppNotificationDao mInAppNotificationDao;
    public final List<InAppNotification> mNotificationList = new ArrayList();

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public InAppNotificationRepository(InAppNotificationDao inAppNotificationDao) {
        // A null DAO throws at construction, and the message names the parameter.
        Intrinsics.checkParameterIsNotNull(inAppNotificationDao, "mInAppNotificationDao");
        this.mInAppNotificationDao = inAppNotificationDao;
    }

    public final LiveData<List<InAppNotification>> getAllInAppNotifications() {
        return this.mInAppNotificationDao.getAllInAppNotification();
    }

    /**
     * The DAO write finishes on the calling thread before kotlin.Unit.INSTANCE is returned. Nothing
     * here suspends.
     */
    public final Object insert(List<InAppNotification> list, Continuation<? super kotlin.Unit> continuation) {
        this.mInAppNotificationDao.insertListInAppNotification(list);
        return kotlin.Unit.INSTANCE;
    }

    public final Object delete(InAppNotification inAppNotification, Continuation<? super kotlin.Unit> continuation) {
        // This returns Unit right after the DAO's delete transaction ends, without suspending.
        this.mInAppNotificationDao.delete(inAppNotification);
        return kotlin.Unit.INSTANCE;
    }

    public final void handleReceivingNotification(InAppNotification inAppNotification) {
        Intrinsics.checkParameterIsNotNull(inAppNotification, "inAppNotification");
        // Duplicates are kept, so receiving the same notification twice adds it twice.
        this.mNotificationList.add(inAppNotification);
    }

    public final void removeNotificationAfterSending(InAppNotification inAppNotification) {
        Intrinsics.checkParameterIsNotNull(inAppNotification, "inAppNotification");
        // This removes only the first element equal to the argument. Nothing happens if the
        // notification is not in the list.
        this.mNotificationList.remove(inAppNotification);
    }
}
