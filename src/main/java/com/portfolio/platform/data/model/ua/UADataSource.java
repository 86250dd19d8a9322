/*
 * Gson model of a data-source record: identifying strings for a device, an active flag, and two
 * nested blocks. The "_embedded" block is read into UAEmbedded, which holds the UADevice list. The
 * "_links" block is read into UALinks, which holds device and self link lists. All fields are
 * nullable references filled by Gson, so callers must check each one before use.
 */
package com.portfolio.platform.data.model.ua;

import com.google.gson.annotations.SerializedName;

public final class UADataSource {
    /**
     * Boxed Boolean, so it has three states: true, false, or null when the key is absent.
     */
    @SerializedName("active")
    public Boolean active;
    @SerializedName("advertised_name")
    public String advertisedName;
    @SerializedName("bluetooth_device_address")
    public String bluetoothDeviceAddress;
    /**
     * The leading underscore is part of the JSON key; the object's device list holds full UADevice
     * entries.
     */
    @SerializedName("_embedded")
    public UAEmbedded embedded;
    @SerializedName("firmware_version")
    public String firmwareVersion;
    @SerializedName("hardware_version")
    public String hardwareVersion;
    /**
     * Bound to "_links" although the Java name is singular; the object holds lists of UALink
     * rather than one link.
     */
    @SerializedName("_links")
    public UALinks link;
    @SerializedName("name")
    public String name;
    /**
     * Held as given; nothing here ties it to the serial-prefix lookup used elsewhere in this
     * package.
     */
    @SerializedName("serial_number")
    public String serialNumber;

    public final Boolean getActive() {
        return this.active;
    }

    public final String getAdvertisedName() {
        return this.advertisedName;
    }

    public final String getBluetoothDeviceAddress() {
        return this.bluetoothDeviceAddress;
    }

    public final UAEmbedded getEmbedded() {
        return this.embedded;
    }

    public final String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public final String getHardwareVersion() {
        return this.hardwareVersion;
    }

    public final UALinks getLink() {
        return this.link;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final void setActive(Boolean active) {
        this.active = active;
    }

    public final void setAdvertisedName(String advertisedName) {
        this.advertisedName = advertisedName;
    }

    public final void setBluetoothDeviceAddress(String bluetoothDeviceAddress) {
        this.bluetoothDeviceAddress = bluetoothDeviceAddress;
    }

    public final void setEmbedded(UAEmbedded embedded) {
        this.embedded = embedded;
    }

    public final void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public final void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public final void setLink(UALinks link) {
        this.link = link;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
