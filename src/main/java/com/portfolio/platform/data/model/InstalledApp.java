package com.portfolio.platform.data.model;

import java.io.Serializable;

/**
 * Field names are part of the Java serialized form, so renaming them affects reading previously
 * serialized instances.
 */
public class InstalledApp implements Serializable {
    public int currentHandGroup;
    public int dbRowId;
    public String identifier;
    public Boolean isSelected;
    public String title;

    /**
     * isSelected may be passed as null, and isSelected() then returns null, so unboxing its result
     * needs a null check.
     */
    public InstalledApp(String identifier, String title, Boolean isSelected) {
        this.identifier = identifier;
        this.title = title;
        this.isSelected = isSelected;
    }

    public void setDbRowId(int dbRowId) {
        this.dbRowId = dbRowId;
    }

    public int getDbRowId() {
        return this.dbRowId;
    }

    public void setCurrentHandGroup(int handGroupName) {
        this.currentHandGroup = handGroupName;
    }

    public int getCurrentHandGroup() {
        return this.currentHandGroup;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Unlike the constructor, this setter always leaves isSelected non-null.
     */
    public void setSelected(boolean name) {
        this.isSelected = Boolean.valueOf(name);
    }

    public Boolean isSelected() {
        return this.isSelected;
    }
}
