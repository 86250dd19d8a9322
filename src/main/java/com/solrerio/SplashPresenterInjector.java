/*
 * inject only calls attachView on the given SplashPresenter, setting no fields.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.splash.SplashPresenter;

public final class SplashPresenterInjector {
    public static void inject(SplashPresenter presenter) {
        presenter.attachView();
    }
}
