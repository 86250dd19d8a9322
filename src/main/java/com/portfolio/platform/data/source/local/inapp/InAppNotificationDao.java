/*
 * Declares the Room operations on stored in-app notifications: add a list, delete one, and observe
 * all of them as LiveData.
 */
package com.portfolio.platform.data.source.local.inapp;

import androidx.lifecycle.LiveData;

import com.portfolio.platform.data.InAppNotification;

import java.util.List;

public abstract class InAppNotificationDao {

    public abstract void insertListInAppNotification(List<InAppNotification> list);

    public abstract void delete(InAppNotification inAppNotification);

    public abstract LiveData<List<InAppNotification>> getAllInAppNotification();
}
