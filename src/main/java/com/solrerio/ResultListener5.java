/*
 * Single-method callback whose onResult receives a ComplicationsFragment.
 */
package com.solrerio;

public interface ResultListener5 {
    void onResult(ComplicationsFragment complicationsFragment);
}
