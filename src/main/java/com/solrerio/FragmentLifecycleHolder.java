package com.solrerio;

import androidx.fragment.app.Fragment;

/**
 * Holds a fragment's binding until the fragment's view is destroyed.
 */
public class FragmentLifecycleHolder<T> extends AutoClearedValue<T> {
    public FragmentLifecycleHolder(Fragment fragment, T value) {
        super(fragment, value);
    }
}
