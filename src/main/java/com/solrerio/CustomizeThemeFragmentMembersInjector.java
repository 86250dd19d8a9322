/*
 * Sets the fragment's viewModelFactory field directly to the given factory, replacing any value
 * already there.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemeFragment;

public final class CustomizeThemeFragmentMembersInjector {
    public static void injectViewModelFactory(CustomizeThemeFragment target, ViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
