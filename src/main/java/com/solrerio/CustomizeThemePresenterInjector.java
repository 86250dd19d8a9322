/*
 * Runs the presenter's setupView method, the only step this injection performs.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemePresenter;

public final class CustomizeThemePresenterInjector {
    public static void injectSetup(CustomizeThemePresenter presenter) {
        presenter.setupView();
    }
}
