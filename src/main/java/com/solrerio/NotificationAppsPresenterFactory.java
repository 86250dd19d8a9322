/*
 * Builds a NotificationAppsPresenter from its view, use-case handler, use cases, shared
 * preferences and notification settings database.
 */
package com.solrerio;

import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsPresenter;

import dagger.internal.Factory;

public final class NotificationAppsPresenterFactory {
    /**
     * Arguments go to the constructor in the order they arrive, so any reordering here must match
     * the presenter's constructor.
     */
    public static NotificationAppsPresenter newInstance(NotificationAppsContractView notificationAppsContractView, UseCaseHandler useCaseHandler, GetApps appPreferences, GetAllContactGroupUseCase getAllContactGroupUseCase, SaveAppFiltersUseCase saveAppFiltersUseCase, SharedPreferencesManager sharedPreferencesManager, NotificationSettingsDatabase notificationSettingsDatabase) {
        return new NotificationAppsPresenter(notificationAppsContractView, useCaseHandler, appPreferences, getAllContactGroupUseCase, saveAppFiltersUseCase, sharedPreferencesManager, notificationSettingsDatabase);
    }
}
