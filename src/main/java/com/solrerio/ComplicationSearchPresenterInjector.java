package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchPresenter;

/**
 * Method injection of ComplicationSearchPresenter: the presenter hands itself to its view.
 */
public final class ComplicationSearchPresenterInjector {
    public static void injectSetup(ComplicationSearchPresenter presenter) {
        presenter.attachView();
    }
}
