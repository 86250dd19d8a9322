/*
 * Finishes setting up a CommuteTimeSettingsDefaultAddressPresenter after construction by calling
 * its attachView method; the injector keeps no state of its own.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressPresenter;

public final class CommuteTimeSettingsDefaultAddressPresenterInjector {
    public static void injectSetup(CommuteTimeSettingsDefaultAddressPresenter presenter) {
        presenter.attachView();
    }
}
