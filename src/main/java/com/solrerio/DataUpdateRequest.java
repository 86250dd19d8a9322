/*
 * Parcelable request that carries a fitness DataSet, a StatusCallback listener and a boolean flag.
 * It is written in SafeParcel format and rebuilt through DataUpdateRequestCreator.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSet;

public final class DataUpdateRequest extends BaseSafeParcelable {
    public static final Parcelable.Creator<DataUpdateRequest> CREATOR = new DataUpdateRequestCreator();
    public final DataSet dataSet;
    public final boolean flag;
    public final StatusCallback listener;

    public DataUpdateRequest(DataSet dataSet2, IBinder iBinder, boolean z) {
        this.dataSet = dataSet2;
        // This constructor is for the receiving side: the raw IBinder from the parcel is turned
        // back into a StatusCallback by StatusCallbackStub.asInterface.
        this.listener = StatusCallbackStub.asInterface(iBinder);
        this.flag = z;
    }

    public DataUpdateRequest(DataSet dataSet2, StatusCallback statusCallback, boolean z) {
        this.dataSet = dataSet2;
        this.listener = statusCallback;
        this.flag = z;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality looks only at dataSet, so two requests with the same DataSet but different
        // listeners or flags are equal; hashCode hashes the same single field to stay consistent.
        return obj == this || ((obj instanceof DataUpdateRequest) && Objects.equal(this.dataSet, ((DataUpdateRequest) obj).dataSet));
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(new Object[]{this.dataSet});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper stringHelper = Objects.toStringHelper(this);
        stringHelper.add("dataSet", this.dataSet);
        return stringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The field ids written here are 1 for the data set, 2 for the listener binder and 4 for
        // the flag. A reader must look up these same ids, so changing one breaks parcels already
        // in use.
        SafeParcelWriter.writeParcelable(parcel, 1, this.dataSet, i, false);
        StatusCallback statusCallback = this.listener;
        // A null listener is written as a null binder instead of failing.
        SafeParcelWriter.writeIBinder(parcel, 2, statusCallback == null ? null : statusCallback.asBinder(), false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.flag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
