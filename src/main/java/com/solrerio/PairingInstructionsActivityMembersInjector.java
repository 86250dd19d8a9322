/*
 * Writes the given presenter straight into the activity's presenter field, which must be public
 * for this cross-package access.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.pairing.instructions.PairingInstructionsActivity;

public final class PairingInstructionsActivityMembersInjector {
    public static void injectDependency(PairingInstructionsActivity target, PairingInstructionsPresenter value) {
        target.presenter = value;
    }
}
