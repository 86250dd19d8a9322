/*
 * Posts an activity time series once an access token is available. postActivityTimeSeries
 * subscribes to UAAuthorizationManager.fetchAccessToken. A token then goes to
 * PostResponseCallback, which saves it and posts the series through UaApiService with this
 * manager's client id. A token-fetch failure goes to PostErrorLogger. The static accessors and TAG
 * let those callback classes read the manager's api service, client id and log tag.
 */
package com.solrerio;

import android.annotation.SuppressLint;

import com.portfolio.platform.data.model.ua.UAActivityTimeSeries;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UAActivityManager {
    public static final String TAG;
    /**
     * Sent with each POST alongside the bearer token.
     */
    public String clientId;
    public UaApiService uaApi;
    public UAAuthorizationManager uaAuthorizationManager;

    static {
        new Companion(null);
        TAG = UAActivityManager.class.getSimpleName();
    }

    public UAActivityManager(UaApiService uaApiService, UAAuthorizationManager uAAuthorizationManager, String clientId) {
        Intrinsics.checkParameterIsNotNull(uaApiService, "uaApi");
        Intrinsics.checkParameterIsNotNull(uAAuthorizationManager, "uaAuthorizationManager");
        Intrinsics.checkParameterIsNotNull(clientId, "clientId");
        this.uaApi = uaApiService;
        this.uaAuthorizationManager = uAAuthorizationManager;
        this.clientId = clientId;
    }

    /**
     * The callbacks log under this tag with the suffix "_postActivityTimeSeries".
     */
    public static final String getTAG() {
        return TAG;
    }

    public static final String getClientId(UAActivityManager manager) {
        return manager.clientId;
    }

    public static final UaApiService getUaApi(UAActivityManager manager) {
        return manager.uaApi;
    }

    @SuppressLint({"CheckResult"})
    public final void postActivityTimeSeries(UAActivityTimeSeries uAActivityTimeSeries, UnderArmourManager.SuccessCallback successCallback) {
        Intrinsics.checkParameterIsNotNull(uAActivityTimeSeries, "uaActivityTimeSeries");
        // The Disposable from subscribe is not kept, so the chain cannot be cancelled from here.
        this.uaAuthorizationManager.fetchAccessToken().subscribe(new PostResponseCallback(this, uAActivityTimeSeries, successCallback), PostErrorLogger.INSTANCE);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
