package com.portfolio.platform.data.legacy.threedotzero;

/** A preset that the server recommends for a watch. (3.0 app) */
public class RecommendedPreset extends MappingSet {
    public RecommendedPreset() {
    }

    public RecommendedPreset(String id, String name, String serialNumber, String originalId, String buttons) {
        super(id, name, serialNumber, originalId, buttons);
    }
}
