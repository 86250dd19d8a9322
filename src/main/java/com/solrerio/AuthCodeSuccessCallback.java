/*
 * Rx success consumer for the authorization-code request. It logs receipt, maps the returned JSON
 * onto a UAAccessToken with Gson, saves that token through UASharePref and then calls onAuthorized
 * on the optional callback.
 */
package com.solrerio;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.ua.UAAccessToken;
import com.portfolio.platform.underamour.UASharePref;
import com.google.gson.JsonObject;
import io.reactivex.functions.Consumer;

public final class AuthCodeSuccessCallback<T> implements Consumer<JsonObject> {
    public final UnderArmourManager.AuthCallback callback;

    public AuthCodeSuccessCallback(UnderArmourManager.AuthCallback authCallback) {
        this.callback = authCallback;
    }

    @Override
    public final void accept(JsonObject jsonObject) {
        if (jsonObject != null) {
            FLogger.INSTANCE.getLocal().d(UAAuthorizationManager.getTAG() + "_login", "jsonObject received");
            UAAccessToken token = new Gson().fromJson(jsonObject, UAAccessToken.class);
            // The token is saved before onAuthorized runs, so the callback can already read it
            // from UASharePref.
            UASharePref.Companion.getInstance().saveAccessToken(token, false);
            UnderArmourManager.AuthCallback authCallback = this.callback;
            if (authCallback != null) {
                authCallback.onAuthorized();
            }
        }
    }
}
