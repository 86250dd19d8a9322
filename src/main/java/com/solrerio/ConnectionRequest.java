package com.solrerio;

/**
 * Module of the explore-watch screen: hands its view (ExploreWatchFragment) to the presenter.
 */
public final class ConnectionRequest {
    public final ExploreFragmentView view;

    public ConnectionRequest(ExploreFragmentView view) {
        this.view = view;
    }

    public final ExploreFragmentView provideView() {
        return this.view;
    }
}
