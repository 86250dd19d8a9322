/*
 * Activity-scoped component interface whose only member is an inject method taking a
 * CommuteTimeSettingsActivity.
 */
package com.solrerio;

import com.portfolio.platform.data.source.scope.ActivityScoped;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsActivity;

@ActivityScoped
public interface CommuteTimeSettingsComponent {
    void inject(CommuteTimeSettingsActivity commuteTimeSettingsActivity);
}
