/*
 * Accepts a Fragment in its constructor but keeps no state.
 */
package com.solrerio;

import androidx.fragment.app.Fragment;

public class FragmentHelper {
    public FragmentHelper(final Fragment fragment) {
    }
}
