/*
 * One row per device, keyed by its serial, holding the latitude, longitude and time of the phone's
 * last sighting; a createOrUpdate for a serial already stored replaces its row.
 */
package com.solrerio.wearables.fsl.location;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** Where the phone was when it last saw a device, and when (milliseconds since the epoch). */
@DatabaseTable(tableName = "devicelocation")
public class DeviceLocation implements Serializable {
    /**
     * The serial is the primary key instead of a generated id, so a row is looked up by serial
     * directly.
     */
    @DatabaseField(id = true)
    public String deviceSerial;
    @DatabaseField
    public double latitude;
    @DatabaseField
    public double longitude;
    @DatabaseField
    public long timeStamp;

    /**
     * ORMLite builds the rows it reads through this no-argument constructor.
     */
    public DeviceLocation() {
    }

    public DeviceLocation(String deviceSerial, double latitude, double longitude, long timeStamp) {
        this.deviceSerial = deviceSerial;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timeStamp = timeStamp;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
