package com.portfolio.platform.data.model;

import com.solrerio.JsonFieldName;

/**
 * Paging window read from JSON. limit has no setter, so only deserialization or direct field
 * access sets it.
 */
public class Range {
    @JsonFieldName("hasNext")
    public boolean hasNext;
    @JsonFieldName("limit")
    public int limit;
    @JsonFieldName("offset")
    public int offset;

    public int getLimit() {
        return this.limit;
    }

    public int getOffset() {
        return this.offset;
    }

    public boolean isHasNext() {
        return this.hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
