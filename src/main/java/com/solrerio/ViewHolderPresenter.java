/*
 * Holds a NotificationAppsContractView that is checked for null at construction, never reassigned,
 * and exposed through a getter.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderPresenter {

    public final NotificationAppsContractView view;

    public ViewHolderPresenter(NotificationAppsContractView notificationAppsContractView) {
        Intrinsics.checkParameterIsNotNull(notificationAppsContractView, "mView");
        this.view = notificationAppsContractView;
    }

    public final NotificationAppsContractView getView() {
        return this.view;
    }
}
