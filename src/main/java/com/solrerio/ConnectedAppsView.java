/*
 * Declares what a connected-apps screen shows: active state, title, a Play services connection
 * error, loading, progress and connection state.
 */
package com.solrerio;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectedAppsView extends ActiveSink<UiCallback> {
    void setActive(boolean active);

    void setTitle(String title);

    void showError(ConnectionResult status);

    void showLoading();

    void hideLoading();

    void setProgress(int progress);

    void setConnected(boolean connected);
}
