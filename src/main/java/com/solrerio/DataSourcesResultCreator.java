/*
 * Turns a parcel back into a DataSourcesResult by walking the safe-parcel fields of one object
 * until the end position that its header gives.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

/**
 * Reads a DataSourcesResult written by its writeToParcel: the data sources as field 1, the status as field 2.
 */
public final class DataSourcesResultCreator implements Parcelable.Creator<DataSourcesResult> {
    @Override
    public final DataSourcesResult createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the parcel position where this object's fields stop, and
        // the loop reads until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        List<DataSetBuilderHolder> dataSources = null;
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                dataSources = SafeParcelReader.createTypedList(parcel, header, DataSetBuilderHolder.CREATOR);
            } else if (fieldId == 2) {
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else {
                // Unknown field ids are skipped, so a parcel written with extra fields still
                // reads, and an absent field leaves its value null.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Checks that the loop stopped exactly at the object's end before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataSourcesResult(dataSources, status);
    }

    @Override
    public final DataSourcesResult[] newArray(int size) {
        return new DataSourcesResult[size];
    }
}
