/*
 * Static setters that write dependencies straight into DianaCustomizeEditFragment's fields, one
 * setter per field. Each one stores its argument as given, with no null check, and a field keeps
 * its prior value until its setter runs.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.complications.ComplicationsPresenter;
import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemePresenter;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.WatchAppsPresenter;

import dagger.MembersInjector;

public final class CustomizeFragmentMembersInjector {
    public static void injectComplicationsPresenter(DianaCustomizeEditFragment dianaCustomizeEditFragment, ComplicationsPresenter complicationsPresenter) {
        dianaCustomizeEditFragment.complicationsPresenter = complicationsPresenter;
    }

    public static void injectCustomizeThemePresenter(DianaCustomizeEditFragment dianaCustomizeEditFragment, CustomizeThemePresenter customizeThemePresenter) {
        dianaCustomizeEditFragment.themePresenter = customizeThemePresenter;
    }

    /**
     * Despite the method name, this assigns the fragment's viewModelFactory field, not a
     * presenter.
     */
    public static void injectPresenter(DianaCustomizeEditFragment dianaCustomizeEditFragment, ViewModelFactory viewModelFactory2) {
        dianaCustomizeEditFragment.viewModelFactory = viewModelFactory2;
    }

    public static void injectWatchAppsPresenter(DianaCustomizeEditFragment dianaCustomizeEditFragment, WatchAppsPresenter watchAppsPresenter) {
        dianaCustomizeEditFragment.watchAppsPresenter = watchAppsPresenter;
    }
}
