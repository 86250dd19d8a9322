/*
 * Turns the calories choice into its SDK form: toSDKSetting wraps a
 * PercentageCircleComplicationDataConfig built with false in a CaloriesComplication, and getHash
 * returns only the string of getMType(), so the hash depends on nothing but the type value.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping;

public final class CaloriesComplicationAppMapping extends ComplicationAppMapping {
    @Override
    public com.solrerio.blesdk.device.data.complication.Complication toSDKSetting() {
        return new com.solrerio.blesdk.device.data.complication.CaloriesComplication(new com.solrerio.blesdk.model.complication.config.data.PercentageCircleComplicationDataConfig(false));
    }
    
    @Override
    public String getHash() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append(getMType());
        java.lang.String s = builder.toString();
        return s;
    }
    
    /**
     * Fixes the type to CALORIES, which is also the default the settings Parcel constructor uses
     * for a missing top slot.
     */
    public CaloriesComplicationAppMapping() {
        super(ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getCALORIES());
    }
    
    public CaloriesComplicationAppMapping(android.os.Parcel parcel) {
        super(parcel);
    }
}
