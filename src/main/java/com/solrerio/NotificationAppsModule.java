package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class NotificationAppsModule {
    public final NotificationAppsContractView view;

    public NotificationAppsModule(NotificationAppsContractView view) {
        this.view = view;
    }

    public final NotificationAppsContractView provideView() {
        return this.view;
    }
}
