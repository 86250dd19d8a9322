/*
 * Read-only holder for authentication data as it appears in JSON, with each field tied to a key by
 * SerializedName. The constructor checks nothing, so any field, including the tokens, may be null,
 * and each getter returns its field as stored.
 */
package com.portfolio.platform.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class Auth {
    @SerializedName("accessToken")
    public final String mAccessToken;
    @SerializedName("accessTokenExpiresAt")
    public final Date mAccessTokenExpiresAt;
    /**
     * Boxed Integer, so an absent value stays null instead of defaulting to 0; callers must handle
     * null before unboxing.
     */
    @SerializedName("accessTokenExpiresIn")
    public final Integer mAccessTokenExpiresIn;
    /**
     * Kept as the raw string; unlike mAccessTokenExpiresAt, it is not parsed into a Date.
     */
    @SerializedName("createdAt")
    public final String mCreatedAt;
    @SerializedName("objectId")
    public final String mObjectId;
    @SerializedName("openid")
    public final String mOpenid;
    @SerializedName("refreshToken")
    public final String mRefreshToken;
    @SerializedName("uid")
    public final String mUid;

    /**
     * Argument order differs from field order: the refresh token comes second, and the two expiry
     * values come third and fourth.
     */
    public Auth(String mAccessToken, String mRefreshToken, Date mAccessTokenExpiresAt, Integer mAccessTokenExpiresIn, String mUid, String mCreatedAt, String mOpenid, String mObjectId) {
        this.mAccessToken = mAccessToken;
        this.mRefreshToken = mRefreshToken;
        this.mAccessTokenExpiresAt = mAccessTokenExpiresAt;
        this.mAccessTokenExpiresIn = mAccessTokenExpiresIn;
        this.mUid = mUid;
        this.mCreatedAt = mCreatedAt;
        this.mOpenid = mOpenid;
        this.mObjectId = mObjectId;
    }

    public final String getAccessToken() {
        return this.mAccessToken;
    }

    public final Date getAccessTokenExpiresAt() {
        return this.mAccessTokenExpiresAt;
    }

    public final Integer getAccessTokenExpiresIn() {
        return this.mAccessTokenExpiresIn;
    }

    public final String getCreatedAt() {
        return this.mCreatedAt;
    }

    public final String getObjectId() {
        return this.mObjectId;
    }

    public final String getOpenid() {
        return this.mOpenid;
    }

    public final String getRefreshToken() {
        return this.mRefreshToken;
    }

    public final String getUid() {
        return this.mUid;
    }
}
