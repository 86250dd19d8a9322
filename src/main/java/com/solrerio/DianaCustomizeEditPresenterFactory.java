/*
 * Builds a DianaCustomizeEditPresenter by passing its six arguments unchanged, and in the same
 * order, to the presenter's constructor.
 */
package com.solrerio;

import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeEditPresenter;
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetDianaPresetToWatchUseCase;

import dagger.internal.Factory;

public final class DianaCustomizeEditPresenterFactory {
    /**
     * Nothing is cached or checked here, so each call yields a new presenter and any null reaches
     * the constructor as it is.
     */
    public static DianaCustomizeEditPresenter create(WatchFaceView watchFaceView, UserRepository userRepository, int i, SetDianaPresetToWatchUseCase setDianaPresetToWatchUseCase, CustomizeRealDataFormatter customizeRealDataFormatter, SharedPreferencesManager sharedPreferencesManager) {
        return new DianaCustomizeEditPresenter(watchFaceView, userRepository, i, setDianaPresetToWatchUseCase, customizeRealDataFormatter, sharedPreferencesManager);
    }
}
