/*
 * Immutable Gson model with the same JSON keys, fields, null checks and getters as
 * WechatAccessToken, but a distinct type, so values of one cannot be passed where the other is
 * expected. The four strings must be non-null when this constructor is used, and getters return
 * fields unchanged.
 */
package com.portfolio.platform.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class WechatToken {
    @SerializedName("access_token")
    public final String mAccessToken;
    @SerializedName("expires_in")
    public final int mExpiresIn;
    @SerializedName("openid")
    public final String mOpenId;
    @SerializedName("refresh_token")
    public final String mRefreshToken;
    @SerializedName("scope")
    public final String mScope;

    public WechatToken(String accessToken, int expiresIn, String refreshToken, String openId, String scope) {
        Intrinsics.checkParameterIsNotNull(accessToken, "mAccessToken");
        Intrinsics.checkParameterIsNotNull(refreshToken, "mRefreshToken");
        Intrinsics.checkParameterIsNotNull(openId, "mOpenId");
        Intrinsics.checkParameterIsNotNull(scope, "mScope");
        this.mAccessToken = accessToken;
        this.mExpiresIn = expiresIn;
        this.mRefreshToken = refreshToken;
        this.mOpenId = openId;
        this.mScope = scope;
    }

    public final String getAccessToken() {
        return this.mAccessToken;
    }

    /**
     * Passed through as received with no conversion; without a stored issue time it cannot by
     * itself say when the token expires.
     */
    public final int getExpiresIn() {
        return this.mExpiresIn;
    }

    public final String getOpenId() {
        return this.mOpenId;
    }

    public final String getRefreshToken() {
        return this.mRefreshToken;
    }

    public final String getScope() {
        return this.mScope;
    }
}
