/*
 * Assigns the given CommuteTimeSettingsPresenter straight to the activity's
 * mCommuteTimeSettingsPresenter field; it makes no check, so a null value is stored as is.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsPresenter;

public final class CommuteTimeSettingsActivityInjector {
    public static void injectPresenter(CommuteTimeSettingsActivity target, CommuteTimeSettingsPresenter value) {
        target.mCommuteTimeSettingsPresenter = value;
    }
}
