package com.solrerio;

import com.portfolio.platform.uirenew.home.details.activetime.ActiveTimeDetailPresenter;

public final class ActiveTimeDetailPresenterInjector {
    // The presenter's injected method: it hands itself to its view.
    public static void injectMembers(ActiveTimeDetailPresenter presenter) {
        presenter.attachView();
    }
}
