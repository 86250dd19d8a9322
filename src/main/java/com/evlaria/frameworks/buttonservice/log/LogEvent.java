/*
 * Holds one log record: a severity level, a numeric timestamp, identifiers for the user, phone,
 * device and serial number, version strings for the app, platform, firmware and SDK, a component
 * and a session value, and the message text. Each instance gets its own random UUID string as id
 * when it is built, and that id cannot be reassigned. Each object-typed field except id and tag
 * has a setter that rejects null, and timestamp has a plain setter. setLogMessage is the only
 * setter that changes its input, and it caps the length. toString renders the record as JSON with
 * Gson and leaves out the transient tag. The fields are also public, so writing to them directly
 * skips the setters' checks.
 */
package com.evlaria.frameworks.buttonservice.log;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger.Component;
import com.evlaria.frameworks.buttonservice.log.FLogger.LogLevel;
import com.evlaria.frameworks.buttonservice.log.FLogger.Session;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LogEvent {
    /**
     * Set once per instance and not taken from the constructor, so two events built from identical
     * arguments still get different ids.
     */
    @NotNull
    public final String id;
    public long timestamp;
    /**
     * Marked transient, so Gson leaves it out of toString's JSON. It can hold any object, and it
     * starts as null because the constructor never sets it.
     */
    @Nullable
    public transient Object tag;
    @NotNull
    public LogLevel logLevel;
    @NotNull
    public String userId;
    @NotNull
    public String phoneId;
    @NotNull
    public String appVersion;
    @NotNull
    public String platform;
    @NotNull
    public String platformVersion;
    @NotNull
    public String phoneModel;
    @NotNull
    public String fwVersion;
    @NotNull
    public String sdkVersion;
    @NotNull
    public Component component;
    @NotNull
    public String deviceModel;
    @NotNull
    public Session session;
    @NotNull
    public String serialNumber;
    @NotNull
    public String logMessage;
    
    /**
     * Each reference argument goes through a Kotlin runtime check that throws, naming the
     * parameter, if it is null, and all checks run before any field is assigned. logMessage is
     * stored exactly as given here, so the 2000-character cap applies only when the message is
     * later set through setLogMessage.
     */
    public LogEvent(@NotNull LogLevel logLevel, long timestamp, @NotNull String userId, @NotNull String phoneId, @NotNull String appVersion, @NotNull String platform, @NotNull String platformVersion, @NotNull String phoneModel, @NotNull String fwVersion, @NotNull String sdkVersion, @NotNull String deviceModel, @NotNull Component component, @NotNull Session session, @NotNull String serialNumber, @NotNull String logMessage) {
        super();
        Intrinsics.checkParameterIsNotNull(logLevel, "logLevel");
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(phoneId, "phoneId");
        Intrinsics.checkParameterIsNotNull(appVersion, "appVersion");
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        Intrinsics.checkParameterIsNotNull(platformVersion, "platformVersion");
        Intrinsics.checkParameterIsNotNull(phoneModel, "phoneModel");
        Intrinsics.checkParameterIsNotNull(fwVersion, "fwVersion");
        Intrinsics.checkParameterIsNotNull(sdkVersion, "sdkVersion");
        Intrinsics.checkParameterIsNotNull(deviceModel, "deviceModel");
        Intrinsics.checkParameterIsNotNull(component, "component");
        Intrinsics.checkParameterIsNotNull(session, "session");
        Intrinsics.checkParameterIsNotNull(serialNumber, "serialNumber");
        Intrinsics.checkParameterIsNotNull(logMessage, "logMessage");
        this.logLevel = logLevel;
        this.timestamp = timestamp;
        this.userId = userId;
        this.phoneId = phoneId;
        this.appVersion = appVersion;
        this.platform = platform;
        this.platformVersion = platformVersion;
        this.phoneModel = phoneModel;
        this.fwVersion = fwVersion;
        this.sdkVersion = sdkVersion;
        this.deviceModel = deviceModel;
        this.component = component;
        this.session = session;
        this.serialNumber = serialNumber;
        this.logMessage = logMessage;
        // The id is created last, after every other field is set; randomUUID gives a random UUID
        // whose string form is 36 characters including hyphens.
        final String string = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(string, "UUID.randomUUID().toString()");
        this.id = string;
    }
    
    @NotNull
    public final String getId() {
        return this.id;
    }
    
    public final long getTimestamp() {
        return this.timestamp;
    }
    
    /**
     * Accepts any long, including zero or negative values, with no check and no unit conversion.
     */
    public final void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }
    
    @Nullable
    public final Object getTag() {
        return this.tag;
    }
    
    public final void setTag(@Nullable final Object tag) {
        this.tag = tag;
    }
    
    @NotNull
    public final LogLevel getLogLevel() {
        return this.logLevel;
    }
    
    /**
     * Setters pass the placeholder "<set-?>" to the null check, so a null here throws with that
     * name rather than the field name; every reference-typed setter below follows the same
     * pattern.
     */
    public final void setLogLevel(@NotNull final LogLevel logLevel) {
        Intrinsics.checkParameterIsNotNull(logLevel, "<set-?>");
        this.logLevel = logLevel;
    }
    
    @NotNull
    public final String getUserId() {
        return this.userId;
    }
    
    public final void setUserId(@NotNull final String userId) {
        Intrinsics.checkParameterIsNotNull(userId, "<set-?>");
        this.userId = userId;
    }
    
    @NotNull
    public final String getPhoneId() {
        return this.phoneId;
    }
    
    public final void setPhoneId(@NotNull final String phoneId) {
        Intrinsics.checkParameterIsNotNull(phoneId, "<set-?>");
        this.phoneId = phoneId;
    }
    
    @NotNull
    public final String getAppVersion() {
        return this.appVersion;
    }
    
    public final void setAppVersion(@NotNull final String appVersion) {
        Intrinsics.checkParameterIsNotNull(appVersion, "<set-?>");
        this.appVersion = appVersion;
    }
    
    @NotNull
    public final String getPlatform() {
        return this.platform;
    }
    
    public final void setPlatform(@NotNull final String platform) {
        Intrinsics.checkParameterIsNotNull(platform, "<set-?>");
        this.platform = platform;
    }
    
    @NotNull
    public final String getPlatformVersion() {
        return this.platformVersion;
    }
    
    public final void setPlatformVersion(@NotNull final String platformVersion) {
        Intrinsics.checkParameterIsNotNull(platformVersion, "<set-?>");
        this.platformVersion = platformVersion;
    }
    
    @NotNull
    public final String getPhoneModel() {
        return this.phoneModel;
    }
    
    public final void setPhoneModel(@NotNull final String phoneModel) {
        Intrinsics.checkParameterIsNotNull(phoneModel, "<set-?>");
        this.phoneModel = phoneModel;
    }
    
    @NotNull
    public final String getFwVersion() {
        return this.fwVersion;
    }
    
    public final void setFwVersion(@NotNull final String fwVersion) {
        Intrinsics.checkParameterIsNotNull(fwVersion, "<set-?>");
        this.fwVersion = fwVersion;
    }
    
    @NotNull
    public final String getSdkVersion() {
        return this.sdkVersion;
    }
    
    public final void setSdkVersion(@NotNull final String sdkVersion) {
        Intrinsics.checkParameterIsNotNull(sdkVersion, "<set-?>");
        this.sdkVersion = sdkVersion;
    }
    
    @NotNull
    public final String getDeviceModel() {
        return this.deviceModel;
    }
    
    public final void setDeviceModel(@NotNull final String deviceModel) {
        Intrinsics.checkParameterIsNotNull(deviceModel, "<set-?>");
        this.deviceModel = deviceModel;
    }
    
    @NotNull
    public final Component getComponent() {
        return this.component;
    }
    
    public final void setComponent(@NotNull final Component component) {
        Intrinsics.checkParameterIsNotNull(component, "<set-?>");
        this.component = component;
    }
    
    @NotNull
    public final Session getSession() {
        return this.session;
    }
    
    public final void setSession(@NotNull final Session session) {
        Intrinsics.checkParameterIsNotNull(session, "<set-?>");
        this.session = session;
    }
    
    @NotNull
    public final String getSerialNumber() {
        return this.serialNumber;
    }
    
    public final void setSerialNumber(@NotNull final String serialNumber) {
        Intrinsics.checkParameterIsNotNull(serialNumber, "<set-?>");
        this.serialNumber = serialNumber;
    }
    
    @NotNull
    public final String getLogMessage() {
        return this.logMessage;
    }
    
    // Messages are truncated to at most 2000 characters
    public final void setLogMessage(@NotNull final String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // Example: a 2500-character value gives substring(0, 2000) and keeps the first 2000
        // characters, a 12-character value gives substring(0, 12) and keeps the whole string, and
        // an empty value stays empty. Length counts UTF-16 code units, so a surrogate pair that
        // straddles index 2000 is split in half.
        this.logMessage = value.substring(0, Math.min(value.length(), 2000));
        // substring never returns null, so this check does not throw.
        Intrinsics.checkExpressionValueIsNotNull(this.logMessage, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
    }
    
    @Override
    public String toString() {
        // A new Gson instance is built on every call and serializes all non-transient fields, id
        // included, so the output reflects whatever state the setters or direct field writes have
        // left.
        final String json = new Gson().toJson((Object)this);
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
        return json;
    }
}
