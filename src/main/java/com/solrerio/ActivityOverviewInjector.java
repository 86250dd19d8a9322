/*
 * Declares one method that takes an ActivityOverviewFragment; implementations decide what happens
 * to it.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activity.overview.ActivityOverviewFragment;

public interface ActivityOverviewInjector {
    void inject(ActivityOverviewFragment activityOverviewFragment);
}
