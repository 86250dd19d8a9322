/*
 * Pairing response that carries a timeout length and passes it through a Parcel.
 */
package com.evlaria.frameworks.buttonservice.model.pairing;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class PairingAuthorizeResponse extends PairingResponse {
    /**
     * Timeout length, stored as given with no range check and fixed after construction.
     */
    public final long timeOutDuration;

    public PairingAuthorizeResponse(long timeOutDuration) {
        this.timeOutDuration = timeOutDuration;
    }

    public final long getTimeOutDuration() {
        return this.timeOutDuration;
    }

    /**
     * The superclass writes its data first, and the timeout is appended as one long after it.
     */
    @Override // com.evlaria.frameworks.buttonservice.model.pairing.PairingResponse
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, i);
        parcel.writeLong(this.timeOutDuration);
    }

    /**
     * Restores the timeout from the parcel with a single long read.
     */
    public PairingAuthorizeResponse(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        this.timeOutDuration = parcel.readLong();
    }
}
