/*
 * Rx error consumer for the authorization-code request; it passes the failure's message to the
 * optional AuthCallback through onAuthFailed, and does nothing for a null throwable or a null
 * callback.
 */
package com.solrerio;

import io.reactivex.functions.Consumer;

public final class AuthCodeErrorCallback<T> implements Consumer<Throwable> {
    public final UnderArmourManager.AuthCallback callback;

    public AuthCodeErrorCallback(UnderArmourManager.AuthCallback authCallback) {
        this.callback = authCallback;
    }

    @Override
    public final void accept(Throwable th) {
        if (th != null) {
            UnderArmourManager.AuthCallback authCallback = this.callback;
            if (authCallback != null) {
                authCallback.onAuthFailed(th.getMessage());
            }
        }
    }
}
