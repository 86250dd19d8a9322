/*
 * Turns the active-minutes choice into its SDK form: toSDKSetting wraps a
 * PercentageCircleComplicationDataConfig built with false in an ActiveMinutesComplication, and
 * getHash returns only the string of getMType(), so the hash depends on nothing but the type
 * value.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping;

public final class ActiveMinutesComplicationAppMapping extends ComplicationAppMapping {
    @Override
    public com.solrerio.blesdk.device.data.complication.Complication toSDKSetting() {
        return new com.solrerio.blesdk.device.data.complication.ActiveMinutesComplication(new com.solrerio.blesdk.model.complication.config.data.PercentageCircleComplicationDataConfig(false));
    }
    
    @Override
    public String getHash() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append(getMType());
        java.lang.String s = builder.toString();
        return s;
    }
    
    /**
     * Fixes the type to ACTIVE_MINUTES, which is also the default the settings Parcel constructor
     * uses for a missing bottom slot.
     */
    public ActiveMinutesComplicationAppMapping() {
        super(ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getACTIVE_MINUTES());
    }
    
    public ActiveMinutesComplicationAppMapping(android.os.Parcel parcel) {
        super(parcel);
    }
}
