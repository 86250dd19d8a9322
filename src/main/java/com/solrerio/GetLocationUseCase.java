/*
 * Looks up a device's location for a use-case runner. runUseCase logs a debug line, gets a
 * LocationProvider from the AppDatabaseManager singleton, asks it for the location of the
 * requested device id, and returns either a ResponseValues wrapping the location or an empty
 * ErrorValues. The request and response holders reject null arguments when they are built, so a
 * ResponseValues always carries a location.
 */
package com.solrerio;

import com.solrerio.wearables.fsl.location.DeviceLocation;
import com.solrerio.wearables.fsl.location.LocationProvider;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.CoroutineUseCase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class GetLocationUseCase extends CoroutineUseCase<GetLocationUseCase.RequestValues, GetLocationUseCase.ResponseValues, GetLocationUseCase.ErrorValues> {
    static {
        // The Companion built here is not stored anywhere; callers read TAG as a plain static
        // field.
        new Companion(null);
    }

    public static final String TAG = "GetLocation";

    public static final class ErrorValues implements CoroutineUseCase.ErrorValue {
    }

    public static final class RequestValues implements CoroutineUseCase.RequestValues {
        /**
         * Key passed to the location provider; the constructor throws if it is null.
         */
        public final String deviceId;

        public RequestValues(String deviceId) {
            Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
            this.deviceId = deviceId;
        }

        public final String getDeviceId() {
            return this.deviceId;
        }
    }

    public static final class ResponseValues implements CoroutineUseCase.ResponseValue {
        public final DeviceLocation deviceLocation;

        public ResponseValues(DeviceLocation deviceLocation) {
            Intrinsics.checkParameterIsNotNull(deviceLocation, "deviceLocation");
            this.deviceLocation = deviceLocation;
        }

        public final DeviceLocation getDeviceLocation() {
            return this.deviceLocation;
        }
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public Object runUseCase(RequestValues requestValues, Continuation<? super Object> continuation) {
        FLogger.INSTANCE.getLocal().d(TAG, "running UseCase");
        LocationProvider locationProvider = AppDatabaseManager.Companion.getInstance().getLocationProvider();
        // A null requestValues passes a null id on to the provider instead of failing at this
        // point.
        DeviceLocation deviceLocation = locationProvider.getDeviceLocation(requestValues != null ? requestValues.getDeviceId() : null);
        return deviceLocation != null ? new ResponseValues(deviceLocation) : new ErrorValues();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
