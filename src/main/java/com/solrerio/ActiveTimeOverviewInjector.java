/*
 * Declares one method that takes an ActiveTimeOverviewFragment; implementations decide what
 * happens to it.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.dashboard.activetime.overview.ActiveTimeOverviewFragment;

public interface ActiveTimeOverviewInjector {
    void inject(ActiveTimeOverviewFragment activeTimeOverviewFragment);
}
