/*
 * Parcelable place that holds seventeen optional fields through the zzp base. writeToParcel
 * flattens them in one fixed order that zzaq reads back. Nullable strings and boxed numbers get a
 * presence marker, while nested parcelables and lists are written directly and rely on the null
 * handling of writeParcelable and writeList.
 */
package com.google.android.libraries.places.api.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public final class zzar extends zzp {
    public static final Parcelable.Creator<zzar> CREATOR = new zzaq();

    public zzar(String address, AddressComponents addressComponents, List<String> attributions, String id, LatLng latLng, String name, OpeningHours openingHours, String phoneNumber, List<PhotoMetadata> photoMetadatas, PlusCode plusCode, Integer priceLevel, Double rating, List<Place.Type> types, Integer userRatingsTotal, Integer utcOffsetMinutes, LatLngBounds viewport, Uri websiteUri) {
        super(address, addressComponents, attributions, id, latLng, name, openingHours, phoneNumber, photoMetadatas, plusCode, priceLevel, rating, types, userRatingsTotal, utcOffsetMinutes, viewport, websiteUri);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every nullable string or number below follows the same rule: write 1 when the value is
        // absent, or write 0 followed by the value. zzaq treats only 0 as present.
        if (getAddress() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getAddress());
        }
        // Nested parcelables receive the caller's flags unchanged, so each field's own
        // writeToParcel sees the same write context.
        parcel.writeParcelable(getAddressComponents(), flags);
        parcel.writeList(getAttributions());
        if (getId() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getId());
        }
        parcel.writeParcelable(getLatLng(), flags);
        if (getName() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getName());
        }
        parcel.writeParcelable(getOpeningHours(), flags);
        if (getPhoneNumber() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(getPhoneNumber());
        }
        parcel.writeList(getPhotoMetadatas());
        parcel.writeParcelable(getPlusCode(), flags);
        if (getPriceLevel() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // intValue is reached only in the 0 branch, after the null check, so unboxing cannot
            // fail here.
            parcel.writeInt(getPriceLevel().intValue());
        }
        if (getRating() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // The rating is written as a double; a rating of 4.5 is written as marker 0 followed
            // by 4.5.
            parcel.writeDouble(getRating().doubleValue());
        }
        parcel.writeList(getTypes());
        if (getUserRatingsTotal() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(getUserRatingsTotal().intValue());
        }
        if (getUtcOffsetMinutes() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeInt(getUtcOffsetMinutes().intValue());
        }
        // Viewport and website URI close the record. A new field has to be appended here and read
        // at the same position in zzaq.
        parcel.writeParcelable(getViewport(), flags);
        parcel.writeParcelable(getWebsiteUri(), flags);
    }
}
