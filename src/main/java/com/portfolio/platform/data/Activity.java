/*
 * Carries one activity record between the app's local ActivitySample form and its JSON form. Gson
 * maps each field through its SerializedName key, and the Gson from gsonConverter adds custom
 * adapters for the Date and DateTime fields. Companion.toActivity builds a record from a sample,
 * and toActivitySample rebuilds a sample from a record. The two directions treat the id, the time
 * zone and the sync time differently. toJsonString serializes with that Gson and returns an empty
 * string instead of throwing. Every field is final and is set once in the constructor.
 */
package com.portfolio.platform.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.ServerError;
import com.portfolio.platform.data.model.room.fitness.ActivitySample;
import com.portfolio.platform.helper.GsonConvertDateTime;
import com.portfolio.platform.helper.GsonConverterShortDate;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class Activity extends ServerError {
    public static final Companion Companion = new Companion(null);
    public static final String TAG = "Activity";
    @SerializedName("activeTime")
    public final int activeTime;
    @SerializedName("calories")
    public final double calories;
    @SerializedName("createdAt")
    public final DateTime createdAt;
    @SerializedName("date")
    public final Date date;
    @SerializedName("distance")
    public final double distance;
    @SerializedName("endTime")
    public final DateTime endTime;
    /**
     * Set by toActivity to the uid followed by the sample's id with no separator, e.g. uid "u1"
     * and sample id "42" give "u142"; toActivitySample copies it back onto the sample unchanged.
     */
    @SerializedName("id")
    public final String id;
    @SerializedName("intensityDistInSteps")
    public final ActivityIntensities intensityDistInSteps;
    @SerializedName("sourceId")
    public final String sourceId;
    @SerializedName("startTime")
    public final DateTime startTime;
    @SerializedName("steps")
    public final int steps;
    /**
     * The one DateTime field the constructor accepts as null; toActivitySample then uses createdAt
     * in its place.
     */
    @SerializedName("syncTime")
    public final DateTime syncTime;
    /**
     * Offset from UTC in seconds: toActivity reads it from the sample's offset in seconds, and
     * toActivitySample multiplies it by 1000 to build a zone.
     */
    @SerializedName("timezoneOffset")
    public final int timezoneOffset;
    @SerializedName("uid")
    public final String uid;
    @SerializedName("updatedAt")
    public final DateTime updatedAt;

    /**
     * Rejects null for every reference argument except syncTime, and the checks run before any
     * assignment. Primitive fields take any value, including negative counts.
     */
    public Activity(String id, String uid, Date date, DateTime startTime, DateTime endTime, int steps, double calories, double distance, int activeTime, ActivityIntensities intensityDistInSteps, int timezoneOffset, String sourceId, DateTime syncTime, DateTime createdAt, DateTime updatedAt) {
        super();
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(uid, "uid");
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(startTime, "startTime");
        Intrinsics.checkParameterIsNotNull(endTime, "endTime");
        Intrinsics.checkParameterIsNotNull(intensityDistInSteps, "intensityDistInSteps");
        Intrinsics.checkParameterIsNotNull(sourceId, "sourceId");
        Intrinsics.checkParameterIsNotNull(createdAt, "createdAt");
        Intrinsics.checkParameterIsNotNull(updatedAt, "updatedAt");
        this.id = id;
        this.uid = uid;
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        this.steps = steps;
        this.calories = calories;
        this.distance = distance;
        this.activeTime = activeTime;
        this.intensityDistInSteps = intensityDistInSteps;
        this.timezoneOffset = timezoneOffset;
        this.sourceId = sourceId;
        this.syncTime = syncTime;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Static forwarders to the Companion, so Java callers can write Activity.gsonConverter() and
     * Activity.toActivity(...).
     */
    public static Gson gsonConverter() {
        return Companion.gsonConverter();
    }

    public static Activity toActivity(String uid, ActivitySample sample) {
        return Companion.toActivity(uid, sample);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a new Gson on every call, with the short-date adapter for java.util.Date and the
         * date-time adapter for Joda DateTime. Nothing is cached, so callers serializing many
         * records can build one and pass it to toJsonString(Gson).
         */
        public final Gson gsonConverter() {
            GsonBuilder gsonConfigBuilder = new GsonBuilder();
            gsonConfigBuilder.registerTypeAdapter(Date.class, new GsonConverterShortDate());
            gsonConfigBuilder.registerTypeAdapter(DateTime.class, new GsonConvertDateTime());
            Gson gson = gsonConfigBuilder.create();
            // A null from create() would end in a NullPointerException, so the method never
            // returns null.
            if (gson != null) {
                return gson;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        /**
         * Logs the sample, wraps its sync, created and updated times as UTC DateTime values,
         * prefixes the sample id with uid to form the record id, and narrows the step count to
         * int. Both arguments must be non-null.
         */
        public final Activity toActivity(String uid, ActivitySample sample) {
            Intrinsics.checkParameterIsNotNull(uid, "uid");
            Intrinsics.checkParameterIsNotNull(sample, "sample");
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = Activity.TAG;
            local.d(tag, "toActivity - sample=" + sample);
            DateTime dateTime = new DateTime(sample.getSyncTime(), DateTimeZone.UTC);
            DateTime dateTime2 = new DateTime(sample.getCreatedAt(), DateTimeZone.UTC);
            DateTime dateTime3 = new DateTime(sample.getUpdatedAt(), DateTimeZone.UTC);
            StringBuilder sb = new StringBuilder();
            sb.append(uid);
            sb.append(sample.getId());
            return new Activity(sb.toString(), uid, sample.getDate(), sample.getStartTime(), sample.getEndTime(), (int) sample.getSteps(), sample.getCalories(), sample.getDistance(), sample.getActiveTime(), sample.getIntensityDistInSteps(), sample.getTimeZoneOffsetInSecond(), sample.getSourceId(), dateTime, dateTime2, dateTime3);
        }
    }

    public final String getId() {
        return this.id;
    }

    public final ActivitySample toActivitySample() {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = TAG;
        local.d(tag, "toActivitySample - id=" + this.id + ", date=" + this.date + ", startTime=" + this.startTime + ", syncTime=" + this.syncTime);
        // Fixed zone built from the stored seconds, e.g. 19800 becomes 19,800,000 ms, a +05:30
        // zone; forOffsetMillis throws for offsets outside its allowed range of under 24 hours.
        DateTimeZone timeZone = DateTimeZone.forOffsetMillis(this.timezoneOffset * 1000);
        String sampleUid = this.uid;
        Date sampleDate = this.date;
        DateTime dateTime = this.startTime;
        // withZone keeps the same instant and changes only the zone used for field values, so
        // start and end carry the record's own offset.
        DateTime zonedStartTime = dateTime.withZone(timeZone);
        Intrinsics.checkExpressionValueIsNotNull(zonedStartTime, "startTime.withZone(timeZone)");
        DateTime zonedEndTime = this.endTime.withZone(timeZone);
        Intrinsics.checkExpressionValueIsNotNull(zonedEndTime, "endTime.withZone(timeZone)");
        // Widens the int step count to the double the sample expects, the reverse of the int cast
        // in toActivity.
        double sampleSteps = this.steps;
        double sampleCalories = this.calories;
        double sampleDistance = this.distance;
        int sampleActiveTime = this.activeTime;
        ActivityIntensities activityIntensities = this.intensityDistInSteps;
        int sampleTimezoneOffset = this.timezoneOffset;
        String sampleSourceId = this.sourceId;
        DateTime currentSyncTime = this.syncTime;
        // Sync time falls back to createdAt when syncTime is null; all three times are passed as
        // epoch milliseconds.
        ActivitySample activitySample = new ActivitySample(sampleUid, sampleDate, zonedStartTime, zonedEndTime, sampleSteps, sampleCalories, sampleDistance, sampleActiveTime, activityIntensities, sampleTimezoneOffset, sampleSourceId, currentSyncTime != null ? currentSyncTime.getMillis() : this.createdAt.getMillis(), this.createdAt.getMillis(), this.updatedAt.getMillis());
        // The constructor takes no id, so the record id is set afterwards.
        activitySample.setId(this.id);
        return activitySample;
    }

    /**
     * Builds a fresh Gson for each call; see gsonConverter.
     */
    public final String toJsonString() {
        FLogger.INSTANCE.getLocal().d(TAG, "toJsonString");
        return toJsonString(Companion.gsonConverter());
    }

    /**
     * Synchronized on this instance. Any exception from toJson is logged and swallowed, so callers
     * get an empty string rather than an exception and must check for it.
     */
    public final synchronized String toJsonString(Gson gson) {
        String result;
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = TAG;
        local.d(tag, "toJsonString - gson=" + gson);
        result = "";
        try {
            String json = gson.toJson(this);
            Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(this)");
            result = json;
        } catch (Exception e) {
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            String errorTag = TAG;
            local2.e(errorTag, "toJsonString - e=" + e);
        }
        return result;
    }

    @Override
    public String toString() {
        // Quotes only the string fields id, uid and sourceId; the date and time values use their
        // own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("[Activity: id='");
        sb.append(this.id);
        sb.append("', uid='");
        sb.append(this.uid);
        sb.append("', date=");
        sb.append(this.date);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", ");
        sb.append("steps=");
        sb.append(this.steps);
        sb.append(", calories=");
        sb.append(this.calories);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", activeTime=");
        sb.append(this.activeTime);
        sb.append(", ");
        sb.append("intensityDistInSteps=");
        sb.append(this.intensityDistInSteps);
        sb.append(", timezoneOffset=");
        sb.append(this.timezoneOffset);
        sb.append(", ");
        sb.append("sourceId='");
        sb.append(this.sourceId);
        sb.append("', syncTime=");
        sb.append(this.syncTime);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")]");
        return sb.toString();
    }
}
