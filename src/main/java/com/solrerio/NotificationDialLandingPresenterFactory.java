/*
 * Static factory that builds a NotificationDialLandingPresenter from its view, loader and
 * LoaderManager. It passes each argument to the constructor in the same order, with no checks or
 * caching, so every call returns a new presenter.
 */
package com.solrerio;

import androidx.loader.app.LoaderManager;

import com.portfolio.platform.data.source.loader.NotificationsLoader;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingPresenter;

import dagger.internal.Factory;

public final class NotificationDialLandingPresenterFactory {
    public static NotificationDialLandingPresenter newInstance(NotificationDialLandingView view, NotificationsLoader notificationsLoader, LoaderManager loaderManager) {
        return new NotificationDialLandingPresenter(view, notificationsLoader, loaderManager);
    }
}
