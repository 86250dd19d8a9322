/*
 * Sets the presenter field of a NotificationHybridAppActivity to the given presenter, overwriting
 * any earlier one. A null value is stored as is.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.app.NotificationHybridAppActivity;
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.app.NotificationHybridAppPresenter;

public final class NotificationHybridAppActivity_MembersInjector {
    public static void injectPresenter(NotificationHybridAppActivity target, NotificationHybridAppPresenter value) {
        target.presenter = value;
    }
}
