/*
 * Holds three permission flags, each returned unchanged by its getter; fields left unset read as
 * false.
 */
package com.zendesk.sdk.model.settings;

public class BlipsPermissions {
    public boolean pathfinder;
    public boolean behavioural;
    public boolean required;

    public boolean isBehavioural() {
        return behavioural;
    }

    public boolean isPathfinder() {
        return pathfinder;
    }

    public boolean isRequired() {
        return required;
    }
}
