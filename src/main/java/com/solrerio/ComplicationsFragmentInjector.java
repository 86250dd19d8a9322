/*
 * Assigns the given ViewModelFactory straight to the complications fragment's field.
 */
package com.solrerio;

public final class ComplicationsFragmentInjector {
    public static void injectViewModelFactory(ComplicationsFragment target, ViewModelFactory value) {
        target.viewModelFactory = value;
    }
}
