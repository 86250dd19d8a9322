package com.solrerio;

/**
 * Holds the notification apps view given at construction; the reference never changes.
 */
public final class ViewHolderPresenter {

    public final NotificationAppsContractView view;

    public ViewHolderPresenter(NotificationAppsContractView notificationAppsContractView) {
        Intrinsics.b(notificationAppsContractView, "mView");
        this.view = notificationAppsContractView;
    }

    public final NotificationAppsContractView getView() {
        return this.view;
    }
}
