/*
 * Binding component that creates a FragmentHelper for the given fragment but keeps no reference to
 * it.
 */
package com.solrerio;

import androidx.fragment.app.Fragment;

public class FragmentDataBindingComponent implements BindingComponent {
    public FragmentDataBindingComponent(Fragment fragment) {
        new FragmentHelper(fragment);
    }
}
