/*
 * Runs the presenter's attachView step as a separate injection call, made on a presenter that
 * already exists.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezonePresenter;

public final class SearchSecondTimezonePresenterInjector {
    public static void injectSetup(SearchSecondTimezonePresenter presenter) {
        presenter.attachView();
    }
}
