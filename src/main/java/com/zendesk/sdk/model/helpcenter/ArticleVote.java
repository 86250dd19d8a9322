package com.zendesk.sdk.model.helpcenter;

/** A vote that the user cast on a help article: +1 or -1. */
public class ArticleVote {
    private Long id;
    private Long itemId;
    private int value;

    public ArticleVote(Long id, Long itemId, int value) {
        this.id = id;
        this.itemId = itemId;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public Long getItemId() {
        return itemId;
    }

    public int getValue() {
        return value;
    }
}
