/*
 * Builds a CommuteTimeSettingsPresenter from its view, preferences manager and user repository,
 * and passes them to the constructor unchanged and in that order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsPresenter;

public final class CommuteTimeSettingsPresenterFactory {
    public static CommuteTimeSettingsPresenter newInstance(CommuteTimeSettingsView mView, SharedPreferencesManager mSharedPreferencesManager, UserRepository mUserRepository) {
        return new CommuteTimeSettingsPresenter(mView, mSharedPreferencesManager, mUserRepository);
    }
}
