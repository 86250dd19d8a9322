/*
 * Field injection for SearchMicroAppActivity: writes the given presenter straight into the
 * activity's mPresenter field.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppActivity;
import com.portfolio.platform.uirenew.home.customize.hybrid.search.SearchMicroAppPresenter;

public final class SearchMicroAppActivityInjector {
    public static void injectPresenter(SearchMicroAppActivity target, SearchMicroAppPresenter value) {
        target.mPresenter = value;
    }
}
