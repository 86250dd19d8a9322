/*
 * Supplies the WearOsOnboardingView held by a PairingInstructionsHolder, rejecting a null view
 * rather than returning it.
 */
package com.solrerio;

import dagger.internal.Factory;

public final class ProvidesNonNullFactory {
    public static WearOsOnboardingView provideView(PairingInstructionsHolder pairingInstructionsHolder) {
        WearOsOnboardingView view = pairingInstructionsHolder.getView();
        // Checked here so a null surfaces at provision time with this message.
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
