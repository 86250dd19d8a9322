package com.zendesk.sdk.model.settings;

/**
 * Settings for whether ticket forms are available.
 */
public class TicketFormSettings {
    /**
     * False when not set, so ticket forms count as unavailable by default.
     */
    public boolean available;

    public boolean isAvailable() {
        return available;
    }
}
