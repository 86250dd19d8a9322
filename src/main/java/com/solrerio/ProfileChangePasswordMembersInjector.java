/*
 * Static injection helper that assigns the given ChangePasswordPresenter straight into the
 * activity's presenter field, for dependency-injection wiring.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.password.ProfileChangePasswordActivity;

import dagger.MembersInjector;

public final class ProfileChangePasswordMembersInjector {
    public static void injectPresenter(ProfileChangePasswordActivity profileChangePasswordActivity, ChangePasswordPresenter changePasswordPresenter) {
        profileChangePasswordActivity.presenter = changePasswordPresenter;
    }
}
