/*
 * Calls bindView on a presenter that is already built, so it runs after construction.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.onboarding.ota.UpdateFirmwarePresenter;

public final class UpdateFirmwarePresenter_MembersInjector {
    public static void injectPresenter(UpdateFirmwarePresenter presenter) {
        presenter.bindView();
    }
}
