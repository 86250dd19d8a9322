/*
 * Assigns the given ViewModelFactory straight to the fragment's viewModelFactory field, with no
 * checks.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class DataMembersInjector {
    public static void injectDependency(MicroAppsFragment microAppsFragment, ViewModelFactory viewModelFactory) {
        microAppsFragment.viewModelFactory = viewModelFactory;
    }
}
