package com.solrerio;

/**
 * Presenter of the active-time dashboard list: pages the daily summaries into the view.
 */
public abstract class ActiveTimePresenter extends BasePresenter {
    public abstract void initDataSource();

    public abstract void removeDataSourceObserver();

    public abstract void retryAllFailedRequests();
}
