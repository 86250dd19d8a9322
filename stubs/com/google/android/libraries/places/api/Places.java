// Stands in for the place search SDK's com.google.android.libraries.places.api.Places (the SDK is
// not served by any registry): it keeps the key given at start and makes clients that search the
// PlaceDirectory stand-in instead of the remote place search.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlaceDirectory;
import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("An API key is required");
        }
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        return PlaceDirectory.INSTANCE.newClient(context);
    }
}
