/*
 * Holds an operation status and a read-only list of data sources, and writes both to a parcel as
 * fields 1 and 2 for CREATOR to rebuild. Two results are equal when both status and list match,
 * and hashCode is built from the same two fields, which keeps the two methods consistent.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable.Creator;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;
import java.util.List;

/**
 * Result containing DataSources and the operation status
 */
public class DataSourcesResult extends AbstractSafeParcelable implements Result {
    /**
     * Rebuilds instances from a parcel, so it has to read field 1 as the list and field 2 as the
     * status, matching writeToParcel.
     */
    public static final Creator<DataSourcesResult> CREATOR = new DataSourcesResultCreator();

    public final List<DataSetBuilderHolder> dataSources;
    public final Status status;

    public DataSourcesResult(List<DataSetBuilderHolder> dataSourceList, Status operationStatus) {
        // The wrapper blocks changes through getDataSources but stays a view of the given list, so
        // later edits to that list still show. A null list throws NullPointerException.
        this.dataSources = Collections.unmodifiableList(dataSourceList);
        this.status = operationStatus;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public List<DataSetBuilderHolder> getDataSources() {
        return dataSources;
    }

    @Override
    public boolean equals(Object Other) {
        if (this == Other) {
            return true;
        } else {
            // status is compared by calling its equals directly, so a null status on this side
            // throws NullPointerException. The lists go through Objects.equal, which tolerates
            // null.
            return (Other instanceof DataSourcesResult) && status.equals(((DataSourcesResult) Other).status) && Objects.equal(dataSources, ((DataSourcesResult) Other).dataSources);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(new Object[]{status, dataSources});
    }

    @Override
    public String toString() {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add("status", status);
        toStringHelper.add("dataSources", dataSources);
        return toStringHelper.toString();
    }

    @Override
    public void writeToParcel(Parcel Destination, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(Destination);
        // The trailing false means a null list or status is left out of the parcel instead of
        // being written as null.
        SafeParcelWriter.writeTypedList(Destination, 1, getDataSources(), false);
        SafeParcelWriter.writeParcelable(Destination, 2, getStatus(), flags, false);
        SafeParcelWriter.finishObjectHeader(Destination, headerPosition);
    }
}
