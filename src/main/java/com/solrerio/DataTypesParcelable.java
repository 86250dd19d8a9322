/*
 * Wraps a list of fitness DataType objects so it can be parceled. getDataTypes and writeToParcel
 * both expose the list only through a read-only view. writeToParcel stores it as typed-list field
 * 1 inside an object header.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import java.util.Collections;
import java.util.List;

public final class DataTypesParcelable extends BaseSafeParcelable {
    public static final Parcelable.Creator<DataTypesParcelable> CREATOR = new DataTypesParcelableCreator();
    public final List<DataType> dataTypes;

    public DataTypesParcelable(List<DataType> list) {
        // The list is kept by reference and not copied, so later changes the caller makes still
        // show through both read-only views.
        this.dataTypes = list;
    }

    public final List<DataType> getDataTypes() {
        return Collections.unmodifiableList(this.dataTypes);
    }

    @Override
    public final String toString() {
        return Objects.toStringHelper(this).add("dataTypes", this.dataTypes).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeTypedList(parcel, 1, Collections.unmodifiableList(this.dataTypes), false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
