/*
 * An interface carrying the activity scope, through which an injection graph fills the injectable
 * members of a PairingActivity.
 */
package com.solrerio;

import com.portfolio.platform.data.source.scope.ActivityScoped;
import com.portfolio.platform.uirenew.pairing.scanning.PairingActivity;

@ActivityScoped
public interface PairingActivitySubcomponent {
    /**
     * Injects PairingActivity within its activity scope.
     */
    void inject(PairingActivity pairingActivity);
}
