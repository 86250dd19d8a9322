package com.solrerio;

/** Three strings read from a parcel by StringTripleCreator (fields 5, 1 and 2, in that order). */
public final class LocationClientInfo {
    public final String first;
    public final String second;
    public final String third;

    public LocationClientInfo(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
