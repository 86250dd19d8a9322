/*
 * Turns the chance-of-rain choice into an SDK ChanceOfRainComplication, which takes no data
 * config, and getHash returns only the string of getMType(), so the hash depends on nothing but
 * the type value.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping;

public final class ChanceOfRainComplicationAppMapping extends ComplicationAppMapping {
    @Override
    public com.solrerio.blesdk.device.data.complication.Complication toSDKSetting() {
        return new com.solrerio.blesdk.device.data.complication.ChanceOfRainComplication();
    }
    
    @Override
    public String getHash() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append(getMType());
        java.lang.String s = builder.toString();
        return s;
    }
    
    /**
     * Fixes the type to CHANCE_OF_RAIN, which is also the default the settings Parcel constructor
     * uses for a missing right slot.
     */
    public ChanceOfRainComplicationAppMapping() {
        super(ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getCHANCE_OF_RAIN());
    }
    
    public ChanceOfRainComplicationAppMapping(android.os.Parcel parcel) {
        super(parcel);
    }
}
