/*
 * Assigns a SplashPresenter directly to a SplashScreenActivity's presenter field, replacing
 * whatever was there before.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.splash.SplashPresenter;
import com.portfolio.platform.uirenew.splash.SplashScreenActivity;

import dagger.MembersInjector;

public final class SplashScreenActivityMembersInjector {
    public static void injectPresenter(SplashScreenActivity splashScreenActivity, SplashPresenter presenter) {
        splashScreenActivity.presenter = presenter;
    }
}
