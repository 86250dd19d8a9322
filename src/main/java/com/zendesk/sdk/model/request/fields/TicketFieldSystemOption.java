package com.zendesk.sdk.model.request.fields;

/**
 * This class represents system fields, whose values vary depending on the type.
 */
public class TicketFieldSystemOption {

    public String name;
    public String value;

    /**
     * Creates an instance of this ticket field system option.
     *
     * @param name  ticket field name
     * @param value a unique ticket field key
     */
    public TicketFieldSystemOption(final String name, final String value) {
        super();

        // Both values are kept exactly as given, with no validation.
        this.name = name;
        this.value = value;
    }

    /**
     * Internal
     *
     * @param rawTicketFieldSystemOption model from the API
     * @return new instance of this class, based on the given parameters
     */
    public static TicketFieldSystemOption create(final RawTicketFieldSystemOption rawTicketFieldSystemOption) {
        // The raw option must not be null, or this throws. Its name and value are copied across
        // unchecked, so nulls carry over.
        return new TicketFieldSystemOption(rawTicketFieldSystemOption.getName(), rawTicketFieldSystemOption.getValue());
    }

    /**
     * Retrieves the name of this field option.
     *
     * @return the option name of this field
     */
    public String getName() {
        return name;
    }

    /**
     * Retrieves the value of this field option.
     *
     * @return the option value of this field
     */
    public String getValue() {
        return value;
    }
}
