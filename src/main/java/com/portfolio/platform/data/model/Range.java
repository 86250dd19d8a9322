/*
 * Gson-mapped paging window read from the JSON keys hasNext, limit and offset. limit has no
 * setter, so it changes only through deserialization or direct field access.
 */
package com.portfolio.platform.data.model;

import com.google.gson.annotations.SerializedName;
public class Range {
    @SerializedName("hasNext")
    public boolean hasNext;
    @SerializedName("limit")
    public int limit;
    @SerializedName("offset")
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
