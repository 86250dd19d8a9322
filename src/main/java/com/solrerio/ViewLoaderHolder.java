/*
 * Holds a LoaderHostView, a loader id and a LoaderManager, with getters for each. The references
 * are final and set only in the constructor.
 */
package com.solrerio;

import androidx.loader.app.LoaderManager;
import kotlin.jvm.internal.Intrinsics;

public final class ViewLoaderHolder {
    public final int loaderId;
    public final LoaderManager loaderManager;
    public final LoaderHostView view;

    public ViewLoaderHolder(LoaderHostView view, int loaderId, LoaderManager loaderManager) {
        // A null view or loader manager fails here, with the message naming "mView" or
        // "mLoaderManager". loaderId accepts any int.
        Intrinsics.checkParameterIsNotNull(view, "mView");
        Intrinsics.checkParameterIsNotNull(loaderManager, "mLoaderManager");
        this.view = view;
        this.loaderId = loaderId;
        this.loaderManager = loaderManager;
    }

    public final int getLoaderId() {
        return this.loaderId;
    }

    public final LoaderManager getLoaderManager() {
        return this.loaderManager;
    }

    public final LoaderHostView getView() {
        return this.view;
    }
}
