/*
 * Handles the access token returned by UAAuthorizationManager.fetchAccessToken and then posts the
 * held activity time series. The token JSON is parsed with Gson and saved to UASharePref when it
 * differs from the stored one. The first self link of the stored data source is attached to the
 * time series. The series is then posted with a bearer Authorization header built from the stored
 * token. The POST's outcome goes to PostSuccessCallback or PostErrorCallback.
 */
package com.solrerio;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.ua.UAAccessToken;
import com.portfolio.platform.data.model.ua.UAActivityTimeSeries;
import com.portfolio.platform.data.model.ua.UADataSource;
import com.portfolio.platform.data.model.ua.UALink;
import com.portfolio.platform.data.model.ua.UALinks;
import com.portfolio.platform.underamour.UASharePref;
import com.portfolio.platform.underamour.UAValues;

import java.util.Arrays;
import java.util.List;
import com.google.gson.JsonObject;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

public final class PostResponseCallback<T> implements Consumer<JsonObject> {
    public final UAActivityManager activityManager;
    public final UAActivityTimeSeries timeSeries;
    /**
     * Optional. PostSuccessCallback reads it directly through the reference passed to it.
     */
    public final UnderArmourManager.SuccessCallback callback;

    public PostResponseCallback(UAActivityManager uAActivityManager, UAActivityTimeSeries uAActivityTimeSeries, UnderArmourManager.SuccessCallback successCallback) {
        this.activityManager = uAActivityManager;
        this.timeSeries = uAActivityTimeSeries;
        this.callback = successCallback;
    }

    @Override
    public final void accept(JsonObject jsonObject) {
        // A null JSON object ends the chain silently, so neither callback runs.
        if (jsonObject != null) {
            UAAccessToken token = new Gson().fromJson(jsonObject, UAAccessToken.class);
            String savedToken = UASharePref.Companion.getInstance().getAccessToken();
            String accessToken = token.getAccessToken();
            // Store the token only when it differs from the saved one.
            if (!StringsKt.equals(savedToken, accessToken, false)) {
                UASharePref.Companion.getInstance().saveAccessToken(token, false);
            }
            UADataSource dataSource = UASharePref.Companion.getInstance().getDataSource();
            List selfLinks = null;
            if (dataSource != null) {
                UALinks links = dataSource.getLink();
                if (links != null) {
                    selfLinks = links.getSelf();
                }
            }
            // Without a data source, links or at least one self link, nothing is posted and the
            // success callback never runs.
            if (selfLinks != null && !selfLinks.isEmpty()) {
                // The first self link is turned into a JsonObject by serialising it as a UALink
                // and parsing the text back.
                this.timeSeries.setExtraJsonObject(new Gson().fromJson(new Gson().toJson(selfLinks.get(0), UALink.class), JsonObject.class));
                FLogger.INSTANCE.getLocal().d(UAActivityManager.getTAG() + "_postActivityTimeSeries", this.timeSeries.getJsonData().toString());
                UaApiService uaApi = UAActivityManager.getUaApi(this.activityManager);
                JsonObject jsonData = this.timeSeries.getJsonData();
                String clientId = UAActivityManager.getClientId(this.activityManager);
                String format = UAValues.Authorization.BEARER.getValue();
                Object[] args = new Object[1];
                // The header uses the token read from UASharePref after the save step, not the
                // parsed token directly.
                args[0] = UASharePref.Companion.getInstance().getAccessToken();
                String authorization = String.format(format, Arrays.copyOf(args, args.length));
                // retry(3) resubscribes up to three more times after an error before
                // PostErrorCallback receives it. subscribeOn runs the request on RxJava's io
                // scheduler.
                uaApi.postActivityTimeSeries(jsonData, clientId, authorization).retry(3L).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new PostSuccessCallback(selfLinks, this), PostErrorCallback.INSTANCE);
            }
        }
    }
}
