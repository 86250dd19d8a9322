/*
 * Complication data configuration that carries nothing beyond its EMPTY type. Its creator rebuilds
 * it from a Parcel through ComplicationDataConfig's Parcel constructor.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.model.complication.config.data.ComplicationDataConfig;

public final class EmptyComplicationConfig extends ComplicationDataConfig {
    /**
     * Android finds the Parcelable creator by looking up a public static field named CREATOR, so
     * this field must keep its name and type.
     */
    public static final ComplicationConfigCreator CREATOR = new ComplicationConfigCreator(null);

    public EmptyComplicationConfig() {
        // The type is fixed to EMPTY, and the false flag is passed unchanged to
        // ComplicationDataConfig.
        super(ComplicationDataType.EMPTY, false);
    }

    public static final class ComplicationConfigCreator implements Parcelable.Creator<EmptyComplicationConfig> {
        public ComplicationConfigCreator() {
        }

        public ComplicationConfigCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public EmptyComplicationConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new EmptyComplicationConfig(parcel, null);
        }

        @Override
        public EmptyComplicationConfig[] newArray(int i) {
            return new EmptyComplicationConfig[i];
        }
    }

    public EmptyComplicationConfig(Parcel parcel) {
        super(parcel);
    }

    public EmptyComplicationConfig(Parcel parcel, DefaultConstructorMarker marker) {
        // The marker argument only selects this overload, and the creator passes null for it.
        this(parcel);
    }
}
