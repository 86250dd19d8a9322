/*
 * FirmwareData whose three constructor values are all empty, and which can also be rebuilt from a
 * Parcel.
 */
package com.evlaria.frameworks.buttonservice.model;

import android.os.Parcel;

public final class EmptyFirmwareData extends FirmwareData {
    public EmptyFirmwareData() {
        super("", "", "");
    }

    public EmptyFirmwareData(Parcel parcel) {
        super(parcel);
    }
}
