/*
 * Holds the WearOsOnboardingView passed in, rejecting null at construction, and returns it through
 * getView.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class PairingInstructionsHolder {
    public WearOsOnboardingView view;

    public PairingInstructionsHolder(WearOsOnboardingView moduleDependency) {
        Intrinsics.checkParameterIsNotNull(moduleDependency, "mPairingInstructionsView");
        this.view = moduleDependency;
    }

    public final WearOsOnboardingView getView() {
        return this.view;
    }
}
