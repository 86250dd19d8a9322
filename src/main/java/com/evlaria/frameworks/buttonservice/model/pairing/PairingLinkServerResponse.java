package com.evlaria.frameworks.buttonservice.model.pairing;

import android.os.Parcel;

/**
 * The app's answer to "link this watch on the server": whether it worked, and the failure code
 * when it did not.
 */
public final class PairingLinkServerResponse extends PairingResponse {
    public final boolean isSuccess;
    public final int failureCode;

    public PairingLinkServerResponse(boolean isSuccess, int failureCode) {
        this.isSuccess = isSuccess;
        this.failureCode = failureCode;
    }

    public PairingLinkServerResponse(Parcel parcel) {
        super(parcel);
        this.isSuccess = parcel.readInt() != 0;
        this.failureCode = parcel.readInt();
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }

    public final int getFailureCode() {
        return this.failureCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.isSuccess ? 1 : 0);
        parcel.writeInt(this.failureCode);
    }
}
