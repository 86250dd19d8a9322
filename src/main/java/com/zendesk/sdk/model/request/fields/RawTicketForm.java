package com.zendesk.sdk.model.request.fields;

import java.util.List;

/** A ticket form as the help desk returns it: its names and the ids of its fields. */
public class RawTicketForm {
    public long id;
    public String name;
    public String displayName;
    public List<Long> ticketFieldIds;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<Long> getTicketFieldIds() {
        return ticketFieldIds;
    }
}
