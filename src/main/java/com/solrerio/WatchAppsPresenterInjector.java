/*
 * Dagger members injector for WatchAppsPresenter. Injection, through either the static or the
 * instance method, consists only of calling attachView on the presenter.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.watchapps.WatchAppsPresenter;

import dagger.MembersInjector;

public final class WatchAppsPresenterInjector implements MembersInjector<WatchAppsPresenter> {

    public static void injectAttachView(WatchAppsPresenter instance) {
        instance.attachView();
    }

    @Override
    public void injectMembers(WatchAppsPresenter instance) {
        instance.attachView();
    }
}
