package com.zendesk.sdk.model.request.fields;

import com.solrerio.ZendeskCollectionUtils;

import java.util.List;

/**
 * This class encapsulates ticket form properties returned from the Zendesk API
 */
public class RawTicketFormResponse {

    public List<RawTicketField> ticketFields;
    public List<RawTicketForm>  ticketForms;

    /**
     * Both getters pass the stored list through ZendeskCollectionUtils.copyOf instead of returning
     * the field itself.
     */
    public List<RawTicketField> getTicketFields() {
        return ZendeskCollectionUtils.copyOf(ticketFields);
    }

    public List<RawTicketForm> getTicketForms() {
        return ZendeskCollectionUtils.copyOf(ticketForms);
    }
}
