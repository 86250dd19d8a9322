/*
 * Declares one method that takes a CaloriesOverviewFragment; implementations decide what happens
 * to it.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewFragment;

public interface CaloriesOverviewInjector {
    void inject(CaloriesOverviewFragment caloriesOverviewFragment);
}
