/*
 * Maps the stopwatch watch-app slot between this service's model and the device SDK, fixing its
 * type code when constructed.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.mapping;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.device.data.watchapp.StopWatchWatchApp;
import com.solrerio.blesdk.device.data.watchapp.WatchApp;

public final class StopWatchWatchAppMapping extends WatchAppMapping {
    public StopWatchWatchAppMapping() {
        super(WatchAppMappingType.INSTANCE.getSTOP_WATCH());
    }

    /**
     * The hash is only the type code as a string, so any two stopwatch mappings hash alike and
     * carry no further settings.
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
     * Returns a new parameterless SDK stopwatch app on each call.
     */
    @Override // com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMapping
    public WatchApp toSDKSetting() {
        return new StopWatchWatchApp();
    }

    /**
     * Parcelled state is read entirely by the superclass, as this class adds no fields.
     */
    public StopWatchWatchAppMapping(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    }
}
