/*
 * Parcelable StatusResult that wraps one Status. writeToParcel frames the status as safe-parcel
 * field 1 inside an object header, and CREATOR rebuilds instances when the parcel is read back.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResultParcelable extends BaseSafeParcelable implements StatusResult {
    public static final Parcelable.Creator<StatusResultParcelable> CREATOR;

    static {
        new StatusResultParcelable(Status.RESULT_SUCCESS);
        CREATOR = new StatusResultCreator();
    }

    public StatusResultParcelable(Status status) {
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here is needed by finishObjectHeader to record the object's
        // total length.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 is the key a reader uses to find the status; the false means a null status is
        // not written.
        SafeParcelWriter.writeParcelable(parcel, 1, getStatus(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public final Status status;
}
