package com.zendesk.sdk.network.impl;

/**
 * RuntimeException that can be thrown when things are misconfigured within the SDK.
 */
public class ConfigurationRuntimeException extends RuntimeException {

    public static final String MESSAGE = "Zendesk configuration error occurred";

    /**
     * Uses the generic MESSAGE when no detail is given.
     */
    public ConfigurationRuntimeException() {
        super(MESSAGE);
    }

    public ConfigurationRuntimeException(String message) {
        super(message);
    }
}
