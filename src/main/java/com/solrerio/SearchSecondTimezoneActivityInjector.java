/*
 * Sets the presenter field of SearchSecondTimezoneActivity from outside the class, so an injection
 * graph can supply it after the activity exists.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezoneActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.secondtimezone.search.SearchSecondTimezonePresenter;

public final class SearchSecondTimezoneActivityInjector {
    public static void injectPresenter(SearchSecondTimezoneActivity target, SearchSecondTimezonePresenter value) {
        target.mSearchSecondTimezonePresenter = value;
    }
}
