/*
 * A FirmwareData built either from three empty strings or from values the superclass reads out of
 * a Parcel.
 */
package com.evlaria.frameworks.buttonservice.model;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;

public final class SkipFirmwareData extends FirmwareData {
    public SkipFirmwareData() {
        super("", "", "");
    }

    public SkipFirmwareData(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    }
}
