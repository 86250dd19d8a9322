/*
 * Stands for an empty slot: toSDKSetting sends an SDK EmptyComplication, and getHash returns only
 * the string of getMType(), so the hash depends on nothing but the type value.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping;

public final class NoneComplicationAppMapping extends ComplicationAppMapping {
    @Override
    public com.solrerio.blesdk.device.data.complication.Complication toSDKSetting() {
        return new com.solrerio.blesdk.device.data.complication.EmptyComplication();
    }
    
    @Override
    public String getHash() {
        java.lang.StringBuilder builder = new java.lang.StringBuilder();
        builder.append(getMType());
        java.lang.String s = builder.toString();
        return s;
    }
    
    /**
     * Fixes the type to EMPTY_TYPE, which the deserializer maps back to this class.
     */
    public NoneComplicationAppMapping() {
        super(ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getEMPTY_TYPE());
    }
    
    public NoneComplicationAppMapping(android.os.Parcel parcel) {
        super(parcel);
    }
}
