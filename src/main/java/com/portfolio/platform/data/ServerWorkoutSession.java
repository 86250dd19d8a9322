/*
 * Carries one workout session in JSON-mapped form, with each field bound to its JSON key through
 * Gson's SerializedName. Start and end times stay as strings, and the created and updated times as
 * Joda DateTime values, until toWorkoutSession converts the record into a WorkoutSession. That
 * conversion parses both time strings with the record's own offset and copies the metric wrappers,
 * speed, location and state changes across. It yields null when the strings cannot be parsed. Only
 * location, speed and states can be replaced after construction.
 */
package com.portfolio.platform.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.ServerError;
import com.portfolio.platform.data.model.diana.workout.WorkoutCalorie;
import com.portfolio.platform.data.model.diana.workout.WorkoutDistance;
import com.portfolio.platform.data.model.diana.workout.WorkoutHeartRate;
import com.portfolio.platform.data.model.diana.workout.WorkoutLocation;
import com.portfolio.platform.data.model.diana.workout.WorkoutSession;
import com.portfolio.platform.data.model.diana.workout.WorkoutSpeed;
import com.portfolio.platform.data.model.diana.workout.WorkoutStateChange;
import com.portfolio.platform.data.model.diana.workout.WorkoutStep;
import com.portfolio.platform.enums.WorkoutSourceType;
import com.portfolio.platform.enums.WorkoutType;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class ServerWorkoutSession extends ServerError {
    public static final Companion Companion = new Companion(null);
    /**
     * Simple class name, used as the log tag in the error path of toWorkoutSession.
     */
    public static final String TAG;
    @SerializedName("location")
    public WorkoutLocation location;
    @SerializedName("calorie")
    public final WorkoutCalorie mCalorie;
    /**
     * The created and updated times are handed to WorkoutSession as epoch milliseconds via
     * getMillis.
     */
    @SerializedName("createdAt")
    public final DateTime mCreatedAt;
    @SerializedName("date")
    public final Date mDate;
    @SerializedName("deviceSerialNumber")
    public final String mDeviceSerialNumber;
    @SerializedName("distance")
    public final WorkoutDistance mDistance;
    @SerializedName("duration")
    public final int mDuration;
    /**
     * Raw text, parsed only inside toWorkoutSession.
     */
    @SerializedName("endTime")
    public final String mEndTime;
    @SerializedName("heartRate")
    public final WorkoutHeartRate mHeartRate;
    @SerializedName("id")
    public final String mId;
    @SerializedName("source")
    public final WorkoutSourceType mSourceType;
    @SerializedName("startTime")
    public final String mStartTime;
    @SerializedName("step")
    public final WorkoutStep mStep;
    /**
     * Offset from UTC in seconds, also passed unchanged into the built WorkoutSession.
     */
    @SerializedName("timezoneOffset")
    public final int mTimeZoneOffsetInSecond;
    @SerializedName("updatedAt")
    public final DateTime mUpdatedAt;
    @SerializedName("type")
    public final WorkoutType mWorkoutType;
    @SerializedName("speed")
    public WorkoutSpeed speed;
    /**
     * Mutable through setStates, which rejects null.
     */
    @SerializedName("states")
    public List<WorkoutStateChange> states;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        String simpleName = ServerWorkoutSession.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "ServerWorkoutSession::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Rejects null for the id, the date, both time strings, both timestamps and the state list.
     * Calorie, distance, heart rate, step, source, type, speed, location and serial number may be
     * null.
     */
    public ServerWorkoutSession(String mId, WorkoutCalorie mCalorie, Date mDate, String mDeviceSerialNumber, WorkoutDistance mDistance, String mStartTime, String mEndTime, WorkoutHeartRate mHeartRate, WorkoutSourceType mSourceType, WorkoutStep mStep, int mTimeZoneOffsetInSecond, WorkoutType mWorkoutType, DateTime mCreatedAt, DateTime mUpdatedAt, int mDuration, WorkoutSpeed speed, WorkoutLocation location, List<WorkoutStateChange> states) {
        Intrinsics.checkParameterIsNotNull(mId, "mId");
        Intrinsics.checkParameterIsNotNull(mDate, "mDate");
        Intrinsics.checkParameterIsNotNull(mStartTime, "mStartTime");
        Intrinsics.checkParameterIsNotNull(mEndTime, "mEndTime");
        Intrinsics.checkParameterIsNotNull(mCreatedAt, "mCreatedAt");
        Intrinsics.checkParameterIsNotNull(mUpdatedAt, "mUpdatedAt");
        Intrinsics.checkParameterIsNotNull(states, "states");
        this.mId = mId;
        this.mCalorie = mCalorie;
        this.mDate = mDate;
        this.mDeviceSerialNumber = mDeviceSerialNumber;
        this.mDistance = mDistance;
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
        this.mHeartRate = mHeartRate;
        this.mSourceType = mSourceType;
        this.mStep = mStep;
        this.mTimeZoneOffsetInSecond = mTimeZoneOffsetInSecond;
        this.mWorkoutType = mWorkoutType;
        this.mCreatedAt = mCreatedAt;
        this.mUpdatedAt = mUpdatedAt;
        this.mDuration = mDuration;
        this.speed = speed;
        this.location = location;
        this.states = states;
    }

    // Default-argument variant: bit 0x20000 of the mask replaces the states with an empty list.
    public ServerWorkoutSession(String mId, WorkoutCalorie mCalorie, Date mDate, String mDeviceSerialNumber, WorkoutDistance mDistance, String mStartTime, String mEndTime, WorkoutHeartRate mHeartRate, WorkoutSourceType mSourceType, WorkoutStep mStep, int mTimeZoneOffsetInSecond, WorkoutType mWorkoutType, DateTime mCreatedAt, DateTime mUpdatedAt, int mDuration, WorkoutSpeed speed, WorkoutLocation location, List states, int mask, DefaultConstructorMarker marker) {
        // For example, a mask of 0x20000 ignores the passed states and uses a new empty list. With
        // that bit clear, states must be non-null or the primary constructor throws.
        this(mId, mCalorie, mDate, mDeviceSerialNumber, mDistance, mStartTime, mEndTime, mHeartRate, mSourceType, mStep, mTimeZoneOffsetInSecond, mWorkoutType, mCreatedAt, mUpdatedAt, mDuration, speed, location, (mask & 0x20000) != 0 ? new ArrayList<WorkoutStateChange>() : states);
    }

    public final WorkoutLocation getLocation() {
        return this.location;
    }

    public final WorkoutCalorie getMCalorie() {
        return this.mCalorie;
    }

    public final DateTime getMCreatedAt() {
        return this.mCreatedAt;
    }

    public final Date getMDate() {
        return this.mDate;
    }

    public final String getMDeviceSerialNumber() {
        return this.mDeviceSerialNumber;
    }

    public final WorkoutDistance getMDistance() {
        return this.mDistance;
    }

    public final int getMDuration() {
        return this.mDuration;
    }

    public final String getMEndTime() {
        return this.mEndTime;
    }

    public final WorkoutHeartRate getMHeartRate() {
        return this.mHeartRate;
    }

    public final String getMId() {
        return this.mId;
    }

    public final WorkoutSourceType getMSourceType() {
        return this.mSourceType;
    }

    public final String getMStartTime() {
        return this.mStartTime;
    }

    public final WorkoutStep getMStep() {
        return this.mStep;
    }

    public final int getMTimeZoneOffsetInSecond() {
        return this.mTimeZoneOffsetInSecond;
    }

    public final DateTime getMUpdatedAt() {
        return this.mUpdatedAt;
    }

    public final WorkoutType getMWorkoutType() {
        return this.mWorkoutType;
    }

    public final WorkoutSpeed getSpeed() {
        return this.speed;
    }

    public final List<WorkoutStateChange> getStates() {
        return this.states;
    }

    /**
     * The location and speed setters accept null.
     */
    public final void setLocation(WorkoutLocation workoutLocation) {
        this.location = workoutLocation;
    }

    public final void setSpeed(WorkoutSpeed workoutSpeed) {
        this.speed = workoutSpeed;
    }

    public final void setStates(List<WorkoutStateChange> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.states = list;
    }

    /**
     * Returns a new WorkoutSession, or null when conversion fails. The result variable is assigned
     * only after both time strings have parsed, so an exception from the zone setup or the
     * formatter leaves it null.
     */
    public final WorkoutSession toWorkoutSession() {
        WorkoutSession workoutSession = null;
        try {
            // Never taken; it only lets the ParseException handler below compile.
            if (false) {
                throw (ParseException) null;
            }
            // The zone comes from the stored offset: 19800 seconds becomes 19,800,000 ms, a fixed
            // +05:30 zone. Joda rejects an offset beyond 23:59:59.999 either way with
            // IllegalArgumentException, which the handler catches. Parsed times are expressed in
            // this zone, while the offset written in each string still fixes the instant.
            DateTimeFormatter dateTimeFormatter = ISODateTimeFormat.dateTime().withZone(DateTimeZone.forOffsetMillis(this.mTimeZoneOffsetInSecond * 1000));
            // The strict dateTime() form is yyyy-MM-dd'T'HH:mm:ss.SSSZZ. A string that does not
            // fit makes parseDateTime throw IllegalArgumentException, which the handler below logs.
            DateTime parseDateTime = dateTimeFormatter.parseDateTime(this.mStartTime);
            // The end time uses the same formatter, so both values share one zone.
            DateTime parseDateTime2 = dateTimeFormatter.parseDateTime(this.mEndTime);
            String id = this.mId;
            Date date = this.mDate;
            String deviceSerialNumber = this.mDeviceSerialNumber;
            Intrinsics.checkExpressionValueIsNotNull((Object) parseDateTime, "startTime");
            Intrinsics.checkExpressionValueIsNotNull((Object) parseDateTime2, "endTime");
            // Arguments follow the WorkoutSession constructor order: id, date, parsed start and
            // end, serial, metric wrappers, source, type, offset, duration, then the created and
            // updated times in epoch milliseconds.
            workoutSession = new WorkoutSession(id, date, parseDateTime, parseDateTime2, deviceSerialNumber, this.mStep, this.mCalorie, this.mDistance, this.mHeartRate, this.mSourceType, this.mWorkoutType, this.mTimeZoneOffsetInSecond, this.mDuration, this.mCreatedAt.getMillis(), this.mUpdatedAt.getMillis());
            workoutSession.setSpeed(this.speed);
            workoutSession.setLocation(this.location);
            // Appends this record's state changes to the list the new session already holds,
            // rather than handing over this list.
            workoutSession.getStates().addAll(this.states);
            return workoutSession;
        } catch (ParseException | IllegalArgumentException e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("toWorkoutSession exception=");
            e.printStackTrace();
            sb.append(kotlin.Unit.INSTANCE);
            local.d(tag, sb.toString());
            e.printStackTrace();
            return workoutSession;
        }
    }
}
