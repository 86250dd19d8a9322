package com.solrerio;

import com.portfolio.platform.data.model.Explore;

import java.util.List;

/**
 * The presenter drives these callbacks. Loading and refreshing indicators are shown and hidden
 * separately.
 */
public interface ExploreView extends ActiveSink<ExplorePresenter2> {
    void hideLoading();

    void hideRefreshing();

    void setEmptyVisible(boolean z);

    void showContent();

    void showEmptyState();

    void showErrorCode(int i);

    void showExplores(List<? extends Explore> list);

    void showLoading();

    void showNoInternet();

    void showRefreshing();
}
