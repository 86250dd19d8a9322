package com.zendesk.sdk.model.request.fields;

import com.solrerio.mh4;

import java.util.List;

/**
 * This class encapsulates ticket form properties returned from the Zendesk API
 */
public class RawTicketFormResponse {

    public List<RawTicketField> ticketFields;
    public List<RawTicketForm>  ticketForms;

    /**
     * Both getters pass the stored list through mh4.a instead of returning the field itself.
     */
    public List<RawTicketField> getTicketFields() {
        return mh4.a(ticketFields);
    }

    public List<RawTicketForm> getTicketForms() {
        return mh4.a(ticketForms);
    }
}
