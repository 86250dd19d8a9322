/*
 * Key/value server setting that serves both as a Gson JSON model and as an ORMLite row in the
 * SERVER_SETTING table. The key column is the table's id, so storing a setting with an existing
 * key addresses the same row. The string constants repeat the column names for use in queries, and
 * all timestamps are kept as raw strings.
 */
package com.portfolio.platform.data.model;

import com.solrerio.ConstructorMarker;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = ServerSetting.TABLE_NAME)
public final class ServerSetting {
    /**
     * Holds no state; its constructors only build an empty instance.
     */
    public static final Companion Companion = new Companion(null);
    public static final String CREATE_AT = "createdAt";
    public static final String KEY = "key";
    public static final String OBJECT_ID = "objectId";
    public static final String TABLE_NAME = "SERVER_SETTING";
    public static final String UPDATE_AT = "updatedAt";
    public static final String VALUE = "value";
    @SerializedName("createdAt")
    @DatabaseField(columnName = "createdAt")
    public String createdAt;
    @SerializedName("key")
    @DatabaseField(columnName = "key", id = true)
    public String key;
    /**
     * The JSON "id" value lands in the objectId column, not in the key that serves as the table
     * id.
     */
    @SerializedName("id")
    @DatabaseField(columnName = "objectId")
    public String objectId;
    @SerializedName("updatedAt")
    @DatabaseField(columnName = "updatedAt")
    public String updateAt;
    @SerializedName("value")
    @DatabaseField(columnName = "value")
    public String value;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor just delegates to the no-argument one.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getObjectId() {
        return this.objectId;
    }

    public final String getUpdateAt() {
        return this.updateAt;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public final void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Renders as "key: K - value: V"; a null key or value prints as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("key: ");
        sb.append(this.key);
        sb.append(" - value: ");
        sb.append(this.value);
        return sb.toString();
    }
}
