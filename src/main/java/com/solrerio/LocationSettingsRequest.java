/*
 * Parcelable for a location settings check: the location requests, two flags and a configuration
 * object. CREATOR reads it back through LocationSettingsRequestCreator. writeToParcel puts each
 * field under its own id inside one safe-parcel header.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzae;

import java.util.List;

/**
 * Location settings check request as sent to the location service: the location requests, two flags and the
 * settings configuration (zzae in the served jar), as fields 1, 2, 3 and 5.
 */
public final class LocationSettingsRequest extends BaseSafeParcelable {
    /**
     * Reads back only the ids written below, so both sides must use the same ids.
     */
    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new LocationSettingsRequestCreator();
    public final List<LocationRequest> requests;
    public final boolean alwaysShow;
    public final boolean needBle;
    public final zzae configuration;

    public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle, zzae configuration) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
        this.configuration = configuration;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null list is left out and not written as an empty field.
        SafeParcelWriter.writeTypedList(parcel, 1, this.requests, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.alwaysShow);
        SafeParcelWriter.writeBoolean(parcel, 3, this.needBle);
        // Id 4 is skipped; a reader that matches by id is not affected by the gap.
        SafeParcelWriter.writeParcelable(parcel, 5, this.configuration, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
