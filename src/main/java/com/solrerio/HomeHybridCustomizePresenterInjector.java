/*
 * After construction, calls attachView on the hybrid customize presenter and nothing else.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.hybrid.HomeHybridCustomizePresenter;

public final class HomeHybridCustomizePresenterInjector {
    public static void inject(HomeHybridCustomizePresenter presenter) {
        presenter.attachView();
    }
}
