/*
 * Declares a ticket form cache that is filled from a list and then looked up, or checked for
 * completeness, by lists of form ids.
 */
package com.zendesk.sdk.storage;

import com.zendesk.sdk.model.request.fields.TicketForm;

import java.util.List;

/**
 * @hide
 */
public interface RequestSessionCache {

    void updateTicketFormCache(List<TicketForm> ticketForms);
    List<TicketForm> getTicketFormsById(List<Long> ticketFormIds);
    boolean containsAllTicketForms(List<Long> ticketFormIds);

}
