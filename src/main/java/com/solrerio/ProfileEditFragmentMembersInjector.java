package com.solrerio;

public final class ProfileEditFragmentMembersInjector {
    public static void injectViewModelFactory(ProfileEditFragment target, ViewModelFactory2 value) {
        target.viewModelFactory = value;
    }
}
