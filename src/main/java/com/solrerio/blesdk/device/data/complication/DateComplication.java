package com.solrerio.blesdk.device.data.complication;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.model.complication.config.position.ComplicationPositionConfig;
import com.solrerio.blesdk.model.complication.config.theme.ComplicationThemeConfig;
import com.solrerio.er4;

public final class DateComplication extends Complication {
    public static final Creator CREATOR = new Creator(null);

    public DateComplication() {
        // Mask 14 (2|4|8) sets three bits, one per null argument after the id.
        super(ComplicationId.DATE, null, null, null, 14, null);
    }

    public DateComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig) {
        // Mask 2 sets only the bit for the null second argument; the caller's position and theme
        // are kept.
        super(ComplicationId.DATE, null, complicationPositionConfig, complicationThemeConfig, 2, null);
    }

    // Uses the default theme config when the mask flags it as omitted.
    public DateComplication(ComplicationPositionConfig complicationPositionConfig, ComplicationThemeConfig complicationThemeConfig, int i, er4 marker) {
        // Each omitted theme gets its own new config, so two instances never share one.
        this(complicationPositionConfig, (i & 2) != 0 ? new ComplicationThemeConfig(ComplicationThemeConfig.CREATOR.defaultValue()) : complicationThemeConfig);
    }

    public static final class Creator implements Parcelable.Creator<DateComplication> {
        public Creator() {
        }

        public Creator(er4 marker) {
            this();
        }

        @Override
        public DateComplication createFromParcel(Parcel parcel) {
            return new DateComplication(parcel, null);
        }

        @Override
        public DateComplication[] newArray(int i) {
            // Length i may be zero; every slot starts null.
            return new DateComplication[i];
        }
    }

    public DateComplication(Parcel parcel) {
        super(parcel);
    }

    public DateComplication(Parcel parcel, er4 marker) {
        this(parcel);
    }
}
