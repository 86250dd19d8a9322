/*
 * Assigns the given factory straight to the fragment's viewModelFactory field, replacing any
 * earlier value.
 */
package com.solrerio;

public final class WatchSettingFragmentInjector {
    public static void injectViewModelFactory(WatchSettingFragment target, ViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
