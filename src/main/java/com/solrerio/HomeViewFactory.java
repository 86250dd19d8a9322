package com.solrerio;

/**
 * Provides the home screen's view from its module.
 */
public final class HomeViewFactory {
    public static HomeView provide(HomeModule module) {
        return module.getView();
    }
}
