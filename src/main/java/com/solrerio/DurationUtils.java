/*
 * Computes driving or other travel time, in seconds, from a latitude/longitude to a destination
 * string using the Google Maps Distance Matrix API. The API key comes from
 * SoLibraryLoader.loadAccess. It prefers duration in traffic and falls back to plain duration. A
 * non-OK element status, no duration at all, or any exception all yield -1. The GeoApiContext is
 * shut down on every path.
 */
package com.solrerio;

import kotlin.coroutines.Continuation;

import com.google.maps.DirectionsApi;
import com.google.maps.DistanceMatrixApi;
import com.google.maps.DistanceMatrixApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DistanceMatrix;
import com.google.maps.model.DistanceMatrixElement;
import com.google.maps.model.DistanceMatrixElementStatus;
import com.google.maps.model.Duration;
import com.google.maps.model.LatLng;
import com.google.maps.model.TrafficModel;
import com.google.maps.model.TravelMode;
import com.google.maps.model.Unit;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.Access;
import com.portfolio.platform.manager.SoLibraryLoader;

import org.joda.time.DateTime;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.jvm.internal.Boxing;

public final class DurationUtils {
    public static final String TAG;

    static {
        // The Companion instance is created and discarded, and TAG is set from the simple class
        // name.
        new Companion(null);
        TAG = DurationUtils.class.getSimpleName();
    }

    /**
     * The result is a boxed Long. request.await() makes the HTTP call on the calling thread and
     * blocks until the response or an error arrives.
     */
    public final Object fetchDurationInSeconds(String destination, TravelMode travelMode, boolean avoidTolls, double latitude, double longitude, Continuation<? super Long> continuation) {
        FLogger.INSTANCE.getLocal().d(TAG, "executeUseCase");
        GeoApiContext.Builder builder = new GeoApiContext.Builder();
        Access loadAccess = new SoLibraryLoader().loadAccess(PortfolioApp.Companion.getInstance());
        // A null Access object or a null key both become an empty string before reaching the
        // builder.
        String apiKey = loadAccess != null ? loadAccess.getN() : null;
        if (apiKey == null) {
            apiKey = "";
        }
        GeoApiContext build = builder.apiKey(apiKey).build();
        // With one origin and one destination the matrix has a single row with a single element.
        // The departure time is set to now, which the Distance Matrix API requires before it
        // reports durationInTraffic. Tolls are avoided only when asked.
        DistanceMatrixApiRequest request = DistanceMatrixApi.newRequest(build).origins(new LatLng(latitude, longitude)).destinations(destination).mode(travelMode).units(Unit.IMPERIAL).trafficModel(TrafficModel.BEST_GUESS).departureTime(new DateTime(System.currentTimeMillis()));
        if (avoidTolls) {
            request.avoid(DirectionsApi.RouteRestriction.TOLLS);
        }
        try {
            DistanceMatrix matrix = request.await();
            // An empty rows or elements array throws here; the catch below turns that into -1.
            DistanceMatrixElement distanceMatrixElement = matrix.rows[0].elements[0];
            DistanceMatrixElementStatus distanceMatrixElementStatus = null;
            if (distanceMatrixElement != null) {
                distanceMatrixElementStatus = distanceMatrixElement.status;
            }
            // Any non-OK status, such as NOT_FOUND or ZERO_RESULTS, returns -1 before any duration
            // is read.
            if (distanceMatrixElementStatus == null || distanceMatrixElementStatus != DistanceMatrixElementStatus.OK) {
                return Boxing.boxLong(-1L);
            }
            // Prefer the duration in traffic, fall back to the plain duration.
            DistanceMatrixElement distanceMatrixElement2 = matrix.rows[0].elements[0];
            Duration duration = null;
            Duration duration2 = distanceMatrixElement2 != null ? distanceMatrixElement2.durationInTraffic : null;
            if (duration2 != null) {
                // For example, durationInTraffic of 1260 s with a plain duration of 1100 s returns
                // 1260.
                return Boxing.boxLong(duration2.inSeconds);
            }
            DistanceMatrixElement distanceMatrixElement3 = matrix.rows[0].elements[0];
            if (distanceMatrixElement3 != null) {
                duration = distanceMatrixElement3.duration;
            }
            return duration != null ? Boxing.boxLong(duration.inSeconds) : Boxing.boxLong(-1L);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            local.d(tag, "Exception ex=" + ((Object) e));
            e.printStackTrace();
        } finally {
            // Runs after each return above as well as after the catch, so the context's resources
            // are released whatever the outcome.
            build.shutdown();
        }
        return Boxing.boxLong(-1L);
    }

    public DurationUtils() {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
