/*
 * Pairing response that carries firmware data and sends it through a Parcel as a nested
 * parcelable.
 */
package com.evlaria.frameworks.buttonservice.model.pairing;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.model.FirmwareData;

public final class PairingUpdateFWResponse extends PairingResponse {
    public final FirmwareData firmwareData;

    public PairingUpdateFWResponse(FirmwareData firmwareData) {
        // Null firmware data is rejected here, so the field is set whenever this constructor is
        // used.
        Intrinsics.checkParameterIsNotNull(firmwareData, "firmwareData");
        this.firmwareData = firmwareData;
    }

    public final FirmwareData getFirmwareData() {
        return this.firmwareData;
    }

    @Override // com.evlaria.frameworks.buttonservice.model.pairing.PairingResponse
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Base-class data is written before the firmware data, matching the read order of the
        // parcel constructor.
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.firmwareData, i);
    }

    public PairingUpdateFWResponse(Parcel parcel) {
        // The superclass reads its part first, which leaves the parcel positioned at the firmware
        // data.
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        FirmwareData data = (FirmwareData) parcel.readParcelable(FirmwareData.class.getClassLoader());
        // An absent parcelable is replaced by a default FirmwareData, so getFirmwareData does not
        // return null after reading from a parcel.
        this.firmwareData = data == null ? new FirmwareData() : data;
    }
}
