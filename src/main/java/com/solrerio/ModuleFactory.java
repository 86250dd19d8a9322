/*
 * Builds a new PairingInstructionsPresenter around the given WearOsOnboardingView on each call.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class ModuleFactory {
    public static PairingInstructionsPresenter create(WearOsOnboardingView moduleDependency) {
        return new PairingInstructionsPresenter(moduleDependency);
    }
}
