package com.solrerio;

/**
 * Provides the home screen's view from its module.
 */
public final class HomeViewFactory {
    public static HomeView provide(PresenterView2 module) {
        return module.getView();
    }
}
