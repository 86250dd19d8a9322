package com.zendesk.sdk.model.request.fields;

import java.util.List;

/** A ticket field as the help desk returns it. */
public class RawTicketField {
    public long id;
    public String type;
    public String title;
    public List<RawTicketFieldSystemOption> systemFieldOptions;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
