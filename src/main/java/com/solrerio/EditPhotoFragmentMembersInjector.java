/*
 * Dagger members-injection helper that assigns the given ViewModelFactory to the fragment's
 * viewModelFactory field.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class EditPhotoFragmentMembersInjector {
    public static void injectSettings(EditPhotoFragment editPhotoFragment, ViewModelFactory viewModelFactory) {
        editPhotoFragment.viewModelFactory = viewModelFactory;
    }
}
