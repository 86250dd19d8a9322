package com.zendesk.sdk.model.request.fields;

import com.solrerio.ZendeskCollectionUtils;

import java.util.List;

/**
 * Represents a form on the Zendesk account, which can contain
 * any number of {@link TicketField}s.
 * No validation is done to the values of the object, so it is the responsibility
 * of the instantiating code to ensure the values are valid.
 */
public class TicketForm {
    public long id;
    public String name;
    public String displayName;
    public List<TicketField> ticketFields;

    /**
     * Creates an instance of JavaSDK's representation of Zendesk's ticket form.
     *
     * @param id          unique id
     * @param name        form name
     * @param displayName customer friendly name of form
     * @param fields      list of available fields
     */
    public TicketForm(final long id, final String name, final String displayName, final List<TicketField> fields) {
        super();

        this.id = id;
        this.name = name;
        this.displayName = displayName;
        // The list is stored through ZendeskCollectionUtils.copyOf, and getTicketFields passes it
        // through ZendeskCollectionUtils.copyOf again on every read.
        this.ticketFields = ZendeskCollectionUtils.copyOf(fields);
    }

    /**
     * Constructs a ticket form given a raw ticket form and a list of supported ticket fields
     *
     * @param rawTicketForm   raw ticket form returned from the server
     * @param supportedFields the list of ticket fields for the form
     * @return a new instance of this class, based on the raw ticket form
     */
    public static TicketForm create(final RawTicketForm rawTicketForm, final List<TicketField> supportedFields) {
        // rawTicketForm must not be null. Only the id and the two names come from it. The fields
        // come from supportedFields, which the caller picks for this form.
        return new TicketForm(rawTicketForm.getId(), rawTicketForm.getName(), rawTicketForm.getDisplayName(), supportedFields);
    }

    /**
     * Retrieves the customer friendly name of this form.
     *
     * @return the customer friendly name of this form
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Retrieves the id of this form.
     *
     * @return the id of this form
     */
    public long getId() {
        return id;
    }

    /**
     * Retrieves the name of this form.
     *
     * @return the name of this form
     */
    public String getName() {
        return name;
    }

    /**
     * Retrieves the list of ticket fields on this form.
     *
     * @return a list of ticket fields on this form
     */
    public List<TicketField> getTicketFields() {
        return ZendeskCollectionUtils.copyOf(ticketFields);
    }
}
