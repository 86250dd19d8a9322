/*
 * Declares a single isEnabled query and holds no state of its own.
 */
package com.solrerio;

public class FeatureGate {
    public boolean isEnabled() {
        throw null;
    }
}
