package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.ComplicationsPresenter;

import dagger.MembersInjector;

public final class ComplicationsPresenterInjector implements MembersInjector<ComplicationsPresenter> {
    /**
     * This only calls start() and sets no fields, so each call starts the presenter
     * again.
     */
    public static void injectPresenter(ComplicationsPresenter complicationsPresenter) {
        complicationsPresenter.start();
    }

    /**
     * The setup the Diana customize edit screen uses: the presenter hands itself to its view.
     */
    public static void injectSetup(ComplicationsPresenter complicationsPresenter) {
        complicationsPresenter.attachPresenter();
    }

    @Override
    public void injectMembers(ComplicationsPresenter complicationsPresenter) {
        injectSetup(complicationsPresenter);
    }
}
