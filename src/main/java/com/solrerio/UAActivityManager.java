package com.solrerio;

import android.annotation.SuppressLint;

import com.portfolio.platform.data.model.ua.UAActivityTimeSeries;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UAActivityManager {
    public static final String TAG;
    public String clientId;
    public UaApiService uaApi;
    public UAAuthorizationManager uaAuthorizationManager;

    static {
        new Companion(null);
        TAG = UAActivityManager.class.getSimpleName();
    }

    public UAActivityManager(UaApiService uaApiService, UAAuthorizationManager uAAuthorizationManager, String clientId) {
        Intrinsics.b(uaApiService, "uaApi");
        Intrinsics.b(uAAuthorizationManager, "uaAuthorizationManager");
        Intrinsics.b(clientId, "clientId");
        this.uaApi = uaApiService;
        this.uaAuthorizationManager = uAAuthorizationManager;
        this.clientId = clientId;
    }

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
        Intrinsics.b(uAActivityTimeSeries, "uaActivityTimeSeries");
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
