/*
 * Members-injection helper that assigns the view model factory straight to the fragment's field.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class ServiceMembersInjector {
    public static void injectHelper(PreviewFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
