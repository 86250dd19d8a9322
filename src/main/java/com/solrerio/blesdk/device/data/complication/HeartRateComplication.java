/*
 * Represents the heart-rate complication as a parcelable value with id ComplicationId.HEART_RATE
 * and an empty extra config. Position and theme come from the caller or from defaults, and the
 * masked constructor decides whether the theme argument is used. Unparcelling runs through
 * Creator.createFromParcel into the Parcel constructor, which defers to Complication.
 */
package com.solrerio.blesdk.device.data.complication;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig;
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig;
import com.solrerio.blesdk.obfuscated.EmptyComplicationConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HeartRateComplication extends Complication {
    public static final Creator CREATOR = new Creator(null);

    public HeartRateComplication() {
        // When nothing is supplied, the position config is built from (0, 62) and the theme uses
        // the default font color.
        super(ComplicationId.HEART_RATE, new EmptyComplicationConfig(), new ComplicationPositionConfig(0, 62), new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.getDefaultFontColor()));
    }

    public HeartRateComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig) {
        super(ComplicationId.HEART_RATE, new EmptyComplicationConfig(), complicationPositionConfig, complicationThemeConfig);
    }

    // Uses the default theme config when the mask flags it as omitted.
    public HeartRateComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig, int i, DefaultConstructorMarker marker) {
        // The mask is checked against 2 only. A mask of 6 still selects the default theme, because
        // bit 2 is set.
        this(complicationPositionConfig, (i & 2) != 0 ? new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.getDefaultFontColor()) : complicationThemeConfig);
    }

    public static final class Creator implements Parcelable.Creator<HeartRateComplication> {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public HeartRateComplication createFromParcel(Parcel parcel) {
            // Builds the instance through the marker-taking constructor, which forwards the parcel
            // unchanged.
            return new HeartRateComplication(parcel, null);
        }

        @Override
        public HeartRateComplication[] newArray(int i) {
            return new HeartRateComplication[i];
        }
    }

    public HeartRateComplication(Parcel parcel) {
        super(parcel);
    }

    /**
     * Ignores the marker and delegates to the plain Parcel constructor.
     */
    public HeartRateComplication(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }
}
