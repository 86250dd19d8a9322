/*
 * Declares the actions the complication search screen asks of its presenter: run a search, clear
 * it, and report a picked complication.
 */
package com.solrerio;

import com.portfolio.platform.data.model.diana.Complication;

/**
 * Presenter of the complication search screen.
 */
public abstract class ComplicationSearchBasePresenter extends BasePresenter {
    public abstract void search(String query);

    public abstract void clearSearch();

    public abstract void onComplicationSelected(Complication selectedComplication);
}
