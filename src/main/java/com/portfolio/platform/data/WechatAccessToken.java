/*
 * Immutable Gson model of a token response, mapping snake_case JSON keys to an access token, an
 * expiry value, a refresh token, an open id and a scope. The constructor rejects null for the four
 * strings, while the int expiry needs no check. Each getter returns its field unchanged.
 */
package com.portfolio.platform.data;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class WechatAccessToken {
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

    public WechatAccessToken(String accessToken, int expiresIn, String refreshToken, String openId, String scope) {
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
     * Returned exactly as received; no issue time is stored, so this value alone does not give the
     * moment the token lapses.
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
