package com.solrerio;

/**
 * A named, versioned feature as EventInfoCreator reads it from a parcel: Play services' Feature.
 */
public class EventInfo extends com.google.android.gms.common.Feature {
    public EventInfo(String name, int oldVersion, long version) {
        super(name, oldVersion, version);
    }
}
