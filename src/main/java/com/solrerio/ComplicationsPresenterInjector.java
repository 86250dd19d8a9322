package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.ComplicationsPresenter;

import dagger.MembersInjector;

public final class ComplicationsPresenterInjector implements MembersInjector<ComplicationsPresenter> {
    /**
     * Injection here only calls start() and sets no fields, so each injection starts the presenter
     * again.
     */
    public static void injectPresenter(ComplicationsPresenter complicationsPresenter) {
        complicationsPresenter.start();
    }

    @Override
    public void injectMembers(ComplicationsPresenter complicationsPresenter) {
        injectPresenter(complicationsPresenter);
    }
}
