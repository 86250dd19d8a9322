/*
 * Holds a help article's id, title and body, fixed at construction; it is Serializable, so Java
 * serialization can write it, and any of the three values may be null.
 */
package com.zendesk.sdk.model.helpcenter;

import java.io.Serializable;

/** A help article as the help desk lists it. */
public class Article implements Serializable {
    private Long id;
    private String title;
    private String body;

    public Article(Long id, String title, String body) {
        this.id = id;
        this.title = title;
        this.body = body;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
