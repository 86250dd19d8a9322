/*
 * Describes one legacy device in two forms: ORMLite columns in the device table and Gson JSON
 * fields. Only fields with @DatabaseField are stored in the table, so every other field reads null
 * on a row loaded from the database. The JSON keys come from @SerializedName, and the fields
 * without one use their field names. In two places the column name differs from the JSON key:
 * macAddress is stored as macAddress but read from mac_address, and updateAt is stored as updateAt
 * but read from updatedAt. The class only holds values, and no setter validates or converts its
 * input.
 */
package com.portfolio.platform.data.legacy.onedotfive;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "device")
public class LegacyDeviceModel {
    /**
     * Column-name constants for queries; COLUMN_DEVICE_MODEL names the sku column and
     * COLUMN_FIRMWARE_VERSION the firmwareRevision column, and no constant names the updateAt
     * column.
     */
    public static final String COLUMN_BATTERY_LEVEL = "batteryLevel";
    public static final String COLUMN_CREATED_AT = "createdAt";
    public static final String COLUMN_DEVICE_ID = "deviceId";
    public static final String COLUMN_DEVICE_MODEL = "sku";
    public static final String COLUMN_FIRMWARE_VERSION = "firmwareRevision";
    public static final String COLUMN_IS_CURRENT = "isCurrent";
    public static final String COLUMN_MAC_ADDRESS = "macAddress";
    public static final String COLUMN_MODE = "mode";
    @DatabaseField(columnName = "batteryLevel")
    public int batteryLevel;
    @DatabaseField(columnName = "createdAt")
    @SerializedName("createdAt")
    public String createdAt;
    /**
     * Primary key; getDeviceById in the provider looks rows up by this column.
     */
    @DatabaseField(columnName = "deviceId", id = true)
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("deviceType")
    public String deviceType;
    @DatabaseField(columnName = "firmwareRevision")
    @SerializedName("firmwareRevision")
    public String firmwareRevision;
    @SerializedName("hardwareRevision")
    public String hardwareRevision;
    @SerializedName("hostMaker")
    public String hostMaker;
    @SerializedName("hostModel")
    public String hostModel;
    @SerializedName("hostOS")
    public String hostOS;
    @SerializedName("hostOSVersion")
    public String hostOSVersion;
    @SerializedName("hostSystemLanguage")
    public String hostSystemLanguage;
    @SerializedName("hostSystemLocale")
    public String hostSystemLocale;
    @SerializedName("href")
    public String href;
    @DatabaseField(columnName = "isCurrent")
    public transient boolean isCurrent;
    @SerializedName("lastConnection")
    public String lastConnection;
    @SerializedName("lastDisconnection")
    public String lastDisconnection;
    @SerializedName("lastFirmwareUpdate")
    public String lastFirmwareUpdate;
    @SerializedName("lastRecoveryModeEnd")
    public String lastRecoveryModeEnd;
    @SerializedName("lastRecoveryModeStart")
    public String lastRecoveryModeStart;
    /**
     * Column and JSON key differ here: the table uses macAddress and the JSON uses mac_address.
     */
    @DatabaseField(columnName = "macAddress")
    @SerializedName("mac_address")
    public String macAddress;
    @SerializedName("manufacturer")
    public String manufacturer;
    @DatabaseField(columnName = "mode")
    public int mode;
    @SerializedName("owner")
    public String owner;
    @SerializedName("productDisplayName")
    public String productDisplayName;
    @DatabaseField(columnName = "sku")
    @SerializedName("sku")
    public String sku;
    /**
     * Read from the JSON key softwareRevision; the field and its accessors keep the name
     * softwreRevision.
     */
    @SerializedName("softwareRevision")
    public String softwreRevision;
    /**
     * Column is updateAt but the JSON key is updatedAt, so both names refer to this one value.
     */
    @DatabaseField(columnName = "updateAt")
    @SerializedName("updatedAt")
    public String updateAt;

    /**
     * Sets six of the nine stored columns; createdAt and updateAt stay null and mode stays 0.
     */
    public LegacyDeviceModel(String deviceId, String macAddress, boolean isCurrent, String sku, String firmwareRevision, int batteryLevel) {
        this.deviceId = deviceId;
        this.macAddress = macAddress;
        this.isCurrent = isCurrent;
        this.sku = sku;
        this.firmwareRevision = firmwareRevision;
        this.batteryLevel = batteryLevel;
    }

