/*
 * Dagger members injector for HomeHybridCustomizePresenter. Its only injection step is calling
 * attachView on the presenter, so running injectMembers after construction attaches the view.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.hybrid.HomeHybridCustomizePresenter;

import dagger.MembersInjector;

public final class HomeHybridCustomizePresenter_MembersInjector implements MembersInjector<HomeHybridCustomizePresenter> {
    public static void injectAttachView(HomeHybridCustomizePresenter homeHybridCustomizePresenter) {
        homeHybridCustomizePresenter.attachView();
    }

    @Override
    public void injectMembers(HomeHybridCustomizePresenter homeHybridCustomizePresenter) {
        injectAttachView(homeHybridCustomizePresenter);
    }
}
