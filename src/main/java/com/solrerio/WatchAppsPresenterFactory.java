/*
 * Builds a new WatchAppsPresenter on every call from the view, category repository and shared
 * preferences manager passed in, in that order.
 */
package com.solrerio;

import com.portfolio.platform.data.source.CategoryRepository;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.WatchAppsPresenter;

public final class WatchAppsPresenterFactory {
    public static WatchAppsPresenter newInstance(DianaWatchAppsView mView, CategoryRepository mCategoryRepository, SharedPreferencesManager mSharedPreferencesManager) {
        return new WatchAppsPresenter(mView, mCategoryRepository, mSharedPreferencesManager);
    }
}
