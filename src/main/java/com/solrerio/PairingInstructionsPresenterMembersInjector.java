/*
 * Member injection here only calls attachView on the presenter.
 */
package com.solrerio;

public final class PairingInstructionsPresenterMembersInjector {
    public static void injectMembers(PairingInstructionsPresenter presenter) {
        presenter.attachView();
    }
}
