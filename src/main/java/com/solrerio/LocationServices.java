/*
 * Holds static descriptors for the API named "LocationServices.API" along with its deprecated API
 * objects. It also offers factory methods that create a fused-location client and a SyncClient,
 * each from a Context.
 */
package com.solrerio;

import android.content.Context;

public class LocationServices {

    public static final ApiClient.ClientKey<ProxyClient> CLIENT_KEY = new ApiClient.ClientKey<>();

    public static final ApiClient.ClientBuilder<ProxyClient, ApiClient.Options.NoOptions> CLIENT_BUILDER = new LocationClientBuilder();

    /**
     * This field must stay after CLIENT_BUILDER and CLIENT_KEY, because static fields are set in
     * the order they are written.
     */
    public static final ApiClient<ApiClient.Options.NoOptions> API = new ApiClient<>("LocationServices.API", LocationServices.CLIENT_BUILDER, LocationServices.CLIENT_KEY);

    @Deprecated
    public static final LocationApi LOCATION_API = new UserSession();

    @Deprecated
    public static final SecondaryLocationApi SECONDARY_LOCATION_API;

    public static abstract class LocationPendingResult<R extends StatusResult> extends ApiCall<R, ProxyClient> {
        public LocationPendingResult(GoogleApiClient googleApiClient) {
            // Each pending result made from this class is tied to the API descriptor above.
            super(LocationServices.API, googleApiClient);
        }
    }

    static {
        // This instance is created and not kept, and SECONDARY_LOCATION_API is then set within the
        // same static block.
        new LocationApiComponent();
        SECONDARY_LOCATION_API = new SecondaryLocationApiImpl();
    }

    public static FusedLocationClient createFusedLocationClient(Context context) {
        return new FusedLocationClient(context);
    }

    public static SyncClient createGeofencingClient(Context context) {
        return new SyncClient(context);
    }
}
