/*
 * Assigns the given ProfileOptInPresenter to the activity's presenter field, replacing whatever
 * was there.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInActivity;
import com.portfolio.platform.uirenew.home.profile.opt.ProfileOptInPresenter;

public final class ProfileOptInActivityInjector {
    public static void injectPresenter(ProfileOptInActivity target, ProfileOptInPresenter value) {
        target.presenter = value;
    }
}
