/*
 * Assigns the given ProfileSetupPresenter to the activity's mPresenter field, replacing any
 * earlier value.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupActivity;
import com.portfolio.platform.uirenew.onboarding.profilesetup.ProfileSetupPresenter;

public final class ProfileSetupActivityInjector {
    public static void injectPresenter(ProfileSetupActivity target, ProfileSetupPresenter value) {
        target.mPresenter = value;
    }
}
