/*
 * Represents the date complication as a parcelable value whose id is always ComplicationId.DATE
 * with an empty extra config. Callers supply position and theme, take the defaults, or restore an
 * instance from a Parcel. Restoring goes through the nested Creator, which delegates to the Parcel
 * constructor and from there to the Complication base class.
 */
package com.solrerio.blesdk.device.data.complication;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig;
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig;
import com.solrerio.blesdk.obfuscated.EmptyComplicationConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DateComplication extends Complication {
    public static final Creator CREATOR = new Creator(null);

    public DateComplication() {
        // With no arguments, the complication uses a position config of (0, 62) and a theme set to
        // the default font color.
        super(ComplicationId.DATE, new EmptyComplicationConfig(), new ComplicationPositionConfig(0, 62), new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.getDefaultFontColor()));
    }

    public DateComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig) {
        super(ComplicationId.DATE, new EmptyComplicationConfig(), complicationPositionConfig, complicationThemeConfig);
    }

    // Uses the default theme config when the mask flags it as omitted.
    public DateComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig, int i, DefaultConstructorMarker marker) {
        // For example, i = 2 replaces even a non-null theme with the default one, while i = 0 uses
        // the caller's theme as given.
        this(complicationPositionConfig, (i & 2) != 0 ? new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.getDefaultFontColor()) : complicationThemeConfig);
    }

    public static final class Creator implements Parcelable.Creator<DateComplication> {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public DateComplication createFromParcel(Parcel parcel) {
            // The null marker is ignored. The call lands in DateComplication(Parcel), so the base
            // class does all of the reading.
            return new DateComplication(parcel, null);
        }

        @Override
        public DateComplication[] newArray(int i) {
            // Returns an array of nulls of length i for the Parcel framework to fill.
            return new DateComplication[i];
        }
    }

    public DateComplication(Parcel parcel) {
        super(parcel);
    }

    public DateComplication(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }
}
