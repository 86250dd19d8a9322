package com.solrerio.wearables.fsl.shared;

import com.j256.ormlite.field.DatabaseField;

/**
 * A notification setting of the watch: it is on or off, belongs to one device family, and points
 * the hands at one hour when it fires.
 */
public abstract class BaseFeatureModel {
    public static final String COLUMN_ID = "id";

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    public int dbRowId;
    @DatabaseField
    public String name;
    @DatabaseField
    public boolean enabled = true;
    @DatabaseField
    public int hour;
    @DatabaseField
    public int deviceFamily;

    public int getDbRowId() {
        return dbRowId;
    }

    public void setDbRowId(int dbRowId) {
        this.dbRowId = dbRowId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getDeviceFamily() {
        return deviceFamily;
    }

    public void setDeviceFamily(int deviceFamily) {
        this.deviceFamily = deviceFamily;
    }
}
