package com.solrerio;

import dagger.MembersInjector;

public final class PresenterMembersInjector2 implements MembersInjector<ProfileSetupFragment> {
    public static void injectPresenter(ProfileSetupFragment profileSetupFragment, BirthdayPresenter birthdayPresenter) {
        profileSetupFragment.dataHelper = birthdayPresenter;
    }
}
