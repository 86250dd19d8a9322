/*
 * Abstract presenter whose subclasses clear the selection, take a chosen MicroApp and handle a
 * search string.
 */
package com.solrerio;

import com.portfolio.platform.data.model.room.microapp.MicroApp;

public abstract class MicroAppSelectionPresenter extends BasePresenter {
    public abstract void clearSelection();

    public abstract void setMicroApp(MicroApp microApp);

    public abstract void search(String query);
}
