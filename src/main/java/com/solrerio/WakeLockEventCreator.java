/*
 * Rebuilds a WakeLockEvent from a parcel in SafeParcelable form. createFromParcel reads field
 * headers until the object's end offset, stores each recognised value by its field id, skips the
 * rest, and passes the collected values to the WakeLockEvent constructor. newArray supplies typed
 * arrays for Parcelable array handling.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.List;

public final class WakeLockEventCreator implements Parcelable.Creator<WakeLockEvent> {
    @Override
    public final WakeLockEvent createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the offset where this object ends, and both the loop and
        // ensureAtEnd rely on it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps these defaults: 0, 0.0f, false or null. A parcel
        // holding only ids 1 and 2, for example, yields an event with just versionCode and
        // timeMillis set, and with null name, packages and keys.
        long timeMillis = 0;
        float beginPowerPercentage = 0.0f;
        long timeout = 0;
        long elapsedRealtime = 0;
        String wakeLockName = null;
        List callingPackages = null;
        String eventKey = null;
        int wakeLockType = 0;
        int versionCode = 0;
        int eventType = 0;
        int deviceState = 0;
        String secondaryWakeLockName = null;
        String codePackage = null;
        String hostPackage = null;
        boolean acquiredWithTimeout = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Dispatch is by field id, so fields may arrive in any order, and a repeated id
            // overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    wakeLockName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    wakeLockType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    callingPackages = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    elapsedRealtime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    secondaryWakeLockName = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    eventType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    eventKey = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    hostPackage = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    deviceState = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    beginPowerPercentage = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    timeout = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    codePackage = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    acquiredWithTimeout = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids with no case here, such as 3, 7, 9 or anything above 18, are skipped by
                    // their recorded size, so the loop stays aligned.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor's argument order differs from the field id order: eventType (id 11)
        // comes third, before wakeLockName (id 4).
        return new WakeLockEvent(versionCode, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages,
                eventKey, elapsedRealtime, deviceState, secondaryWakeLockName, hostPackage, beginPowerPercentage,
                timeout, codePackage, acquiredWithTimeout);
    }

    @Override
    public final WakeLockEvent[] newArray(int size) {
        return new WakeLockEvent[size];
    }
}
