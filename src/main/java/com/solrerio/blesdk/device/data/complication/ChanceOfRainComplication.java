/*
 * Represents the chance-of-rain complication as a parcelable value. Every constructor fixes the id
 * to ComplicationId.CHANCE_OF_RAIN and gives it a fresh empty extra config, so only position and
 * theme vary. Instances come from explicit configs, from defaults, or from a Parcel through the
 * nested Creator, which Android locates through the static CREATOR field.
 */
package com.solrerio.blesdk.device.data.complication;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig;
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig;
import com.solrerio.blesdk.obfuscated.EmptyComplicationConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChanceOfRainComplication extends Complication {
    public static final Creator CREATOR = new Creator(null);

    public ChanceOfRainComplication() {
        // The defaults are a position config built from 0 and 62 and a theme holding the default
        // font color. Each call creates new config objects.
        super(ComplicationId.CHANCE_OF_RAIN, new EmptyComplicationConfig(), new ComplicationPositionConfig(0, 62), new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.getDefaultFontColor()));
    }

    public ChanceOfRainComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig) {
        super(ComplicationId.CHANCE_OF_RAIN, new EmptyComplicationConfig(), complicationPositionConfig, complicationThemeConfig);
    }

    // Uses the default theme config when the mask flags it as omitted.
    public ChanceOfRainComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig, int i, DefaultConstructorMarker marker) {
        // Only bit 2 of the mask is tested. With i = 2 or 3 the given theme is discarded, and with
        // i = 0 or 1 it is kept. The position config is passed through unchanged whatever the mask
        // holds.
        this(complicationPositionConfig, (i & 2) != 0 ? new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.getDefaultFontColor()) : complicationThemeConfig);
    }

    public static final class Creator implements Parcelable.Creator<ChanceOfRainComplication> {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public ChanceOfRainComplication createFromParcel(Parcel parcel) {
            return new ChanceOfRainComplication(parcel, null);
        }

        @Override
        public ChanceOfRainComplication[] newArray(int i) {
            return new ChanceOfRainComplication[i];
        }
    }

    public ChanceOfRainComplication(Parcel parcel) {
        super(parcel);
    }

    public ChanceOfRainComplication(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }
}
