/*
 * Callback that is handed a NotificationAppsActivity through accept.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationapps.NotificationAppsActivity;

public interface NotificationAppsListener {
    void accept(NotificationAppsActivity notificationActivity);
}
