package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhonePresenter;

import dagger.MembersInjector;

public final class SearchRingPhonePresenterInjector {
    /**
     * Injecting this presenter calls start() instead of setting a field, so start() runs on every
     * injection.
     */
    public static void startPresenter(SearchRingPhonePresenter searchRingPhonePresenter) {
        searchRingPhonePresenter.start();
    }
}
