package com.portfolio.platform.data.legacy.threedotzero;

/** The preset in use on a watch. (3.0 app) */
public class ActivePreset extends MappingSet {
    public ActivePreset() {
    }

    public ActivePreset(String id, String name, String serialNumber, String originalId, String buttons) {
        super(id, name, serialNumber, originalId, buttons);
    }
}
