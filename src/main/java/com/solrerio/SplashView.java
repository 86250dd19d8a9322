package com.solrerio;

import com.portfolio.platform.uirenew.splash.SplashPresenter;

/**
 * View of the screen that SplashFragment shows: what its presenter shows and asks through it.
 */
public interface SplashView extends ActiveSink<SplashPresenter> {
    void navigateToProfileSetup();
    void navigateToHome();
    void navigateToWelcome();
}
