package com.google.android.libraries.places.internal;

import com.google.android.libraries.places.api.net.FetchPlaceResponse;

/** A running fetch of one place, by its id. */
public abstract class zzep extends zzeo<FetchPlaceResponse> {
    public zzep() {
        super(null);
    }

    public abstract String zzb();
}
