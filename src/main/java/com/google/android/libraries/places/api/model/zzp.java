/*
 * Holds every value of a place and returns each one through its Place getter. The constructor
 * takes seventeen arguments in a fixed order and stores each as given, with no null checks and no
 * copies. Any field may therefore be null, and the lists stay the caller's own objects.
 */
package com.google.android.libraries.places.api.model;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/** The values of a Place. */
public abstract class zzp extends Place {
    private final String address;
    private final AddressComponents addressComponents;
    private final List<String> attributions;
    private final String id;
    private final LatLng latLng;
    private final String name;
    private final OpeningHours openingHours;
    private final String phoneNumber;
    private final List<PhotoMetadata> photoMetadatas;
    private final PlusCode plusCode;
    /**
     * This and the next two Integer fields, like the Double rating, are boxed, so they can hold
     * null. Callers must check them before unboxing, or they risk a NullPointerException.
     */
    private final Integer priceLevel;
    private final Double rating;
    private final List<Place.Type> types;
    private final Integer userRatingsTotal;
    private final Integer utcOffsetMinutes;
    private final LatLngBounds viewport;
    private final Uri websiteUri;

    /**
     * Several parameters share a type, such as the String address, id, name and phone number, or
     * the Integer price level, ratings total and UTC offset. Swapped arguments therefore compile
     * without error, so keep every call in exactly this parameter order.
     */
    public zzp(String address, AddressComponents addressComponents, List<String> attributions, String id, LatLng latLng, String name, OpeningHours openingHours, String phoneNumber, List<PhotoMetadata> photoMetadatas, PlusCode plusCode, Integer priceLevel, Double rating, List<Place.Type> types, Integer userRatingsTotal, Integer utcOffsetMinutes, LatLngBounds viewport, Uri websiteUri) {
        this.address = address;
        this.addressComponents = addressComponents;
        this.attributions = attributions;
        // The id is not required here, unlike the place id in zze, and may be null.
        this.id = id;
        this.latLng = latLng;
        this.name = name;
        this.openingHours = openingHours;
        this.phoneNumber = phoneNumber;
        this.photoMetadatas = photoMetadatas;
        this.plusCode = plusCode;
        this.priceLevel = priceLevel;
        this.rating = rating;
        this.types = types;
        this.userRatingsTotal = userRatingsTotal;
        this.utcOffsetMinutes = utcOffsetMinutes;
        this.viewport = viewport;
        this.websiteUri = websiteUri;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    @Override
    public List<String> getAttributions() {
        return attributions;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public OpeningHours getOpeningHours() {
        return openingHours;
    }

    @Override
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public List<PhotoMetadata> getPhotoMetadatas() {
        // Returns the list passed to the constructor, so a caller that changes it changes this
        // place too.
        return photoMetadatas;
    }

    @Override
    public PlusCode getPlusCode() {
        return plusCode;
    }

    /**
     * Returns null when no price level was given, and assigning that straight to an int would
     * throw.
     */
    @Override
    public Integer getPriceLevel() {
        return priceLevel;
    }

    @Override
    public Double getRating() {
        return rating;
    }

    @Override
    public List<Place.Type> getTypes() {
        return types;
    }

    @Override
    public Integer getUserRatingsTotal() {
        return userRatingsTotal;
    }

    @Override
    public Integer getUtcOffsetMinutes() {
        return utcOffsetMinutes;
    }

    @Override
    public LatLngBounds getViewport() {
        return viewport;
    }

    @Override
    public Uri getWebsiteUri() {
        return websiteUri;
    }

    @Override
    public String toString() {
        // Prints only id, name, address and location and leaves out the other thirteen fields, so
        // two places that print the same may still differ.
        return "Place{id=" + id + ", name=" + name + ", address=" + address + ", latLng=" + latLng + "}";
    }
}
