/*
 * Dagger members injector for PairingPresenter. Its only injection step is calling attachView on
 * the given instance.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.pairing.scanning.PairingPresenter;

import dagger.MembersInjector;

public final class PairingPresenterMembersInjector implements MembersInjector<PairingPresenter> {
    public static void injectPairingPresenter(PairingPresenter pairingPresenter) {
        pairingPresenter.attachView();
    }

    @Override
    public void injectMembers(PairingPresenter instance) {
        injectPairingPresenter(instance);
    }
}
