/*
 * Rebuilds the matching ComplicationAppMapping subclass from JSON for Gson. deserialize logs the
 * raw JSON and reads the integer stored under the superclass's type field name. It then compares
 * that integer against the type constants in a fixed order, where the first match wins. The whole
 * object is handed to a fresh Gson bound to the chosen subclass, so that subclass's own fields,
 * such as a second time zone's location and offset, are filled as well. A type value that matches
 * no constant yields null rather than an exception.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp.mapping;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

public final class ComplicationAppMappingDeserializer implements com.google.gson.JsonDeserializer<com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping> {
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public com.evlaria.frameworks.buttonservice.model.complicationapp.mapping.ComplicationAppMapping deserialize(@org.jetbrains.annotations.NotNull()
    com.google.gson.JsonElement json, @org.jetbrains.annotations.NotNull()
    java.lang.reflect.Type typeOfT, @org.jetbrains.annotations.NotNull()
    com.google.gson.JsonDeserializationContext context) throws com.google.gson.JsonParseException {
        // Every call logs the full incoming JSON at debug level, tagged with this class's fully
        // qualified name.
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String name = ComplicationAppMappingDeserializer.class.getName();
        local.d(name, json.toString());
        // The type field decides which mapping subclass the JSON is read into
        JsonElement jsonType = json.getAsJsonObject().get(ComplicationAppMapping.Companion.getFIELD_TYPE());
        // If the field is absent, Gson's get returns null and this call throws
        // NullPointerException; JSON that is not an object already fails earlier in
        // getAsJsonObject with IllegalStateException.
        int type = jsonType.getAsInt();
        // A plain Gson without this deserializer registered reads the subclass, so filling its
        // fields does not come back into this method.
        GsonBuilder builder = new GsonBuilder();
        if (type == ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getWEATHER_TYPE()) {
            return builder.create().fromJson(json, WeatherComplicationAppMapping.class);
        }
        if (type == ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getHEART_RATE_TYPE()) {
            return builder.create().fromJson(json, HeartRateComplicationAppMapping.class);
        }
        if (type == ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getSTEPS_TYPE()) {
            return builder.create().fromJson(json, StepsComplicationAppMapping.class);
        }
        if (type == ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getDATE_TYPE()) {
            return builder.create().fromJson(json, DateComplicationAppMapping.class);
        }
        if (type == ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getEMPTY_TYPE()) {
            return builder.create().fromJson(json, NoneComplicationAppMapping.class);
        }
        if (type == ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getCHANCE_OF_RAIN()) {
            return builder.create().fromJson(json, ChanceOfRainComplicationAppMapping.class);
        }
        if (type == ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getTIMEZONE_2_TYPE()) {
            return builder.create().fromJson(json, SecondTimezoneComplicationAppMapping.class);
        }
        if (type == ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getACTIVE_MINUTES()) {
            return builder.create().fromJson(json, ActiveMinutesComplicationAppMapping.class);
        }
        if (type == ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getCALORIES()) {
            return builder.create().fromJson(json, CaloriesComplicationAppMapping.class);
        }
        if (type == ComplicationAppMapping.ComplicationAppMappingType.INSTANCE.getBATTERY()) {
            return builder.create().fromJson(json, BatteryComplicationAppMapping.class);
        }
        // Unknown type values end here, and callers receive a null mapping.
        return null;
    }
    
    public ComplicationAppMappingDeserializer() {
        super();
    }
}
