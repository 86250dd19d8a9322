/*
 * Holds one enabled flag, returned unchanged; false when unset.
 */
package com.zendesk.sdk.model.settings;

public class ConversationsSettings {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
