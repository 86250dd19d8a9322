package com.solrerio;

import com.portfolio.platform.uirenew.home.profile.HomeProfilePresenter;

public final class HomeProfilePresenterInjector {
    /**
     * Hands the presenter to its view, as the other home presenters' injection does.
     */
    public static void inject(HomeProfilePresenter presenter) {
        presenter.getView().setPresenter(presenter);
    }
}
