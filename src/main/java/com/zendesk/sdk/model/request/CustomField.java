package com.zendesk.sdk.model.request;

import java.io.Serializable;

/** A value for one of the help desk's custom ticket fields, by the field's id. */
public class CustomField implements Serializable {
    private final Long id;
    private final String value;

    public CustomField(Long id, String value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
