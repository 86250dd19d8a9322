/*
 * Picks the concrete watch-app mapping class for a JSON object from its integer type field, then
 * lets a plain Gson instance fill that class from the same JSON. The raw JSON is logged first,
 * then the type field is read and compared against each known type code in turn, and the first
 * match decides the class. A type code that matches none of the listed codes produces null instead
 * of an exception, so callers must allow for a null result.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.mapping;

import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.lang.reflect.Type;

public final class WatchAppMappingDeserializer implements JsonDeserializer<WatchAppMapping> {
    @Override // com.google.gson.JsonDeserializer
    public WatchAppMapping deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Logs the incoming JSON at debug level under this class's name before any parsing, so
        // input that later fails to parse still appears in the log.
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String name = WatchAppMappingDeserializer.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "WatchAppMappingDeserializer::class.java.name");
        local.d(name, json.toString());
        // The field name is taken from the base class so it stays in step with how mappings are
        // written; a missing field gives null, which the next check turns into an exception.
        JsonElement jsonType = json.getAsJsonObject().get(WatchAppMapping.Companion.getFIELD_TYPE());
        Intrinsics.checkExpressionValueIsNotNull(jsonType, "jsonType");
        // getAsInt fails if the type value is not a number.
        int mappingType = jsonType.getAsInt();
        // A fresh builder with nothing registered, so each subclass is filled by Gson's default
        // field mapping rather than by this deserializer again.
        GsonBuilder gsonConfigBuilder = new GsonBuilder();
        // Codes are tested one after another; for example a type equal to the music code skips the
        // diagnostics, wellness, workout and empty checks and returns a MusicWatchAppMapping.
        if (mappingType == WatchAppMapping.WatchAppMappingType.INSTANCE.getDIAGNOTICS()) {
            WatchAppMapping watchAppMapping = gsonConfigBuilder.create().fromJson(json, DiagnosticsWatchAppMapping.class);
            return watchAppMapping;
        } else if (mappingType == WatchAppMapping.WatchAppMappingType.INSTANCE.getWELLNESS_DASHBOARD()) {
            WatchAppMapping watchAppMapping = gsonConfigBuilder.create().fromJson(json, WellnessWatchAppMapping.class);
            return watchAppMapping;
        } else if (mappingType == WatchAppMapping.WatchAppMappingType.INSTANCE.getWORK_OUT()) {
            WatchAppMapping watchAppMapping = gsonConfigBuilder.create().fromJson(json, WorkoutWatchAppMapping.class);
            return watchAppMapping;
        } else if (mappingType == WatchAppMapping.WatchAppMappingType.INSTANCE.getEMPTY()) {
            WatchAppMapping watchAppMapping = gsonConfigBuilder.create().fromJson(json, NoneWatchAppMapping.class);
            return watchAppMapping;
        } else if (mappingType == WatchAppMapping.WatchAppMappingType.INSTANCE.getMUSIC()) {
            WatchAppMapping watchAppMapping = gsonConfigBuilder.create().fromJson(json, MusicWatchAppMapping.class);
            return watchAppMapping;
        } else if (mappingType == WatchAppMapping.WatchAppMappingType.INSTANCE.getNOTIFICATION_PANEL()) {
            WatchAppMapping watchAppMapping = gsonConfigBuilder.create().fromJson(json, NotificationPanelWatchAppMapping.class);
            return watchAppMapping;
        } else if (mappingType == WatchAppMapping.WatchAppMappingType.INSTANCE.getSTOP_WATCH()) {
            WatchAppMapping watchAppMapping = gsonConfigBuilder.create().fromJson(json, StopWatchWatchAppMapping.class);
            return watchAppMapping;
        } else if (mappingType == WatchAppMapping.WatchAppMappingType.INSTANCE.getTIMER()) {
            WatchAppMapping watchAppMapping = gsonConfigBuilder.create().fromJson(json, TimerWatchAppMapping.class);
            return watchAppMapping;
        } else if (mappingType == WatchAppMapping.WatchAppMappingType.INSTANCE.getWEATHER()) {
            WatchAppMapping watchAppMapping = gsonConfigBuilder.create().fromJson(json, WeatherWatchAppMapping.class);
            return watchAppMapping;
        } else if (mappingType != WatchAppMapping.WatchAppMappingType.INSTANCE.getCOMMUTE_TIME()) {
            return null;
        } else {
            // Reached only when the type equals the commute-time code.
            WatchAppMapping watchAppMapping = gsonConfigBuilder.create().fromJson(json, CommuteTimeWatchAppMapping.class);
            return watchAppMapping;
        }
    }
}
