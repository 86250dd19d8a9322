/*
 * Builds a NotificationContactsAndAppsAssignedPresenter from its eight dependencies. Each one goes
 * straight to the constructor, in the order that constructor takes them.
 */
package com.solrerio;

import androidx.loader.app.LoaderManager;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationContactsAndAppsAssignedPresenter;

public final class NotificationContactsAndAppsAssignedPresenterFactory {
    /**
     * Creates a new presenter on every call; nothing is cached.
     */
    public static NotificationContactsAndAppsAssignedPresenter newInstance(LoaderHostView view, LoaderManager loaderManager, int handNumber, UseCaseHandler useCaseHandler, GetAllContactGroupUseCase getAllContactGroupUseCase, HybridAppUseCase hybridAppUseCase, GetAllHybridContactGroups getAllHybridContactGroups, SetNotificationFiltersUseCase setNotificationFiltersUseCase) {
        // No argument is checked here. Whatever is passed, null included, reaches the constructor
        // unchanged.
        return new NotificationContactsAndAppsAssignedPresenter(view, loaderManager, handNumber, useCaseHandler, getAllContactGroupUseCase, hybridAppUseCase, getAllHybridContactGroups, setNotificationFiltersUseCase);
    }
}
