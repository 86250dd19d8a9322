/*
 * Registers the stored device and an activity data source with a remote service through
 * UaApiService, then posts that source as the activity priority. registerDevice is the entry point
 * and needs deviceKey and clientId. With a stored device, registerDevice calls registerDataSource
 * directly. Otherwise it refreshes the access token, creates the device, saves it and then calls
 * registerDataSource. registerDataSource refreshes the token again and posts a data source that
 * holds the stored device. It then saves the returned source and passes the source's first self
 * link to sendActivityData. Tokens, device and data source are shared through the UASharePref
 * singleton. Each of the three API posts is retried on error and subscribed on the io scheduler.
 */
package com.solrerio;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.ua.UAAccessToken;
import com.portfolio.platform.data.model.ua.UADataSource;
import com.portfolio.platform.data.model.ua.UADevice;
import com.portfolio.platform.data.model.ua.UAEmbedded;
import com.portfolio.platform.data.model.ua.UALink;
import com.portfolio.platform.data.model.ua.UALinks;
import com.portfolio.platform.underamour.UASharePref;
import com.portfolio.platform.underamour.UAValues;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

public final class UaDataSourceManager {
    /**
     * The class's simple name, used as the log tag here and by each logger callback this class
     * passes.
     */
    public static final String TAG;
    /**
     * Set through setClientId before any request is built. While it is null, each request path
     * ends in a NullPointerException from Intrinsics.throwNpe.
     */
    public String clientId;
    /**
     * Sent as the key when the device is created, and registerDevice throws
     * IllegalArgumentException while it is null.
     */
    public String deviceKey;
    public UaApiService uaApi;
    public UAAuthorizationManager uaAuthorizationManager;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        String simpleName = UaDataSourceManager.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "UADataSourceManager::class.java.simpleName");
        TAG = simpleName;
    }

    public UaDataSourceManager(UaApiService uaApiService, UAAuthorizationManager uAAuthorizationManager) {
        Intrinsics.checkParameterIsNotNull(uaApiService, "uaApi");
        Intrinsics.checkParameterIsNotNull(uAAuthorizationManager, "uaAuthorizationManager");
        this.uaApi = uaApiService;
        this.uaAuthorizationManager = uAAuthorizationManager;
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * Needs a device already stored in UASharePref, and throws a NullPointerException at once when
     * none is stored. The data source is built before the token fetch, so it holds the device as
     * stored at call time.
     */
    public final void registerDataSource() {
        UAEmbedded uAEmbedded = new UAEmbedded();
        UADevice device = UASharePref.Companion.getInstance().getDevice();
        if (device != null) {
            uAEmbedded.setDevice(CollectionsKt.arrayListOf(new UADevice[]{device}));
            UADataSource uADataSource = new UADataSource();
            uADataSource.setEmbedded(uAEmbedded);
            // Refresh the access token, then register the data source for the stored device
            this.uaAuthorizationManager.fetchAccessToken().subscribe(new Consumer<JsonObject>() {
                @Override
                public final void accept(JsonObject jsonObject) {
                    // A null token response is ignored, and no data source is then posted.
                    if (jsonObject != null) {
                        UAAccessToken token = new Gson().fromJson(jsonObject, UAAccessToken.class);
                        // The token is saved only when it differs from the stored one, compared
                        // case-sensitively because the false argument means case is not ignored.
                        if (!StringsKt.equals(UASharePref.Companion.getInstance().getAccessToken(), token.getAccessToken(), false)) {
                            UASharePref.Companion.getInstance().saveAccessToken(token, false);
                        }
                        UaApiService uaApiService = UaDataSourceManager.this.uaApi;
                        UADataSource dataSource = uADataSource;
                        String str = UaDataSourceManager.this.clientId;
                        if (str != null) {
                            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                            Locale locale = Locale.US;
                            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
                            String format = UAValues.Authorization.BEARER.getValue();
                            Object[] objArr = new Object[]{UASharePref.Companion.getInstance().getAccessToken()};
                            // Formats the BEARER template from UAValues in Locale.US with the
                            // token now in UASharePref. The step above has replaced that token
                            // when it differed from the fetched one.
                            String format2 = String.format(locale, format, Arrays.copyOf(objArr, objArr.length));
                            Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(locale, format, *args)");
                            // retry(3) resubscribes up to three more times after an error, so the
                            // post can be sent up to four times before DataSourceFetchErrorLogger
                            // logs the failure.
                            uaApiService.postDataSource(dataSource, str, format2).retry(3L).subscribeOn(Schedulers.io()).subscribe(new Consumer<JsonObject>() {
                                @Override
                                public final void accept(JsonObject response) {
                                    if (response != null) {
                                        FLogger.INSTANCE.getLocal().d(UaDataSourceManager.getTag(), response.toString());
                                        UADataSource dataSourceResponse = new Gson().fromJson(response, UADataSource.class);
                                        UASharePref sharePref = UASharePref.Companion.getInstance();
                                        Intrinsics.checkExpressionValueIsNotNull(dataSourceResponse, "uaDataSourceResponse");
                                        sharePref.saveDataSource(dataSourceResponse);
                                        // The source is read back from UASharePref instead of from
                                        // the parsed response, and the flow continues only if it
                                        // has a non-empty list of self links.
                                        UADataSource savedDataSource = UASharePref.Companion.getInstance().getDataSource();
                                        UALinks links;
                                        List self;
                                        if (savedDataSource != null && (links = savedDataSource.getLink()) != null) {
                                            self = links.getSelf();
                                        } else {
                                            self = null;
                                        }
                                        if (self != null && !self.isEmpty()) {
                                            // A Gson round trip through UALink turns the first
                                            // self link into a JsonObject, which sendActivityData
                                            // places in the data_source array.
                                            JsonObject extraJsonObject = new Gson().fromJson(new Gson().toJson(self.get(0), UALink.class), JsonObject.class);
                                            UaDataSourceManager manager = UaDataSourceManager.this;
                                            Intrinsics.checkExpressionValueIsNotNull(extraJsonObject, "extraJsonObject");
                                            manager.sendActivityData(extraJsonObject);
                                        }
                                    }
                                }
                            }, DataSourceFetchErrorLogger.instance);
                            return;
                        }
                        // Reached only when clientId is null, and the exception is thrown inside
                        // the token callback, not to the caller of registerDataSource.
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            }, DataSourceErrorLogger.instance);
            return;
        }
        // Reached when no device is stored, before any request is made.
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Builds a body of the form {"priority_type":"activity","_links":{"data_source":[link]}}
     * around the given link object, such as a self link from registerDataSource. It posts the body
     * with the bearer header, retries it up to three more times, and only logs the response or the
     * error.
     */
    public final void sendActivityData(JsonObject jsonObject) {
        JsonObject jsonObject2 = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(jsonObject);
        JsonObject jsonObject3 = new JsonObject();
        jsonObject3.add("data_source", jsonArray);
        jsonObject2.add("priority_type", new JsonPrimitive("activity"));
        jsonObject2.add("_links", jsonObject3);
        UaApiService uaApiService = this.uaApi;
        String str = this.clientId;
        if (str != null) {
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            Locale locale = Locale.US;
            Intrinsics.checkExpressionValueIsNotNull((Object) locale, "Locale.US");
            String format = UAValues.Authorization.BEARER.getValue();
            Object[] objArr = new Object[]{UASharePref.Companion.getInstance().getAccessToken()};
            String format2 = String.format(locale, format, Arrays.copyOf(objArr, objArr.length));
            Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(locale, format, *args)");
            uaApiService.postDataSourcePriority(jsonObject2, str, format2).retry(3L).subscribeOn(Schedulers.io()).subscribe(ActivityPushResponseLogger.instance, ActivityPushErrorLogger.instance);
            return;
        }
        // clientId was never set; here the exception reaches the caller directly, unlike the same
        // check inside the Rx callbacks.
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Rejects null through Intrinsics, and must be called before any registration method builds a
     * request.
     */
    public final void setClientId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "clientId");
        this.clientId = str;
    }

    public final void registerDevice() {
        String str = this.deviceKey;
        if (str != null) {
            // A stored device skips device creation and goes straight to registering the data
            // source.
            if (UASharePref.Companion.getInstance().getDevice() != null) {
                registerDataSource();
            } else if (UASharePref.Companion.getInstance().getDevice() == null) {
                // Refresh the access token, create the device, then register its data source
                this.uaAuthorizationManager.fetchAccessToken().subscribe(new Consumer<JsonObject>() {
                    @Override
                    public final void accept(JsonObject jsonObject) {
                        // Refreshes the token the same way as registerDataSource: it saves the
                        // token only when it changed, then builds the bearer header from the
                        // stored token.
                        if (jsonObject != null) {
                            UAAccessToken token = new Gson().fromJson(jsonObject, UAAccessToken.class);
                            if (!StringsKt.equals(UASharePref.Companion.getInstance().getAccessToken(), token.getAccessToken(), false)) {
                                UASharePref.Companion.getInstance().saveAccessToken(token, false);
                            }
                            UaApiService uaApiService = UaDataSourceManager.this.uaApi;
                            // deviceKey and clientId are read again when the token arrives, so the
                            // values current at that moment are sent, and either one being null
                            // ends in a NullPointerException.
                            String key = UaDataSourceManager.this.deviceKey;
                            if (key != null) {
                                String id = UaDataSourceManager.this.clientId;
                                if (id != null) {
                                    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                                    Locale locale = Locale.US;
                                    Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
                                    String format = UAValues.Authorization.BEARER.getValue();
                                    Object[] objArr = new Object[]{UASharePref.Companion.getInstance().getAccessToken()};
                                    String format2 = String.format(locale, format, Arrays.copyOf(objArr, objArr.length));
                                    Intrinsics.checkExpressionValueIsNotNull((Object) format2, "java.lang.String.format(locale, format, *args)");
                                    // The device is created with the device key, client id and
                                    // header, retried up to three more times on error, and any
                                    // failure is logged by DeviceFetchErrorLogger.
                                    uaApiService.createDevice(key, id, format2).retry(3L).subscribeOn(Schedulers.io()).subscribe(new Consumer<JsonObject>() {
                                        @Override
                                        public final void accept(JsonObject response) {
                                            if (response != null) {
                                                FLogger.INSTANCE.getLocal().d(UaDataSourceManager.getTag(), response.toString());
                                                UADevice uaDevice = new Gson().fromJson(response, UADevice.class);
                                                UASharePref sharePref = UASharePref.Companion.getInstance();
                                                Intrinsics.checkExpressionValueIsNotNull(uaDevice, "uaDevice");
                                                sharePref.saveDevice(uaDevice);
                                                // The new device is saved first because
                                                // registerDataSource reads the device from
                                                // UASharePref and throws when none is stored.
                                                UaDataSourceManager.this.registerDataSource();
                                            }
                                        }
                                    }, DeviceFetchErrorLogger.instance);
                                    return;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }, AuthorizationErrorLogger.instance);
            }
        } else {
            throw new IllegalArgumentException("deviceKey must be set");
        }
    }

    /**
     * Rejects null, and must be called before registerDevice, which refuses to run without a key.
     */
    public final void setDeviceKey(String str) {
        Intrinsics.checkParameterIsNotNull(str, "deviceKey");
        this.deviceKey = str;
    }
}
