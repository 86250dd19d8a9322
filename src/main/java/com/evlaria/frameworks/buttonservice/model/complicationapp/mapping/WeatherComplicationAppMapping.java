/*
 * Turns the weather choice into an SDK WeatherComplication, which takes no data config, and
 * getHash returns only the string of getMType(), so the hash depends on nothing but the type
 * value.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping;

public final class WeatherComplicationAppMapping extends ComplicationAppMapping {
    @Override
    public com.solrerio.blesdk.device.data.complication.Complication toSDKSetting() {
        return new com.solrerio.blesdk.device.data.complication.WeatherComplication();
    }
    
    @Override
    public String getHash() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append(getMType());
        java.lang.String s = builder.toString();
        return s;
    }
    
    /**
     * Fixes the type to WEATHER_TYPE, the first value the deserializer checks.
     */
    public WeatherComplicationAppMapping() {
        super(ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getWEATHER_TYPE());
    }
    
    public WeatherComplicationAppMapping(android.os.Parcel parcel) {
        super(parcel);
    }
}
