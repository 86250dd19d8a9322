/*
 * Common parent for device notification events. It adds no state of its own and forwards both the
 * id-and-byte path and the Parcel path to DeviceEvent.
 */
package com.solrerio.blesdk.device.event.notification;

import android.os.Parcel;

import com.solrerio.blesdk.device.event.DeviceEvent;
import com.solrerio.blesdk.device.event.DeviceEventId;

public abstract class DeviceNotification extends DeviceEvent {

    public DeviceNotification(DeviceEventId deviceEventId, byte b) {
        super(deviceEventId, b);
    }

    public DeviceNotification(Parcel parcel) {
        super(parcel);
    }
}
