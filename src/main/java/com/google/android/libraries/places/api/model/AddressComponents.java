package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

import java.util.List;

/** The parts of a place's address. */
public abstract class AddressComponents implements Parcelable {
    public abstract List<AddressComponent> asList();
}
