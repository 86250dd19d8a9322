/*
 * Builds a HybridCustomizeEditPresenter directly from a view, a preset use case and a preferences
 * manager, handing them to the constructor in that order; the factory holds no state.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetHybridPresetToWatchUseCase;
import com.portfolio.platform.uirenew.home.customize.hybrid.edit.HybridCustomizeEditPresenter;

import dagger.internal.Factory;

public final class HybridCustomizeEditPresenterFactory {
    public static HybridCustomizeEditPresenter newInstance(HybridCustomizeEditContract.View view, SetHybridPresetToWatchUseCase setHybridPresetToWatchUseCase, SharedPreferencesManager sharedPreferencesManager) {
        return new HybridCustomizeEditPresenter(view, setHybridPresetToWatchUseCase, sharedPreferencesManager);
    }
}
