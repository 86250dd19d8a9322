/*
 * Writes the given presenter straight into the WelcomeActivity's presenter field, with no checks.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.welcome.WelcomeActivity;

import dagger.MembersInjector;

public final class WelcomeActivityMembersInjector {
    public static void injectDependency(WelcomeActivity instance, WelcomePresenter presenter) {
        instance.presenter = presenter;
    }
}
