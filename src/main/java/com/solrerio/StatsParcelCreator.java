/*
 * Rebuilds a Session from a SafeParcel parcel by reading tagged fields until the object's end
 * position, then passing the collected values to the Session constructor. newArray makes typed
 * arrays for the Parcelable framework.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatsParcelCreator implements Parcelable.Creator<Session> {
    @Override
    public final Session createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stay in place for any field absent from the parcel: 0 for the longs and
        // the int, and null for the strings, the application and the boxed long.
        long j = 0;
        long j2 = 0;
        String str = null;
        String str2 = null;
        String str3 = null;
        int i = 0;
        SessionApplication application = null;
        Long l = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Field ids 1 to 5 and 7 to 9 are read. Id 6 and any other id fall to the default
            // branch.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    j = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    j2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    str = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    str3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    application = (SessionApplication) SafeParcelReader.createParcelable(parcel, header, SessionApplication.CREATOR);
                    break;
                case 9:
                    l = SafeParcelReader.readLongObject(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their header length, so a parcel with extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails with an exception if the read position does not land exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Session(j, j2, str, str2, str3, i, application, l);
    }

    @Override
    public final Session[] newArray(int i) {
        return new Session[i];
    }
}
