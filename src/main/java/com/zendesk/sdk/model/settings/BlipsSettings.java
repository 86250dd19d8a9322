package com.zendesk.sdk.model.settings;

/**
 * Blips Settings model coming from mobile endpoint
 */
public class BlipsSettings {
    public BlipsPermissions permissions;

    /**
     * May return null, so callers check it before reading permissions.
     */
    public BlipsPermissions getBlipsPermissions() {
        return permissions;
    }
}
