/*
 * View contract for showing either the content or an empty state.
 */
package com.solrerio;

public interface ExploreWatchView extends ActiveSink<WelcomePresenter> {

    void showContent();

    void showEmptyState();
}
