/*
 * Sets the day, week and month presenters on the overview fragment, one static method per field.
 * The calls can run in any order.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewWeekPresenter;

public final class ActiveTimeOverviewFragmentMembersInjector {
    public static void injectDayPresenter(ActiveTimeOverviewFragment target, ActiveTimeOverviewDayPresenter value) {
        // Each setter overwrites any presenter already there and does not check for null.
        target.dayPresenter = value;
    }
    public static void injectMonthPresenter(ActiveTimeOverviewFragment target, ActiveTimeOverviewMonthPresenter value) {
        target.monthPresenter = value;
    }
    public static void injectWeekPresenter(ActiveTimeOverviewFragment target, ActiveTimeOverviewWeekPresenter value) {
        target.weekPresenter = value;
    }
}
