package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhonePresenter;

import dagger.MembersInjector;

public final class SearchRingPhonePresenterInjector {
    /**
     * Injecting this presenter hands it to its view (the fragment), which starts it when resumed.
     */
    public static void startPresenter(SearchRingPhonePresenter searchRingPhonePresenter) {
        searchRingPhonePresenter.bindView();
    }
}
