/*
 * Puts the given CaloriesDetailPresenter straight into the activity's public presenter field,
 * replacing any presenter already there.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailActivity;
import com.portfolio.platform.uirenew.home.details.calories.CaloriesDetailPresenter;

public final class CaloriesDetailActivityInjector {
    public static void injectPresenter(CaloriesDetailActivity target, CaloriesDetailPresenter value) {
        target.presenter = value;
    }
}
