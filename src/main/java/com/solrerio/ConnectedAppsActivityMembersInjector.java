/*
 * Sets the presenter field of a ConnectedAppsActivity: injectMembers takes a new value from the
 * provider on each call and hands it to the static injectMPresenter, which writes it straight into
 * the activity's mPresenter field.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsActivity;
import com.portfolio.platform.uirenew.connectedapps.ConnectedAppsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectedAppsActivityMembersInjector implements MembersInjector<ConnectedAppsActivity> {
    private final Provider<ConnectedAppsPresenter> mPresenterProvider;

    public ConnectedAppsActivityMembersInjector(Provider<ConnectedAppsPresenter> provider) {
        this.mPresenterProvider = provider;
    }

    @Override
    public void injectMembers(ConnectedAppsActivity connectedAppsActivity) {
        injectMPresenter(connectedAppsActivity, this.mPresenterProvider.get());
    }

    /**
     * Static, so the field can be set without a provider; it overwrites whatever presenter the
     * activity already holds.
     */
    public static void injectMPresenter(ConnectedAppsActivity connectedAppsActivity, ConnectedAppsPresenter connectedAppsPresenter) {
        connectedAppsActivity.mPresenter = connectedAppsPresenter;
    }
}
