/*
 * Turns a paged JSON response into a list of MicroAppVariantBuilder items plus an optional Range.
 * parseFromJson clears the items, then reads each "_items" entry and copies any known fields it
 * has. Each entry's "declarationFiles" become DeclarationFile objects. It then reads "_range" with
 * Gson. Keys that are absent leave the builder's own defaults. Call parseFromJson before the
 * getters.
 */
package com.solrerio;

import com.google.gson.Gson;
import com.portfolio.platform.data.legacy.threedotzero.DeclarationFile;
import com.portfolio.platform.data.model.Range;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.ISODateTimeFormat;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;

public class DeclarationFileListParser {
    /**
     * Replaced by a new list on each parse. getItems returns this same list, not a copy.
     */
    public List<MicroAppVariantBuilder> items = new ArrayList();
    /**
     * Null until a parse finds a "_range" that Gson can read. A later parse without one keeps the
     * earlier value.
     */
    public Range range;

    public List<MicroAppVariantBuilder> getItems() {
        return this.items;
    }

    public void parseFromJson(JsonObject jsonObject) {
        // The reset happens before the "_items" check, so JSON without "_items" leaves an empty
        // list.
        this.items = new ArrayList();
        if (jsonObject.has("_items")) {
            // A malformed item is skipped and its error is only printed; items before and
            // after it are kept.
            try {
                // If "_items" is not an array this throws ClassCastException. The outer catch
                // prints it and the list stays empty.
                JsonArray itemArray = jsonObject.getAsJsonArray("_items");
                if (itemArray.size() > 0) {
                    for (int i = 0; i < itemArray.size(); i++) {
                        try {
                        JsonObject item = itemArray.get(i).getAsJsonObject();
                        MicroAppVariantBuilder microAppVariantBuilder = new MicroAppVariantBuilder();
                        if (item.has("appId")) {
                            // getAsString throws on an object or array value, which drops this
                            // whole item through the inner catch.
                            microAppVariantBuilder.setAppId(item.get("appId").getAsString());
                        }
                        if (item.has("name")) {
                            microAppVariantBuilder.setName(item.get("name").getAsString());
                        }
                        if (item.has("description")) {
                            microAppVariantBuilder.setDescription(item.get("description").getAsString());
                        }
                        if (item.has("majorNumber")) {
                            // A non-numeric value makes getAsInt throw NumberFormatException,
                            // which skips the item.
                            microAppVariantBuilder.setMajorNumber(item.get("majorNumber").getAsInt());
                        }
                        if (item.has("minorNumber")) {
                            microAppVariantBuilder.setMinorNumber(item.get("minorNumber").getAsInt());
                        }
                        if (item.has("updatedAt")) {
                            // Timestamps must be ISO-8601 with no fractional seconds and are
                            // stored as epoch millis. Any other form throws and skips this
                            // item.
                            microAppVariantBuilder.setUpdateAt(ISODateTimeFormat.dateTimeNoMillis().parseDateTime(item.get("updatedAt").getAsString()).getMillis());
                        }
                        if (item.has("createdAt")) {
                            microAppVariantBuilder.setCreateAt(ISODateTimeFormat.dateTimeNoMillis().parseDateTime(item.get("createdAt").getAsString()).getMillis());
                        }
                        if (item.has("declarationFiles")) {
                            JsonArray fileArray = item.getAsJsonArray("declarationFiles");
                            // An empty "declarationFiles" array still passes an empty list to the
                            // builder.
                            ArrayList arrayList = new ArrayList();
                            if (fileArray.size() > 0) {
                                for (int i2 = 0; i2 < fileArray.size(); i2++) {
                                    // A non-object entry throws here and drops the whole variant,
                                    // not just this file.
                                    JsonObject fileObject = fileArray.get(i2).getAsJsonObject();
                                    DeclarationFile declarationFile = new DeclarationFile();
                                    if (fileObject.has("fileId")) {
                                        declarationFile.setFileId(fileObject.get("fileId").getAsString());
                                    }
                                    if (fileObject.has("description")) {
                                        declarationFile.setDescription(fileObject.get("description").getAsString());
                                    }
                                    if (fileObject.has("content")) {
                                        declarationFile.setContent(fileObject.get("content").getAsString());
                                    }
                                    arrayList.add(declarationFile);
                                }
                            }
                            microAppVariantBuilder.addDeclarationFiles(arrayList);
                        }
                        // The builder is added only after every field parsed, so a half-filled
                        // builder never reaches items.
                        this.items.add(microAppVariantBuilder);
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
                // The object is turned into a string and parsed again by Gson into Range. On
                // failure the earlier range is kept.
                this.range = new Gson().fromJson(jsonObject.getAsJsonObject("_range").toString(), Range.class);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public Range getRange() {
        return this.range;
    }
}
