package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.dndscheduledtime.DoNotDisturbScheduledTimePresenter;

/**
 * Field injection of HomeAlertsFragment: the presenter of its do-not-disturb schedule.
 */
public final class HomeAlertsFragmentMembersInjector {
    public static void injectPresenter(HomeAlertsFragment fragment, DoNotDisturbScheduledTimePresenter presenter) {
        fragment.dndScheduledTimePresenter = presenter;
    }
}
