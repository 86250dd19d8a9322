package com.zendesk.sdk.model.access;

/** A user proven by a JWT that the app's own server signs for the given identifier. */
public class JwtIdentity implements Identity {
    private final String token;

    public JwtIdentity(String jwtUserIdentifier) {
        this.token = jwtUserIdentifier;
    }

    public String getJwtUserIdentifier() {
        return token;
    }
}
