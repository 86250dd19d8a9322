/*
 * Maps the weather watch-app slot between this service's model and the device SDK, fixing its type
 * code when constructed.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.mapping;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.device.data.watchapp.WatchApp;
import com.solrerio.blesdk.device.data.watchapp.WeatherWatchApp;

public final class WeatherWatchAppMapping extends WatchAppMapping {
    public WeatherWatchAppMapping() {
        super(WatchAppMappingType.INSTANCE.getWEATHER());
    }

    /**
     * The hash is only the type code as a string, so any two weather mappings hash alike and carry
     * no further settings.
     */
    @Override // com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMapping
    public String getHash() {
        StringBuilder sb = new StringBuilder();
        sb.append(getMType());
        String hash = sb.toString();
        Intrinsics.checkExpressionValueIsNotNull(hash, "builder.toString()");
        return hash;
    }

    /**
     * Returns a new parameterless SDK weather app on each call.
     */
    @Override // com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMapping
    public WatchApp toSDKSetting() {
        return new WeatherWatchApp();
    }

    /**
     * Parcelled state is read entirely by the superclass, as this class adds no fields.
     */
    public WeatherWatchAppMapping(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    }
}
