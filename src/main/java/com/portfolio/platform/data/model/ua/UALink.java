package com.portfolio.platform.data.model.ua;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a single link entry with an href string and an id. Either field is null when its
 * key is missing.
 */
public final class UALink {
    @SerializedName("href")
    public String href;
    @SerializedName("id")
    public String id;

    public final String getHref() {
        return this.href;
    }

    public final String getId() {
        return this.id;
    }

    public final void setHref(String href) {
        this.href = href;
    }

    public final void setId(String id) {
        this.id = id;
    }
}
