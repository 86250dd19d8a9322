/*
 * Writes presenters directly into the fragment's public fields. Each method sets exactly one field
 * and leaves the others alone, so the three can run in any order.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.calories.overview.CaloriesOverviewWeekPresenter;

/**
 * Sets the day, week and month presenters of CaloriesOverviewFragment.
 */
public final class CaloriesOverviewFragmentInjector {
    /**
     * Overwrites any presenter already stored in the field; passing null clears it.
     */
    public static void injectDayPresenter(CaloriesOverviewFragment fragment, CaloriesOverviewDayPresenter presenter) {
        fragment.mCaloriesOverviewDayPresenter = presenter;
    }

    public static void injectWeekPresenter(CaloriesOverviewFragment fragment, CaloriesOverviewWeekPresenter presenter) {
        fragment.mCaloriesOverviewWeekPresenter = presenter;
    }

    public static void injectMonthPresenter(CaloriesOverviewFragment fragment, CaloriesOverviewMonthPresenter presenter) {
        fragment.mCaloriesOverviewMonthPresenter = presenter;
    }
}
