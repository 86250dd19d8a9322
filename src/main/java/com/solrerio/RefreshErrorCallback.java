/*
 * Rx error consumer used by logout. When the server call fails, it logs the message, clears the
 * stored access token and still reports logout through the optional LogoutCallback, so a failure
 * leaves the same local state as a success.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.underamour.UASharePref;
import io.reactivex.functions.Consumer;

public final class RefreshErrorCallback<T> implements Consumer<Throwable> {
    public final UnderArmourManager.LogoutCallback callback;

    public RefreshErrorCallback(UnderArmourManager.LogoutCallback logoutCallback) {
        this.callback = logoutCallback;
    }

    @Override
    public final void accept(Throwable th) {
        if (th != null) {
            FLogger.INSTANCE.getLocal().d(UAAuthorizationManager.getTAG(), th.getMessage());
            UASharePref.Companion.getInstance().saveAccessToken(null, false);
            UnderArmourManager.LogoutCallback logoutCallback = this.callback;
            if (logoutCallback != null) {
                logoutCallback.onLoggedOut();
            }
        }
    }
}
