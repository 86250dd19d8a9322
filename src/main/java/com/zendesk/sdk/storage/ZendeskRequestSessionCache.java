/*
 * Holds ticket forms in memory keyed by id: updateTicketFormCache adds or replaces them, and the
 * lookups answer from whatever has been added so far. Every method locks on the instance, so calls
 * from several threads do not interleave.
 */
package com.zendesk.sdk.storage;

import com.zendesk.sdk.model.request.fields.TicketForm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps the ticket forms fetched in this session, by id. */
public class ZendeskRequestSessionCache implements RequestSessionCache {
    private final Map<Long, TicketForm> ticketForms = new LinkedHashMap<>();

    @Override
    public synchronized void updateTicketFormCache(List<TicketForm> forms) {
        if (forms != null) {
            for (TicketForm form : forms) {
                // A form whose id is already held replaces the old one in place, because a
                // LinkedHashMap keeps a key's first insertion position.
                ticketForms.put(form.getId(), form);
            }
        }
    }

    @Override
    public synchronized List<TicketForm> getTicketFormsById(List<Long> ticketFormIds) {
        List<TicketForm> result = new ArrayList<>();
        if (ticketFormIds != null) {
            for (Long id : ticketFormIds) {
                TicketForm form = ticketForms.get(id);
                if (form != null) {
                    result.add(form);
                }
            }
        }
        return result;
    }

    @Override
    public synchronized boolean containsAllTicketForms(List<Long> ticketFormIds) {
        // A null id list gives false, and an empty one gives true.
        return ticketFormIds != null && ticketForms.keySet().containsAll(ticketFormIds);
    }
}
