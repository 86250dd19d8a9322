package com.portfolio.platform.data.legacy.threedotzero;

import com.google.gson.JsonObject;

/**
 * A preset of the 3.0 app: a named set of button mappings of one watch (buttons holds them as
 * JSON). originalId names the preset it was made from.
 */
public class MappingSet {
    protected String id;
    protected String name;
    protected String serialNumber;
    protected String originalId;
    protected String buttons;

    public MappingSet() {
    }

    public MappingSet(String id, String name, String serialNumber, String originalId, String buttons) {
        this.id = id;
        this.name = name;
        this.serialNumber = serialNumber;
        this.originalId = originalId;
        this.buttons = buttons;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getOriginalId() {
        return originalId;
    }

    public String getButtons() {
        return buttons;
    }

    /** The preset as the server takes it. */
    public JsonObject getJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("name", name);
        json.addProperty("serialNumber", serialNumber);
        json.addProperty("originalId", originalId);
        json.addProperty("buttons", buttons);
        return json;
    }
}
