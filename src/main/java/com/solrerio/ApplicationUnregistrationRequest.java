/*
 * Wraps a DataSetBuilderHolder in a parcelable request; writeToParcel stores it as field 1 inside
 * a header, and CREATOR rebuilds the request from a parcel.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.Parcelable;

public final class ApplicationUnregistrationRequest extends BaseSafeParcelable {
    public static final Parcelable.Creator<ApplicationUnregistrationRequest> CREATOR = new ApplicationUnregistrationRequestCreator();
    public final DataSetBuilderHolder request;

    public ApplicationUnregistrationRequest(DataSetBuilderHolder dataSetBuilderHolder) {
        this.request = dataSetBuilderHolder;
    }

    public final DataSetBuilderHolder getRequest() {
        return this.request;
    }

    @Override
    public final String toString() {
        return String.format("ApplicationUnregistrationRequest{%s}", this.request);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader needs the position returned here, so these two calls must bracket every
        // field write.
        int start = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.request, i, false);
        ParcelWriter.finishHeader(parcel, start);
    }
}
