/*
 * Stores the given AboutPresenter in an AboutActivity's presenter field, replacing any value
 * already there.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.about.AboutActivity;

public final class AboutActivityInjector {
    public static void injectPresenter(AboutActivity target, AboutPresenter value) {
        target.presenter = value;
    }
}
