package com.google.android.libraries.places.internal;

import android.util.Log;

/** Records a failure in the place search's own code before it is rethrown. */
public final class zzdm {
    private zzdm() {
    }

    public static void zza(Throwable throwable) {
        Log.e("Places", "Internal error", throwable);
    }
}
