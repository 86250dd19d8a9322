/*
 * Runs the presenter's setup step after construction by calling bindView on the built presenter.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsPresenter;

public final class CommuteTimeSettingsPresenterInjector {
    public static void injectSetup(CommuteTimeSettingsPresenter presenter) {
        presenter.bindView();
    }
}
