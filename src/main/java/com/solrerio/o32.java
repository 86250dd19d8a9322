package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a MessageEventParcelable from a parcel: field 2 event type, 3 event name, 4 payload, 5 source node,
 * as it writes them.
 */
public final class o32 implements Parcelable.Creator<MessageEventParcelable> {
    @Override
    public final MessageEventParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int eventType = 0;
        String eventName = null;
        byte[] payload = null;
        String sourceNode = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                eventType = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                eventName = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                payload = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId == 5) {
                sourceNode = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MessageEventParcelable(eventType, eventName, payload, sourceNode);
    }

    @Override
    public final MessageEventParcelable[] newArray(int size) {
        return new MessageEventParcelable[size];
    }
}
