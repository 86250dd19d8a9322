/*
 * Attaches a WelcomePresenter to its view with a single static call.
 */
package com.solrerio;

import dagger.MembersInjector;

public final class ActionMembersInjector {
    public static void injectAttachView(WelcomePresenter welcomePresenter) {
        welcomePresenter.attachView();
    }
}
