/*
 * Builds a new WelcomePresenter around the given view on every call.
 */
package com.solrerio;

public final class WelcomePresenterFactory {
    public static WelcomePresenter create(ExploreWatchView exploreWatchView) {
        return new WelcomePresenter(exploreWatchView);
    }
}
