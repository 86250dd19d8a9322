/*
 * Represents an empty complication slot as a parcelable value tagged ComplicationId.EMPTY,
 * carrying an empty extra config plus position and theme. The default constructor, the two-config
 * constructor and the masked constructor all end in the same base-class call. The Parcel
 * constructors hand decoding entirely to Complication, and the nested Creator routes framework
 * unparcelling into them.
 */
package com.solrerio.blesdk.device.data.complication;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig;
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig;
import com.solrerio.blesdk.obfuscated.EmptyComplicationConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyComplication extends Complication {
    public static final Creator CREATOR = new Creator(null);

    public EmptyComplication() {
        // The default position is built from 0 and 62, and the theme takes
        // ComplicationThemeConfig's default font color.
        super(ComplicationId.EMPTY, new EmptyComplicationConfig(), new ComplicationPositionConfig(0, 62), new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.getDefaultFontColor()));
    }

    public EmptyComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig) {
        super(ComplicationId.EMPTY, new EmptyComplicationConfig(), complicationPositionConfig, complicationThemeConfig);
    }

    // Uses the default theme config when the mask flags it as omitted.
    public EmptyComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig, int i, DefaultConstructorMarker marker) {
        // The position config is never defaulted here, even though the mask has room for a bit for
        // it.
        this(complicationPositionConfig, (i & 2) != 0 ? new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.getDefaultFontColor()) : complicationThemeConfig);
    }

    public static final class Creator implements Parcelable.Creator<EmptyComplication> {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public EmptyComplication createFromParcel(Parcel parcel) {
            // Passes a null marker. This constructor only forwards to EmptyComplication(Parcel).
            return new EmptyComplication(parcel, null);
        }

        @Override
        public EmptyComplication[] newArray(int i) {
            // Each element of the returned array is null until the framework fills it.
            return new EmptyComplication[i];
        }
    }

    public EmptyComplication(Parcel parcel) {
        super(parcel);
    }

    public EmptyComplication(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }
}
