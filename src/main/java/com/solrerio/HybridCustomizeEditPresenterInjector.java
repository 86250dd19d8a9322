/*
 * Calls attachView on the built presenter, with no other setup.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditPresenter;

public final class HybridCustomizeEditPresenterInjector {
    public static void injectSetup(HybridCustomizeEditPresenter presenter) {
        presenter.attachView();
    }
}
