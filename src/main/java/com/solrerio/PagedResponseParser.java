package com.solrerio;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.portfolio.platform.data.legacy.threedotzero.SavedPreset;
import com.portfolio.platform.data.model.Range;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one page of saved presets (3.0 app): the presets under "_items", in the form
 * MappingSet.getJsonObject writes (buttons as JSON text), and the paging under "_range".
 */
public class PagedResponseParser {
    public List<SavedPreset> items = new ArrayList<>();
    public Range range;

    public List<SavedPreset> getItems() {
        return this.items;
    }

    public Range getRange() {
        return this.range;
    }

    /**
     * Each parse replaces the items. An item that can't be read is skipped; range is replaced only
     * when "_range" is present and readable.
     */
    public void parse(JsonObject jsonObject) {
        this.items = new ArrayList<>();
        if (jsonObject == null) {
            return;
        }
        if (jsonObject.has("_items") && jsonObject.get("_items").isJsonArray()) {
            JsonArray itemArray = jsonObject.getAsJsonArray("_items");
            for (JsonElement element : itemArray) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject item = element.getAsJsonObject();
                this.items.add(new SavedPreset(getString(item, "id"), getString(item, "name"), getString(item, "serialNumber"), getString(item, "originalId"), getString(item, "buttons")));
            }
        }
        if (jsonObject.has("_range")) {
            try {
                this.range = new Gson().fromJson(jsonObject.getAsJsonObject("_range").toString(), Range.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** A string member as text; an object or array (buttons sent as JSON) as its JSON text. */
    private static String getString(JsonObject item, String key) {
        JsonElement value = item.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
