/*
 * Declares a place result as abstract getters, and a Builder that gathers the values and hands
 * them to zzar in one constructor call. The nested Field and Type enums are Parcelable and write
 * themselves as their constant names, so a parcel carries names rather than ordinals. Builder
 * setters store values as given, without checks, and return the builder for chaining; any value
 * never set reaches zzar as null.
 */
package com.google.android.libraries.places.api.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/** A place found by the place search, with the fields that were asked for (others are null). */
public abstract class Place implements Parcelable {

    /** The fields that a request can ask for. */
    public enum Field implements Parcelable {
        ADDRESS,
        ADDRESS_COMPONENTS,
        ID,
        LAT_LNG,
        NAME,
        OPENING_HOURS,
        PHONE_NUMBER,
        PHOTO_METADATAS,
        PLUS_CODE,
        PRICE_LEVEL,
        RATING,
        TYPES,
        USER_RATINGS_TOTAL,
        UTC_OFFSET,
        VIEWPORT,
        WEBSITE_URI;

        /**
         * Android finds a Parcelable's Creator through this static CREATOR field; zzbd supplies it
         * for Field.
         */
        public static final Parcelable.Creator<Field> CREATOR = new zzbd();

        @Override
        public int describeContents() {
            // 0 means the parcelled form holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Writes the constant's name, so the parcel holds text such as "LAT_LNG", not an
            // ordinal.
            parcel.writeString(name());
        }
    }

    /** The kinds of place. */
    public enum Type implements Parcelable {
        OTHER,
        ACCOUNTING,
        ADMINISTRATIVE_AREA_LEVEL_1,
        ADMINISTRATIVE_AREA_LEVEL_2,
        AIRPORT,
        BUS_STATION,
        CAFE,
        COUNTRY,
        ESTABLISHMENT,
        GEOCODE,
        GYM,
        HOSPITAL,
        INTERSECTION,
        LOCALITY,
        NEIGHBORHOOD,
        PARK,
        PARKING,
        POINT_OF_INTEREST,
        POLITICAL,
        POSTAL_CODE,
        PREMISE,
        RESTAURANT,
        ROUTE,
        SCHOOL,
        STORE,
        STREET_ADDRESS,
        SUBLOCALITY,
        SUBWAY_STATION,
        TRAIN_STATION,
        TRANSIT_STATION;

        /**
         * The Creator for Type, found by Android under the CREATOR name.
         */
        public static final Parcelable.Creator<Type> CREATOR = new zzbe();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // As with Field, the name is written, e.g. "CAFE".
            parcel.writeString(name());
        }
    }

    public abstract String getAddress();

    public abstract AddressComponents getAddressComponents();

    public abstract List<String> getAttributions();

    public abstract String getId();

    public abstract LatLng getLatLng();

    public abstract String getName();

    public abstract OpeningHours getOpeningHours();

    public abstract String getPhoneNumber();

    public abstract List<PhotoMetadata> getPhotoMetadatas();

    public abstract PlusCode getPlusCode();

    /**
     * Boxed Integer and Double let these values be null when absent, which a primitive 0 could not
     * tell apart from a real zero.
     */
    public abstract Integer getPriceLevel();

    public abstract Double getRating();

    public abstract List<Place.Type> getTypes();

    public abstract Integer getUserRatingsTotal();

    /**
     * Minutes from UTC, e.g. -300 for a place five hours behind.
     */
    public abstract Integer getUtcOffsetMinutes();

    public abstract LatLngBounds getViewport();

    public abstract Uri getWebsiteUri();

    /**
     * Each call gives a new builder with every value null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A setter called twice keeps the later value, and setters may be called in any order before
     * build.
     */
    public static final class Builder {
        private String address;
        private AddressComponents addressComponents;
        private List<String> attributions;
        private String id;
        private LatLng latLng;
        private String name;
        private OpeningHours openingHours;
        private String phoneNumber;
        private List<PhotoMetadata> photoMetadatas;
        private PlusCode plusCode;
        private Integer priceLevel;
        private Double rating;
        private List<Type> types;
        private Integer userRatingsTotal;
        private Integer utcOffsetMinutes;
        private LatLngBounds viewport;
        private Uri websiteUri;

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Builder setAddressComponents(AddressComponents addressComponents) {
            this.addressComponents = addressComponents;
            return this;
        }

        /**
         * The list is stored as given, not copied, so later changes to it by the caller still
         * reach this builder.
         */
        public Builder setAttributions(List<String> attributions) {
            this.attributions = attributions;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setOpeningHours(OpeningHours openingHours) {
            this.openingHours = openingHours;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setPhotoMetadatas(List<PhotoMetadata> photoMetadatas) {
            this.photoMetadatas = photoMetadatas;
            return this;
        }

        public Builder setPlusCode(PlusCode plusCode) {
            this.plusCode = plusCode;
            return this;
        }

        public Builder setPriceLevel(Integer priceLevel) {
            this.priceLevel = priceLevel;
            return this;
        }

        public Builder setRating(Double rating) {
            this.rating = rating;
            return this;
        }

        public Builder setTypes(List<Type> types) {
            this.types = types;
            return this;
        }

        public Builder setUserRatingsTotal(Integer userRatingsTotal) {
            this.userRatingsTotal = userRatingsTotal;
            return this;
        }

        public Builder setUtcOffsetMinutes(Integer utcOffsetMinutes) {
            this.utcOffsetMinutes = utcOffsetMinutes;
            return this;
        }

        public Builder setViewport(LatLngBounds viewport) {
            this.viewport = viewport;
            return this;
        }

        public Builder setWebsiteUri(Uri websiteUri) {
            this.websiteUri = websiteUri;
            return this;
        }

        /**
         * Passes the seventeen values positionally in the order zzar's constructor takes them, so
         * a new field must be added at the matching position. The builder stays usable, and each
         * build makes a new place from its current values.
         */
        public Place build() {
            return new zzar(address, addressComponents, attributions, id, latLng, name, openingHours, phoneNumber, photoMetadatas, plusCode, priceLevel, rating, types, userRatingsTotal, utcOffsetMinutes, viewport, websiteUri);
        }
    }
}
