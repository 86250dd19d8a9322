/*
 * Maps the music watch-app slot between this service's model and the device SDK, fixing its type
 * code when constructed.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.mapping;

import android.os.Parcel;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.device.data.watchapp.MusicWatchApp;
import com.solrerio.blesdk.device.data.watchapp.WatchApp;

public final class MusicWatchAppMapping extends WatchAppMapping {
    public MusicWatchAppMapping() {
        super(WatchAppMappingType.INSTANCE.getMUSIC());
    }

    /**
     * The hash is only the type code as a string, so all music mappings hash alike and hold no
     * extra settings.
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
     * Returns a new parameterless SDK music app on each call.
     */
    @Override // com.evlaria.frameworks.buttonservice.model.watchapp.mapping.WatchAppMapping
    public WatchApp toSDKSetting() {
        return new MusicWatchApp();
    }

    /**
     * Parcelled state is read entirely by the superclass, as this class adds no fields.
     */
    public MusicWatchAppMapping(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    }
}
