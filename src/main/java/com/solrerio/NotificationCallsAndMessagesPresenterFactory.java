/*
 * Builds a NotificationCallsAndMessagesPresenter by passing the view, the use-case handler, four
 * further collaborators and the notification-settings DAO and database straight to its
 * constructor, keeping no state.
 */
package com.solrerio;

import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesPresenter;

public final class NotificationCallsAndMessagesPresenterFactory {
    /**
     * Arguments go through in the constructor's parameter order, so changing either side means
     * keeping them matched; nothing is checked for null here.
     */
    public static NotificationCallsAndMessagesPresenter newInstance(NotificationCallsAndMessagesView mView, UseCaseHandler mUseCaseHandler, GetAllContactGroupUseCase mGetAllContactGroup, RemoveContactGroup mRemoveContactGroup, SaveContactGroupsNotificationUseCase mSaveContactGroupsNotification, GetApps mGetApps, NotificationSettingsDao mNotificationSettingDao, NotificationSettingsDatabase mNotificationSettingsDatabase) {
        return new NotificationCallsAndMessagesPresenter(mView, mUseCaseHandler, mGetAllContactGroup, mRemoveContactGroup, mSaveContactGroupsNotification, mGetApps, mNotificationSettingDao, mNotificationSettingsDatabase);
    }
}
