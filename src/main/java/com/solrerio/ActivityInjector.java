/*
 * Declares an activity-scoped injection entry point taking a CommuteTimeSettingsFragment.
 */
package com.solrerio;

import com.portfolio.platform.data.source.scope.ActivityScoped;

@ActivityScoped
public interface ActivityInjector {
    void inject(CommuteTimeSettingsFragment commuteTimeSettingsFragment);
}
