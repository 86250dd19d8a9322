/*
 * After the presenter is built, calls its attachView method to finish setting it up.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailPresenter;

public final class CaloriesDetailPresenterInjector {
    public static void inject(CaloriesDetailPresenter presenter) {
        presenter.attachView();
    }
}
