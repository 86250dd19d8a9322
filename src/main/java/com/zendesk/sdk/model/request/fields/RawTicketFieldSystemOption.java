package com.zendesk.sdk.model.request.fields;

/**
 * This class encapsulates system option properties returned from the Zendesk API
 */
public class RawTicketFieldSystemOption {

    /**
     * Raw name and value as sent by the API. Either stays null when not set.
     */
    public String name;
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
