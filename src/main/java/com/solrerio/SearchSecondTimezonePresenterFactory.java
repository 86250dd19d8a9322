/*
 * Makes a new SearchSecondTimezonePresenter bound to the given view on every call, with nothing
 * cached.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezonePresenter;

public final class SearchSecondTimezonePresenterFactory {
    public static SearchSecondTimezonePresenter newInstance(SecondTimezoneView mView) {
        return new SearchSecondTimezonePresenter(mView);
    }
}
