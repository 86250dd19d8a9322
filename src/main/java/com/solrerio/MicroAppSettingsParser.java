/*
 * Reads a JSON object into a list of MicroAppSetting objects and an optional Range. parseJson must
 * run before the getters return parsed data. Each item copies appId, isLiked and the setting
 * object as JSON text when present, and _range is mapped through Gson. Failures are printed, not
 * thrown, so partial results remain.
 */
package com.solrerio;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.portfolio.platform.data.legacy.threedotzero.MicroAppSetting;
import com.portfolio.platform.data.model.Range;

import java.util.ArrayList;
import java.util.List;

public class MicroAppSettingsParser {
    public List<MicroAppSetting> microAppSettings = new ArrayList();
    public Range range;

    public List<MicroAppSetting> getMicroAppSettings() {
        return this.microAppSettings;
    }

    public void parseJson(JsonObject jsonObject) {
        // The list is replaced on each call, so a second parse drops earlier items; range is not
        // cleared, so it keeps its previous value when the new object has no _range.
        this.microAppSettings = new ArrayList();
        if (jsonObject.has("_items")) {
            // A malformed item is skipped and its error is only printed; items before and after
            // it are kept.
            try {
                JsonArray items = jsonObject.getAsJsonArray("_items");
                if (items.size() > 0) {
                    for (int i = 0; i < items.size(); i++) {
                        try {
                        JsonObject item = items.get(i).getAsJsonObject();
                        MicroAppSetting microAppSetting = new MicroAppSetting();
                        if (item.has("appId")) {
                            microAppSetting.setMicroAppId(item.get("appId").getAsString());
                        }
                        if (item.has("isLiked")) {
                            microAppSetting.setLike(item.get("isLiked").getAsBoolean());
                        }
                        if (item.has("setting")) {
                            // An empty setting object is stored as an empty string
                            if (item.getAsJsonObject("setting").size() == 0) {
                                microAppSetting.setSetting("");
                            } else {
                                // A non-empty setting is stored as its compact JSON text, e.g.
                                // {"a":1}.
                                microAppSetting.setSetting(item.getAsJsonObject("setting").toString());
                            }
                        }
                        this.microAppSettings.add(microAppSetting);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (jsonObject.has("_range")) {
            try {
                // Range is filled by turning the object back into text and letting Gson map its
                // fields by name.
                this.range = new Gson().fromJson(jsonObject.getAsJsonObject("_range").toString(), Range.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Range getRange() {
        return this.range;
    }
}
