package com.zendesk.sdk.model.push;

/** What the help desk answers when a device registers for push messages. */
public class PushRegistrationResponse {
    private String identifier;

    public PushRegistrationResponse(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
