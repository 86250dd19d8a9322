package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.unit.PreferredUnitActivity;

import dagger.MembersInjector;

/**
 * Sets the activity's presenter field directly to the given PreferredUnitPresenter, replacing any
 * earlier value; the class keeps no state.
 */
public final class PreferredUnitActivity_MembersInjector {
    public static void injectPresenter(PreferredUnitActivity preferredUnitActivity, PreferredUnitPresenter presenter) {
        preferredUnitActivity.presenter = presenter;
    }
}
