package com.zendesk.sdk.model.request.fields;

/** A ticket field that the client can show on a form. */
public class TicketField {
    private final long id;
    private final String type;
    private final String title;

    public TicketField(long id, String type, String title) {
        this.id = id;
        this.type = type;
        this.title = title;
    }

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
