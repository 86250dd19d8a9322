/*
 * Sets the fragment's viewModelFactory field to the given value.
 */
package com.solrerio;

public final class ProfileEditFragmentMembersInjector {
    public static void injectViewModelFactory(ProfileEditFragment target, ViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
