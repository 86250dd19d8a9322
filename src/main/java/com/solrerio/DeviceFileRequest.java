package com.solrerio;

import androidx.loader.app.LoaderManager;

/**
 * Module of the notification dial landing screen: hands its view and the activity's loader
 * manager to the presenter.
 */
public final class DeviceFileRequest {
    public final NotificationDialLandingView view;
    public final LoaderManager loaderManager;

    public DeviceFileRequest(NotificationDialLandingView view, LoaderManager loaderManager) {
        this.view = view;
        this.loaderManager = loaderManager;
    }

    public final NotificationDialLandingView provideView() {
        return this.view;
    }

    public final LoaderManager provideLoaderManager() {
        return this.loaderManager;
    }
}
