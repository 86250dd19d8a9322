/*
 * String keys for permissions and system services, kept as static constants on a class whose only
 * instance is INSTANCE. Each key equals its own constant name, e.g. CAMERA is "CAMERA", so a key
 * read back as text matches the constant of the same name.
 */
package com.portfolio.platform.data;

public final class InAppPermission {
    public static final String ACCESS_BACKGROUND_LOCATION = "ACCESS_BACKGROUND_LOCATION";
    public static final String ACCESS_FINE_LOCATION = "ACCESS_FINE_LOCATION";
    public static final String BLUETOOTH = "BLUETOOTH";
    public static final String CAMERA = "CAMERA";
    public static final InAppPermission INSTANCE = new InAppPermission();
    public static final String LOCATION_SERVICE = "LOCATION_SERVICE";
    public static final String NOTIFICATION_ACCESS = "NOTIFICATION_ACCESS";
    public static final String READ_CONTACTS = "READ_CONTACTS";
    public static final String READ_PHONE_STATE = "READ_PHONE_STATE";
    public static final String READ_SMS = "READ_SMS";
    public static final String WRITE_EXTERNAL_STORAGE = "WRITE_EXTERNAL_STORAGE";
}
