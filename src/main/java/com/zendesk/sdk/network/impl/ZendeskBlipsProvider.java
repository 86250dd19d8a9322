/*
 * Builds a usage event from a search query or a page view, wraps it with the version, channel, a
 * UTC timestamp, the stored user id and the app id, and sends it in the background without
 * waiting. A failed send is only logged; nothing is retried or reported to the caller.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.storage.IdentityStorage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Sends the help center's usage events (searches, page views) to the help desk. */
public class ZendeskBlipsProvider implements BlipsProvider {
    private static final String LOG_TAG = "ZendeskBlipsProvider";
    private static final String VERSION = "1";
    private static final String CHANNEL = "android";

    private final BlipsService blipsService;
    private final Locale locale;
    private final IdentityStorage identityStorage;
    private final Serializer serializer;
    private final DeviceInfo deviceInfo;
    private final String appId;

    public ZendeskBlipsProvider(BlipsService blipsService, Locale locale, IdentityStorage identityStorage,
            Serializer serializer, DeviceInfo deviceInfo, String appId) {
        this.blipsService = blipsService;
        this.locale = locale;
        this.identityStorage = identityStorage;
        this.serializer = serializer;
        this.deviceInfo = deviceInfo;
        this.appId = appId;
    }

    @Override
    public void sendHelpCenterSearchBlip(String query) {
        Map<String, Object> value = new HashMap<>();
        value.put("query", query);
        // The query goes in as given; a null query stays a null value in the map.
        send(new BlipsUserAction.Builder().withCategory("helpCenter").withAction("search").withValue(value).build());
    }

    @Override
    public void sendPageViewBlip(String pageViewHashCode, String pageTitle) {
        Map<String, Object> value = new HashMap<>();
        value.put("pageId", pageViewHashCode);
        value.put("pageTitle", pageTitle);
        // Page views also carry the client's locale and the device model; searches carry only the
        // query.
        value.put("locale", locale.toString());
        value.put("model", deviceInfo.getModel());
        send(new BlipsUserAction.Builder().withCategory("pageView").withAction("view").withValue(value).build());
    }

    private void send(BlipsUserAction action) {
        // A new formatter per send keeps SimpleDateFormat, which is not thread-safe, unshared;
        // Locale.US keeps the digits ASCII whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        // The pattern writes a literal Z, so the time must be in UTC for that suffix to hold.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        BlipsUserActionRequest request = new BlipsUserActionRequest(VERSION, CHANNEL, format.format(new Date()),
                identityStorage.getUserId(), appId, action);
        // enqueue returns at once and runs the callbacks later; any reply, whatever its status
        // code, is ignored.
        blipsService.send(serializer.serialize(request)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Logger.b(LOG_TAG, "Could not send the event", t);
            }
        });
    }
}
