/*
 * A setup step for an injected presenter that only calls its attachView.
 */
package com.solrerio;

public final class ReplaceBatteryPresenterInjector {
    public static void injectSetup(ReplaceBatteryPresenter presenter) {
        presenter.attachView();
    }
}
