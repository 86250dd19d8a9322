package com.zendesk.sdk.model.helpcenter;

import java.io.Serializable;

/** A help article known only by its id and title; its body is fetched when shown. */
public class SimpleArticle implements Serializable {
    private final Long id;
    private final String title;

    public SimpleArticle(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
