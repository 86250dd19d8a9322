/*
 * Sets a WatchAppDetailFragment's viewModelFactory field directly to the given factory, with no
 * null check.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class FieldInjector {
    public static void injectMember(WatchAppDetailFragment watchAppDetailFragment, ViewModelFactory viewModelFactory) {
        watchAppDetailFragment.viewModelFactory = viewModelFactory;
    }
}
