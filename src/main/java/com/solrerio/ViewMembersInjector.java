/*
 * Assigns the given ViewModelFactory to a WatchAppsFragment's viewModelFactory field, doing member
 * injection by hand.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class ViewMembersInjector {
    public static void injectMembers(WatchAppsFragment watchAppsFragment, ViewModelFactory viewModelFactory) {
        watchAppsFragment.viewModelFactory = viewModelFactory;
    }
}
