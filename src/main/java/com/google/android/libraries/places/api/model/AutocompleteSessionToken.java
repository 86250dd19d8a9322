package com.google.android.libraries.places.api.model;

import android.os.ParcelUuid;
import android.os.Parcelable;

import java.util.UUID;

/** Groups the queries and the final fetch of one place search. */
public abstract class AutocompleteSessionToken implements Parcelable {
    public abstract ParcelUuid zza();

    public static AutocompleteSessionToken newInstance() {
        return new zzah(new ParcelUuid(UUID.randomUUID()));
    }
}