    /**
     * No-arg constructor that ORMLite uses when building objects from rows.
     */
    public LegacyDeviceModel() {
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    /**
     * Comes only from the table or a setter, never from JSON, because the field is transient.
     */
    public boolean isCurrent() {
        return this.isCurrent;
    }

    public void setIsCurrent(boolean current) {
        this.isCurrent = current;
    }

    /**
     * Null for devices loaded from the table, since this field is not stored.
     */
    public String getDeviceType() {
        return this.deviceType;
    }

    public String getHardwareRevision() {
        return this.hardwareRevision;
    }

    public String getFirmwareRevision() {
        return this.firmwareRevision;
    }

    public String getSoftwreRevision() {
        return this.softwreRevision;
    }

    /**
     * The host fields are JSON-only, so they are null on rows read from the database.
     */
    public String getHostMaker() {
        return this.hostMaker;
    }

    public String getHostModel() {
        return this.hostModel;
    }

    public String getHostOS() {
        return this.hostOS;
    }

    public String getHostOSVersion() {
        return this.hostOSVersion;
    }

    public String getHostSystemLanguage() {
        return this.hostSystemLanguage;
    }

    public String getHostSystemLocale() {
        return this.hostSystemLocale;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getSku() {
        return this.sku;
    }

    public String getHref() {
        return this.href;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getProductDisplayName() {
        return this.productDisplayName;
    }

    /**
     * Timestamps here are kept as the raw strings received, and nothing in this class parses their
     * format.
     */
    public String getLastFirmwareUpdate() {
        return this.lastFirmwareUpdate;
    }

    public String getLastConnection() {
        return this.lastConnection;
    }

    public String getLastDisconnection() {
        return this.lastDisconnection;
    }

    public String getLastRecoveryModeStart() {
        return this.lastRecoveryModeStart;
    }

    public String getLastRecoveryModeEnd() {
        return this.lastRecoveryModeEnd;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    /**
     * Holds whatever string was last set or read from the updateAt column or the updatedAt JSON
     * key.
     */
    public String getUpdateAt() {
        return this.updateAt;
    }

    public int getBatteryLevel() {
        return this.batteryLevel;
    }

    /**
     * Integer mode value stored in the mode column; the class gives it no named meaning.
     */
    public int getMode() {
        return this.mode;
    }

    /**
     * Changes the primary-key value, so the object then matches a different row by id.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHardwareRevision(String hardwareRevision) {
        this.hardwareRevision = hardwareRevision;
    }

    public void setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
    }

    public void setSoftwreRevision(String softwreRevision) {
        this.softwreRevision = softwreRevision;
    }

    public void setHostMaker(String hostMaker) {
        this.hostMaker = hostMaker;
    }

    public void setHostModel(String hostModel) {
        this.hostModel = hostModel;
    }

    public void setHostOS(String hostOS) {
        this.hostOS = hostOS;
    }

    public void setHostOSVersion(String hostOSVersion) {
        this.hostOSVersion = hostOSVersion;
    }

    public void setHostSystemLanguage(String hostSystemLanguage) {
        this.hostSystemLanguage = hostSystemLanguage;
    }

    public void setHostSystemLocale(String hostSystemLocale) {
        this.hostSystemLocale = hostSystemLocale;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Writes the column that COLUMN_DEVICE_MODEL names.
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setProductDisplayName(String productDisplayName) {
        this.productDisplayName = productDisplayName;
    }

    public void setLastFirmwareUpdate(String lastFirmwareUpdate) {
        this.lastFirmwareUpdate = lastFirmwareUpdate;
    }

    public void setLastConnection(String lastConnection) {
        this.lastConnection = lastConnection;
    }

    public void setLastDisconnection(String lastDisconnection) {
        this.lastDisconnection = lastDisconnection;
    }

    public void setLastRecoveryModeStart(String lastRecoveryModeStart) {
        this.lastRecoveryModeStart = lastRecoveryModeStart;
    }

    public void setLastRecoveryModeEnd(String lastRecoveryModeEnd) {
        this.lastRecoveryModeEnd = lastRecoveryModeEnd;
    }

    /**
     * Stored as the given string, with no check on its format.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    /**
     * Any int is accepted; no range is enforced here.
     */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Any int is accepted and stored in the mode column as is.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
