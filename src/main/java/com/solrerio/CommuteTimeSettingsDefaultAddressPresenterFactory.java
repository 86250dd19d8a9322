/*
 * Builds a CommuteTimeSettingsDefaultAddressPresenter by passing its view, shared-preferences
 * manager and user repository straight to the constructor in that order; it keeps no state and
 * checks no argument for null.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.commutetime.settings.CommuteTimeSettingsDefaultAddressPresenter;

public final class CommuteTimeSettingsDefaultAddressPresenterFactory {
    public static CommuteTimeSettingsDefaultAddressPresenter newInstance(AddressSearchView mView, SharedPreferencesManager mSharedPreferencesManager, UserRepository mUserRepository) {
        return new CommuteTimeSettingsDefaultAddressPresenter(mView, mSharedPreferencesManager, mUserRepository);
    }
}
