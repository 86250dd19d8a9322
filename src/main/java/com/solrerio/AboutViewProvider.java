package com.solrerio;

/**
 * Provides the about screen's view from its module.
 */
public final class AboutViewProvider {
    public static AboutView provideView(ViewModelHolder module) {
        return module.getView();
    }
}
