/*
 * Injection helper that runs bindView on the ConnectedAppsPresenter it is given; a null presenter
 * throws NullPointerException.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsPresenter;

import dagger.MembersInjector;

public final class ConnectedAppsPresenterMembersInjector {
    public static void injectBindView(ConnectedAppsPresenter connectedAppsPresenter) {
        connectedAppsPresenter.bindView();
    }
}
