package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

/** What is known of a photo of a place: its size and whom to credit. */
public abstract class PhotoMetadata implements Parcelable {
    public abstract String getAttributions();

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract String zza();
}
