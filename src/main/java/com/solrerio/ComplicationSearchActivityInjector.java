/*
 * Writes the given presenter straight into the search activity's mPresenter field, so the field is
 * filled after the activity has been constructed.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchActivity;
import com.portfolio.platform.uirenew.home.customize.diana.complications.search.ComplicationSearchPresenter;

public final class ComplicationSearchActivityInjector {
    public static void injectPresenter(ComplicationSearchActivity target, ComplicationSearchPresenter value) {
        target.mPresenter = value;
    }
}
