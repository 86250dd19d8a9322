/*
 * Holds a value that lives only as long as a fragment's view: the constructor registers a one-shot
 * lifecycle callback on the fragment's manager, which nulls the value once that fragment's view is
 * destroyed and then unregisters itself, so getValue and get return null from then on.
 */
package com.solrerio;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public class AutoClearedValue<T> {
    public T value;

    public AutoClearedValue(final Fragment fragment, T initialValue) {
        final FragmentManager fragmentManager = fragment.getFragmentManager();
        // With no fragment manager, as before the fragment is attached, no callback is registered
        // and the value is never cleared automatically.
        if (fragmentManager != null) {
            // The false argument registers non-recursively, so only fragments owned directly by
            // this manager are reported.
            fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewDestroyed(FragmentManager manager, Fragment callbackFragment) {
                    if (Objects.equals(callbackFragment, fragment)) {
                        AutoClearedValue.this.value = null;
                        fragmentManager.unregisterFragmentLifecycleCallbacks(this);
                    }
                }
            }, false);
        }
        this.value = initialValue;
    }

    public T getValue() {
        return this.value;
    }

    public T get() {
        return this.value;
    }
}
