/*
 * Builds a ConnectedAppsPresenter by passing the view, user repository, app and GoogleFitManager
 * straight to its constructor in that order, and keeps no state.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsPresenter;

import dagger.internal.Factory;

public final class ConnectedAppsPresenterFactory {
    public static ConnectedAppsPresenter newInstance(ConnectedAppsView homeView2, UserRepository userRepository, PortfolioApp portfolioApp, GoogleFitManager googleFitManager) {
        return new ConnectedAppsPresenter(homeView2, userRepository, portfolioApp, googleFitManager);
    }
}
