/*
 * Represents the weather complication as a parcelable value fixed to ComplicationId.WEATHER with
 * an empty extra config. The constructors differ only in where position and theme come from:
 * defaults, caller arguments, a bitmask choosing the default theme, or a Parcel read by the base
 * class. The static CREATOR lets Android rebuild instances from parcels.
 */
package com.solrerio.blesdk.device.data.complication;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig;
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig;
import com.solrerio.blesdk.obfuscated.EmptyComplicationConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeatherComplication extends Complication {
    public static final Creator CREATOR = new Creator(null);

    public WeatherComplication() {
        // These defaults match the other complications: a position config of (0, 62) and the
        // default font color theme.
        super(ComplicationId.WEATHER, new EmptyComplicationConfig(), new ComplicationPositionConfig(0, 62), new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.getDefaultFontColor()));
    }

    public WeatherComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig) {
        super(ComplicationId.WEATHER, new EmptyComplicationConfig(), complicationPositionConfig, complicationThemeConfig);
    }

    // Uses the default theme config when the mask flags it as omitted.
    public WeatherComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig, int i, DefaultConstructorMarker marker) {
        // When (i & 2) is nonzero, the default theme replaces the passed one. Otherwise the passed
        // theme is used as given.
        this(complicationPositionConfig, (i & 2) != 0 ? new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.getDefaultFontColor()) : complicationThemeConfig);
    }

    public static final class Creator implements Parcelable.Creator<WeatherComplication> {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public WeatherComplication createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, passing null for the unused marker.
            return new WeatherComplication(parcel, null);
        }

        @Override
        public WeatherComplication[] newArray(int i) {
            return new WeatherComplication[i];
        }
    }

    public WeatherComplication(Parcel parcel) {
        // All field decoding happens in Complication's Parcel constructor.
        super(parcel);
    }

    public WeatherComplication(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }
}
