package com.solrerio.wearables.fsl.appfilter;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrerio.wearables.fsl.shared.BaseFeatureModel;

/** An app whose notifications the watch tells of; type is the app's package name. */
@DatabaseTable(tableName = "appfilter")
public class AppFilter extends BaseFeatureModel {
    @DatabaseField
    public String type;

    public AppFilter() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
