/*
 * Marks a mapping set as user-saved; it adds no fields, so all state and getJsonObject come from
 * MappingSet.
 */
package com.portfolio.platform.data.legacy.threedotzero;

/** A preset the user saved. (3.0 app) */
public class SavedPreset extends MappingSet {
    public SavedPreset() {
    }

    public SavedPreset(String id, String name, String serialNumber, String originalId, String buttons) {
        super(id, name, serialNumber, originalId, buttons);
    }
}
