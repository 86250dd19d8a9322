package com.zendesk.sdk.model.access;

/** Who the help desk client acts for: an anonymous user or one proven by a JWT. */
public interface Identity {
}
