/*
 * Configures whether percentage-circle complication data is enabled, as a parcelable
 * ComplicationDataConfig tagged with ComplicationDataType.PERCENTAGE_CIRCLE. The flag lives in the
 * parent. The overridden isEnabled delegates to isPercentageCircleEnable, which reads
 * super.isEnabled(), so both getters always agree. Parcel construction goes wholly through the
 * parent, and CREATOR is Android's entry point for rebuilding instances.
 */
package com.solrerio.blesdk.model.complication.config.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.obfuscated.ComplicationDataType;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class PercentageCircleComplicationDataConfig extends ComplicationDataConfig {
    public static final PercentageCircleComplicationDataConfig.Creator CREATOR = new PercentageCircleComplicationDataConfig.Creator(null);

    public static final class Creator implements Parcelable.Creator<PercentageCircleComplicationDataConfig> {
        public PercentageCircleComplicationDataConfig fromParcel(Parcel parcel) {
            return new PercentageCircleComplicationDataConfig(parcel, null);
        }

        public PercentageCircleComplicationDataConfig[] newTypedArray(int i) {
            return new PercentageCircleComplicationDataConfig[i];
        }

        @Override
        public PercentageCircleComplicationDataConfig createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public PercentageCircleComplicationDataConfig[] newArray(int i) {
            return newTypedArray(i);
        }

        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * z is handed to the parent along with the data type. The isPercentageCircleEnable getter
     * later reads it back through the parent's isEnabled().
     */
    public PercentageCircleComplicationDataConfig(boolean z) {
        super(ComplicationDataType.PERCENTAGE_CIRCLE, z);
    }

    /**
     * This must route to a method that calls super.isEnabled(). If isPercentageCircleEnable called
     * isEnabled() instead, the two would call each other without end.
     */
    @Override
    public boolean isEnabled() {
        return isPercentageCircleEnable();
    }

    public boolean isPercentageCircleEnable() {
        return super.isEnabled();
    }

    /**
     * The marker argument is not used, and this constructor only forwards to the Parcel
     * constructor.
     */
    public PercentageCircleComplicationDataConfig(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public PercentageCircleComplicationDataConfig(Parcel parcel) {
        super(parcel);
    }
}
