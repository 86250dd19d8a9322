/*
 * Static helpers that write a ViewModelFactory or a MicroAppPresenter straight into the matching
 * field of the given ResultEvent, replacing any earlier value.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.hybrid.microapp.MicroAppPresenter;

import dagger.MembersInjector;

public final class PresenterMembersInjector {
    public static void injectDependency(ResultEvent resultEvent, ViewModelFactory viewModelFactory) {
        resultEvent.viewModelFactory = viewModelFactory;
    }

    public static void injectMicroAppPresenter(ResultEvent resultEvent, MicroAppPresenter microAppPresenter) {
        resultEvent.microAppPresenter = microAppPresenter;
    }
}
