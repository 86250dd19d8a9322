/*
 * Static helper that builds a HomeHybridCustomizePresenter by passing its six arguments, in the
 * same order, straight to the presenter's constructor. It keeps no state and caches nothing, so
 * every create call returns a new presenter, and supplying each dependency is left to the caller.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.uirenew.home.customize.domain.usecase.SetHybridPresetToWatchUseCase;
import com.portfolio.platform.uirenew.home.customize.hybrid.HomeHybridCustomizePresenter;

import dagger.internal.Factory;

public final class HomeHybridCustomizePresenterFactory {
    public static HomeHybridCustomizePresenter create(PortfolioApp portfolioApp, HomeHybridCustomizeView view, MicroAppRepository microAppRepository, HybridPresetRepository hybridPresetRepository, SetHybridPresetToWatchUseCase setHybridPresetToWatchUseCase, SharedPreferencesManager helper) {
        return new HomeHybridCustomizePresenter(portfolioApp, view, microAppRepository, hybridPresetRepository, setHybridPresetToWatchUseCase, helper);
    }
}
