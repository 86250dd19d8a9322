package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchPresenter;

import dagger.MembersInjector;

public final class ComplicationSearchInjector {
    /**
     * Member injection here only calls attachView on the presenter.
     */
    public static void injectPresenter(ComplicationSearchPresenter complicationSearchPresenter) {
        complicationSearchPresenter.attachView();
    }
}
