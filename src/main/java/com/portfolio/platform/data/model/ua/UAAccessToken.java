/*
 * Gson model of a token response: each field is bound to a snake_case JSON key through
 * @SerializedName and exposed through plain getters and setters. Every field is a reference type,
 * so any key missing from the JSON leaves that field null.
 */
package com.portfolio.platform.data.model.ua;

import com.google.gson.annotations.SerializedName;

public final class UAAccessToken {
    /**
     * JSON key names must match the server exactly; renaming the Java field is harmless, but
     * editing the annotation breaks parsing.
     */
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_at")
    public Long expiresAt;
    @SerializedName("expires_in")
    public Long expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("scope")
    public String scope;
    @SerializedName("token_type")
    public String tokenType;
    @SerializedName("user_href")
    public String userHref;
    @SerializedName("user_id")
    public String userId;

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final Long getExpiresAt() {
        return this.expiresAt;
    }

    public final Long getExpiresIn() {
        return this.expiresIn;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getScope() {
        return this.scope;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    public final String getUserHref() {
        return this.userHref;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setExpiresAt(Long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public final void setExpiresIn(Long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public final void setScope(String scope) {
        this.scope = scope;
    }

    public final void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public final void setUserHref(String userHref) {
        this.userHref = userHref;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
