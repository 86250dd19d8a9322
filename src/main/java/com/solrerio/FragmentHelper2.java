package com.solrerio;

import androidx.fragment.app.Fragment;

public class FragmentHelper2 implements BindingComponent {
    public FragmentHelper2(Fragment fragment) {
        // The helper is not kept; only its constructor's effects remain.
        new FragmentHelper(fragment);
    }
}
