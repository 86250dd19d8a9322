/*
 * Builds a NotificationContactsPresenter from its view, use case handler, two contact-group use
 * cases and loader manager. Each is passed straight to the constructor.
 */
package com.solrerio;

import androidx.loader.app.LoaderManager;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsPresenter;

public final class NotificationContactsPresenterFactory {
    public static NotificationContactsPresenter newInstance(NotificationContactsView mView, UseCaseHandler mUseCaseHandler, GetAllContactGroupUseCase mGetAllContactGroup, SaveContactGroupsNotificationUseCase mSaveContactGroupsNotification, LoaderManager mLoaderManager) {
        // Arguments go on unchecked and in the same order, with the loader manager last.
        return new NotificationContactsPresenter(mView, mUseCaseHandler, mGetAllContactGroup, mSaveContactGroupsNotification, mLoaderManager);
    }
}
