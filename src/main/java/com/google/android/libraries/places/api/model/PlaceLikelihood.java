package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

/** A place with how likely the device is there. */
public abstract class PlaceLikelihood implements Parcelable {
    public abstract Place getPlace();

    public abstract double getLikelihood();
}
