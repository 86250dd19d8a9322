/*
 * Turns the steps choice into an SDK StepComplication wrapping a
 * PercentageCircleComplicationDataConfig built with false, and getHash returns only the string of
 * getMType(), so the hash depends on nothing but the type value.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping;

public final class StepsComplicationAppMapping extends ComplicationAppMapping {
    @Override
    public com.solrerio.blesdk.device.data.complication.Complication toSDKSetting() {
        return new com.solrerio.blesdk.device.data.complication.StepComplication(new com.solrerio.blesdk.model.complication.config.data.PercentageCircleComplicationDataConfig(false));
    }
    
    @Override
    public String getHash() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append(getMType());
        java.lang.String s = builder.toString();
        return s;
    }
    
    /**
     * Fixes the type to STEPS_TYPE, the value the deserializer matches to pick this class.
     */
    public StepsComplicationAppMapping() {
        super(ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getSTEPS_TYPE());
    }
    
    public StepsComplicationAppMapping(android.os.Parcel parcel) {
        super(parcel);
    }
}
