/*
 * Field injection for ActivityOverviewFragment: each method stores one of the three tab
 * presenters, for day, week or month, in the fragment's matching field. The methods do not depend
 * on one another, so their order does not matter, and a later call replaces the earlier value.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewDayPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewFragment;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewMonthPresenter;
import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewWeekPresenter;

public final class ActivityOverviewFragmentMembersInjector {
    public static void injectDayPresenter(ActivityOverviewFragment target, ActivityOverviewDayPresenter value) {
        target.dayPresenter = value;
    }
    public static void injectMonthPresenter(ActivityOverviewFragment target, ActivityOverviewMonthPresenter value) {
        target.monthPresenter = value;
    }
    public static void injectWeekPresenter(ActivityOverviewFragment target, ActivityOverviewWeekPresenter value) {
        target.weekPresenter = value;
    }
}
