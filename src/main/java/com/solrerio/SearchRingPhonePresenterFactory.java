/*
 * Creates a new SearchRingPhonePresenter for the given RingtoneView on each call, so no two
 * callers share one.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.details.ringphone.SearchRingPhonePresenter;

public final class SearchRingPhonePresenterFactory {
    public static SearchRingPhonePresenter newInstance(RingtoneView mView) {
        return new SearchRingPhonePresenter(mView);
    }
}
