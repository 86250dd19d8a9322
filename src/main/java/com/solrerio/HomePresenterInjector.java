/*
 * A Dagger members injector for HomePresenter whose only injection step calls setupListeners on
 * the presenter through the static startPresenter helper.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.HomePresenter;

import dagger.MembersInjector;

public final class HomePresenterInjector implements MembersInjector<HomePresenter> {
    public static void startPresenter(HomePresenter homePresenter) {
        homePresenter.setupListeners();
    }

    @Override
    public void injectMembers(HomePresenter homePresenter) {
        startPresenter(homePresenter);
    }
}
