package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchPresenter;

import dagger.MembersInjector;

public final class ComplicationSearchActivityMembersInjector {
    /**
     * Sets the activity's mPresenter field directly. The activity needs this call before it uses
     * mPresenter.
     */
    public static void injectPresenter(ComplicationSearchActivity complicationSearchActivity, ComplicationSearchPresenter complicationSearchPresenter) {
        complicationSearchActivity.mPresenter = complicationSearchPresenter;
    }
}
