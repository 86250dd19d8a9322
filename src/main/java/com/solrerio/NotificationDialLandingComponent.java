/*
 * Dependency-injection component that fills the injected fields of a
 * NotificationDialLandingActivity.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingActivity;

public interface NotificationDialLandingComponent {
    void inject(NotificationDialLandingActivity notificationDialLandingActivity);
}
