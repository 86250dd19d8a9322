/*
 * Injects a PairingPresenter into a PairingActivity by assigning its presenter field directly; the
 * value is stored as given, null included.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.pairing.scanning.PairingActivity;
import com.portfolio.platform.uirenew.pairing.scanning.PairingPresenter;

import dagger.MembersInjector;

public final class PairingActivityInjector {
    public static void injectPresenter(PairingActivity instance, PairingPresenter pairingPresenter) {
        instance.presenter = pairingPresenter;
    }
}
