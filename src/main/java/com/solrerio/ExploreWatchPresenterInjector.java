/*
 * Acts as a Dagger members injector for ExploreWatchPresenter. Instead of setting fields,
 * injection only calls attachView on the presenter, and the static helper can also be called
 * directly.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.onboarding.exploreWatch.ExploreWatchPresenter;

import dagger.MembersInjector;

public final class ExploreWatchPresenterInjector implements MembersInjector<ExploreWatchPresenter> {
    @Override
    public void injectMembers(ExploreWatchPresenter exploreWatchPresenter) {
        injectAttachView(exploreWatchPresenter);
    }

    public static void injectAttachView(ExploreWatchPresenter exploreWatchPresenter) {
        exploreWatchPresenter.attachView();
    }
}
