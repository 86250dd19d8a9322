package com.solrerio;

public interface ExploreWatchView extends ActiveSink<ExploreWatchPresenter> {

    void showContent();

    void showEmptyState();
}
