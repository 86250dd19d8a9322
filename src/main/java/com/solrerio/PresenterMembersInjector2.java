package com.solrerio;

import dagger.MembersInjector;

public final class PresenterMembersInjector2 {
    public static void injectPresenter(ProfileSetupFragment profileSetupFragment, BirthdayPresenter birthdayPresenter) {
        profileSetupFragment.dataHelper = birthdayPresenter;
    }
}
