/*
 * Rx success consumer used by logout. Once the server call returns JSON, it clears the stored
 * access token and calls onLoggedOut on the optional callback; it never reads the JSON content.
 */
package com.solrerio;

import com.portfolio.platform.underamour.UASharePref;
import com.google.gson.JsonObject;
import io.reactivex.functions.Consumer;

public final class RefreshSuccessCallback<T> implements Consumer<JsonObject> {
    public final UnderArmourManager.LogoutCallback callback;

    public RefreshSuccessCallback(UnderArmourManager.LogoutCallback logoutCallback) {
        this.callback = logoutCallback;
    }

    @Override
    public final void accept(JsonObject jsonObject) {
        if (jsonObject != null) {
            UASharePref.Companion.getInstance().saveAccessToken(null, false);
            UnderArmourManager.LogoutCallback logoutCallback = this.callback;
            if (logoutCallback != null) {
                logoutCallback.onLoggedOut();
            }
        }
    }
}
