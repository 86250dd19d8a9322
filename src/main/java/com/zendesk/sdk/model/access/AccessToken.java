package com.zendesk.sdk.model.access;

/** The token that the help desk hands out for an identity, sent as a bearer token. */
public class AccessToken {
    private String accessToken;
    private String userId;

    public AccessToken(String accessToken, String userId) {
        this.accessToken = accessToken;
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getUserId() {
        return userId;
    }
}
