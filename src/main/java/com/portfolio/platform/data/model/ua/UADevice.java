/*
 * Gson model of one device entry, found in UAEmbedded's device list: descriptive strings plus its
 * own "_links" block. Each field is a nullable reference filled from the JSON key named in its
 * annotation.
 */
package com.portfolio.platform.data.model.ua;

import com.google.gson.annotations.SerializedName;

public final class UADevice {
    @SerializedName("description")
    public String description;
    /**
     * Reuses UALinks, so a device entry carries the same device and self link lists as a data
     * source.
     */
    @SerializedName("_links")
    public UALinks links;
    @SerializedName("manufacturer")
    public String manufacturer;
    @SerializedName("model")
    public String model;
    @SerializedName("name")
    public String name;

    public final String getDescription() {
        return this.description;
    }

    public final UALinks getLinks() {
        return this.links;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getName() {
        return this.name;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setLinks(UALinks links) {
        this.links = links;
    }

    public final void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
