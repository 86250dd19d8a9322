/*
 * Static helper that builds a new MicroAppPresenter from its view and category repository on each
 * call and keeps no state.
 */
package com.solrerio;

import com.portfolio.platform.data.source.CategoryRepository;
import com.portfolio.platform.uirenew.home.customize.hybrid.microapp.MicroAppPresenter;

import dagger.internal.Factory;

public final class MicroAppPresenterFactory {
    public static MicroAppPresenter newInstance(MicroAppsView microAppView, CategoryRepository categoryRepository) {
        return new MicroAppPresenter(microAppView, categoryRepository);
    }
}
