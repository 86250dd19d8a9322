/*
 * Builds a ComplicationSearchPresenter from its view, the complication repository and the shared
 * preferences manager, and hands them to the constructor unchanged and in that order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.ComplicationRepository;
import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchPresenter;

public final class ComplicationSearchPresenterFactory {
    public static ComplicationSearchPresenter newInstance(ComplicationSearchView mView, ComplicationRepository mComplicationRepository, SharedPreferencesManager sharedPreferencesManager) {
        return new ComplicationSearchPresenter(mView, mComplicationRepository, sharedPreferencesManager);
    }
}
