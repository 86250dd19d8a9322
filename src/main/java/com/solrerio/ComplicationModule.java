/*
 * Carries the settings-type sheet's view so it can be provided to that sheet's presenter. The
 * constructor rejects a null view with Kotlin's parameter check, which throws.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.settings.NotificationSettingsTypeContract;
import kotlin.jvm.internal.Intrinsics;

/**
 * Module of the settings-type sheet: the view its presenter drives.
 */
public final class ComplicationModule {
    public final NotificationSettingsTypeContract.View view;

    public ComplicationModule(NotificationSettingsTypeContract.View view) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        this.view = view;
    }

    public final NotificationSettingsTypeContract.View getView() {
        return this.view;
    }
}
