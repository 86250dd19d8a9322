/*
 * Field injection for SearchRingPhoneActivity: assigns the given SearchRingPhonePresenter to the
 * activity's mPresenter, replacing any value it already held.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhoneActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhonePresenter;

public final class SearchRingPhoneActivityInjector {
    public static void injectPresenter(SearchRingPhoneActivity target, SearchRingPhonePresenter value) {
        target.mPresenter = value;
    }
}
