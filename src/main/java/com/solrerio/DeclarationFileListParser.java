package com.solrerio;

import com.google.gson.Gson;
import com.portfolio.platform.data.legacy.threedotzero.DeclarationFile;
import com.portfolio.platform.data.model.Range;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.ISODateTimeFormat;

/**
 * Turns a response holding "_items" and "_range" into variant builders and a Range.
 */
public class DeclarationFileListParser {
    public List<MicroAppVariantBuilder> items = new ArrayList();
    public Range range;

    public List<MicroAppVariantBuilder> getItems() {
        return this.items;
    }

    public void parseFromJson(JsonObject jsonObject) {
        // Each parse replaces earlier items, but range is replaced only when "_range" is present.
        this.items = new ArrayList();
        if (jsonObject.d("_items")) {
            // One malformed item ends the whole loop: items before it are kept, later ones are
            // dropped, and the error is only printed.
            try {
                JsonArray itemArray = jsonObject.b("_items");
                if (itemArray.size() > 0) {
                    for (int i = 0; i < itemArray.size(); i++) {
                        JsonObject item = itemArray.get(i).f();
                        MicroAppVariantBuilder microAppVariantBuilder = new MicroAppVariantBuilder();
                        // Absent keys leave the builder's defaults untouched.
                        if (item.d("appId")) {
                            microAppVariantBuilder.setAppId(item.a("appId").h());
                        }
                        if (item.d("name")) {
                            microAppVariantBuilder.setName(item.a("name").h());
                        }
                        if (item.d("description")) {
                            microAppVariantBuilder.setDescription(item.a("description").h());
                        }
                        if (item.d("majorNumber")) {
                            microAppVariantBuilder.setMajorNumber(item.a("majorNumber").d());
                        }
                        if (item.d("minorNumber")) {
                            microAppVariantBuilder.setMinorNumber(item.a("minorNumber").d());
                        }
                        if (item.d("updatedAt")) {
                            // Timestamps must be ISO-8601 with no fractional seconds and are
                            // stored as epoch millis. Any other form throws and ends the item
                            // loop.
                            microAppVariantBuilder.setUpdateAt(ISODateTimeFormat.dateTimeNoMillis().parseDateTime(item.a("updatedAt").h()).getMillis());
                        }
                        if (item.d("createdAt")) {
                            microAppVariantBuilder.setCreateAt(ISODateTimeFormat.dateTimeNoMillis().parseDateTime(item.a("createdAt").h()).getMillis());
                        }
                        // Files are attached only when the key exists. An empty array still
                        // attaches an empty list.
                        if (item.d("declarationFiles")) {
                            JsonArray fileArray = item.b("declarationFiles");
                            ArrayList arrayList = new ArrayList();
                            if (fileArray.size() > 0) {
                                for (int i2 = 0; i2 < fileArray.size(); i2++) {
                                    JsonObject fileObject = fileArray.get(i2).f();
                                    DeclarationFile declarationFile = new DeclarationFile();
                                    if (fileObject.d("fileId")) {
                                        declarationFile.setFileId(fileObject.a("fileId").h());
                                    }
                                    if (fileObject.d("description")) {
                                        declarationFile.setDescription(fileObject.a("description").h());
                                    }
                                    if (fileObject.d("content")) {
                                        declarationFile.setContent(fileObject.a("content").h());
                                    }
                                    arrayList.add(declarationFile);
                                }
                            }
                            microAppVariantBuilder.addDeclarationFiles(arrayList);
                        }
                        this.items.add(microAppVariantBuilder);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (jsonObject.d("_range")) {
            try {
                // Gson parses the range from its JSON text. On failure, any range from an earlier
                // parse stays in place.
                this.range = new Gson().fromJson(jsonObject.c("_range").toString(), Range.class);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public Range getRange() {
        return this.range;
    }
}
