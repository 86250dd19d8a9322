package com.solrerio;

/**
 * Module of the screen: hands its view to the presenter.
 */
public final class CaloriesDetailModule {
    public final CaloriesDetailView view;

    public CaloriesDetailModule(CaloriesDetailView view) {
        this.view = view;
    }

    public final CaloriesDetailView provideView() {
        return this.view;
    }
}
