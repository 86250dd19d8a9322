/*
 * Abstract presenter contract for an in-app notification screen. It covers the badge count, the
 * loading state, refresh, filter and title text, and showing one InAppNotification.
 */
package com.solrerio;

import com.portfolio.platform.data.InAppNotification;

public abstract class InAppNotificationViewModel extends BasePresenter {
    public abstract int getBadgeCount();

    public abstract boolean isLoading();

    public abstract void refresh();

    public abstract void setBadgeCount(int i);

    public abstract void setFilter(String str);

    public abstract void setTitle(String str);

    public abstract void showNotification(InAppNotification inAppNotification);
}
