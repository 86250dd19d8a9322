/*
 * Assigns the presenter straight to the activity's presenter field, which must be public because
 * the activity is in another package.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.onboarding.ota.UpdateFirmwarePresenter;
import com.portfolio.platform.uirenew.ota.UpdateFirmwareActivity;

public final class UpdateFirmwareActivity_MembersInjector {
    public static void injectPresenter(UpdateFirmwareActivity target, UpdateFirmwarePresenter value) {
        target.presenter = value;
    }
}
