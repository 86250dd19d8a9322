/*
 * Calls attachToView on the given presenter and keeps nothing itself.
 */
package com.solrerio;

public final class AboutPresenterInjector {
    public static void injectMembers(AboutPresenter presenter) {
        presenter.attachToView();
    }
}
