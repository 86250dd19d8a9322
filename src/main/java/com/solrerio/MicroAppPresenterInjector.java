/*
 * Setup injection for the presenter, whose only step is calling attachView on it.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.hybrid.microapp.MicroAppPresenter;

public final class MicroAppPresenterInjector {
    public static void injectSetup(MicroAppPresenter presenter) {
        presenter.attachView();
    }
}
