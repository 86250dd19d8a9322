/*
 * Stores the given BirthdayPresenter in the fragment's dataHelper field, replacing any earlier
 * value.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class ProfileSetupFragmentMembersInjector {
    public static void injectPresenter(ProfileSetupFragment profileSetupFragment, BirthdayPresenter birthdayPresenter) {
        profileSetupFragment.dataHelper = birthdayPresenter;
    }
}
