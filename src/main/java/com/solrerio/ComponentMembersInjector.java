/*
 * Sets the fragment's viewModelFactory field directly, overwriting any value it already held.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class ComponentMembersInjector {
    public static void injectValue(ThemesFragment themesFragment, ViewModelFactory viewModelFactory) {
        themesFragment.viewModelFactory = viewModelFactory;
    }
}
