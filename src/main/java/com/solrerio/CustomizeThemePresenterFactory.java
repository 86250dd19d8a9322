/*
 * Builds a CustomizeThemePresenter by calling its constructor with the view, the watch face
 * repository and the preset repository in that order; no argument is checked here.
 */
package com.solrerio;

import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.WatchFaceRepository;
import com.portfolio.platform.uirenew.home.customize.diana.theme.CustomizeThemePresenter;

public final class CustomizeThemePresenterFactory {
    public static CustomizeThemePresenter newInstance(CustomizeThemeView mView, WatchFaceRepository watchFaceRepository, DianaPresetRepository mDianaPresetRepository) {
        return new CustomizeThemePresenter(mView, watchFaceRepository, mDianaPresetRepository);
    }
}
