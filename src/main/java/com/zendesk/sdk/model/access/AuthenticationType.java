package com.zendesk.sdk.model.access;

/** How the help desk account authenticates users, under the names its settings use. */
public enum AuthenticationType {
    JWT("jwt"),
    ANONYMOUS("anonymous");

    private final String authenticationType;

    AuthenticationType(String authenticationType) {
        this.authenticationType = authenticationType;
    }

    public String getAuthenticationType() {
        return authenticationType;
    }

    /** The type named by the text, or null for none. */
    public static AuthenticationType getAuthType(String authenticationType) {
        for (AuthenticationType type : values()) {
            if (type.authenticationType.equals(authenticationType)) {
                return type;
            }
        }
        return null;
    }
}
