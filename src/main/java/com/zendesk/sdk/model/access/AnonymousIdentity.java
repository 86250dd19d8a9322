/*
 * An identity made only through its Builder, which copies the optional name and e-mail and adds a
 * fresh GUID; the fields have no setters, so they stay as built.
 */
package com.zendesk.sdk.model.access;

import java.util.UUID;

/** A user known by an optional name and e-mail, and a GUID made for it on build. */
public class AnonymousIdentity implements Identity {
    private String name;
    private String email;
    private String sdkGuid;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getSdkGuid() {
        return sdkGuid;
    }

    public static class Builder {
        private String name;
        private String email;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            AnonymousIdentity identity = new AnonymousIdentity();
            identity.name = name;
            identity.email = email;
            // A random UUID without its four dashes gives 32 hex characters; each build makes a
            // new one, so two builds with the same name and e-mail still differ.
            identity.sdkGuid = UUID.randomUUID().toString().replace("-", "");
            return identity;
        }
    }
}
