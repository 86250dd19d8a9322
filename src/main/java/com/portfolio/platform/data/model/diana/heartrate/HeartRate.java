/*
 * Holds one heart-rate record mapped by Gson, with min, max, average, minute count, resting data
 * and start and end time strings, and converts it into a HeartRateSample. Every field is final and
 * set once by the constructor, which rejects null for the id, the three dates and both time
 * strings. toHeartRateSample first parses the time strings with the stored offset and cuts them to
 * whole minutes. It then converts the created and updated dates to epoch milliseconds and the
 * times to DateTime with the same offset.
 */
package com.portfolio.platform.data.model.diana.heartrate;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.BaseDateHelper;
import com.google.gson.annotations.SerializedName;
import com.portfolio.platform.data.model.ServerError;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public final class HeartRate extends ServerError {

    @SerializedName("average")
    public final float mAverage;

    @SerializedName("createdAt")
    public final Date mCreatedAt;

    @SerializedName("date")
    public final Date mDate;

    @SerializedName("endTime")
    public final String mEndTime;

    @SerializedName("id")
    public final String mId;

    @SerializedName("max")
    public final int mMax;

    @SerializedName("min")
    public final int mMin;

    @SerializedName("minuteCount")
    public final int mMinuteCount;

    @SerializedName("resting")
    public final Resting mResting;

    @SerializedName("startTime")
    public final String mStartTime;

    /**
     * Offset in seconds, used for every parse and DateTime conversion in toHeartRateSample.
     */
    @SerializedName("timezoneOffset")
    public final int mTimeZoneOffsetInSecond;

    @SerializedName("updatedAt")
    public final Date mUpdatedAt;

    /**
     * mResting is the only object argument left unchecked, so it can be null.
     */
    public HeartRate(String mId, float mAverage, Date mDate, Date mCreatedAt, Date mUpdatedAt, String mEndTime, String mStartTime, int mTimeZoneOffsetInSecond, int mMin, int mMax, int mMinuteCount, Resting mResting) {
        Intrinsics.checkParameterIsNotNull(mId, "mId");
        Intrinsics.checkParameterIsNotNull(mDate, "mDate");
        Intrinsics.checkParameterIsNotNull(mCreatedAt, "mCreatedAt");
        Intrinsics.checkParameterIsNotNull(mUpdatedAt, "mUpdatedAt");
        Intrinsics.checkParameterIsNotNull(mEndTime, "mEndTime");
        Intrinsics.checkParameterIsNotNull(mStartTime, "mStartTime");
        this.mId = mId;
        this.mAverage = mAverage;
        this.mDate = mDate;
        this.mCreatedAt = mCreatedAt;
        this.mUpdatedAt = mUpdatedAt;
        this.mEndTime = mEndTime;
        this.mStartTime = mStartTime;
        this.mTimeZoneOffsetInSecond = mTimeZoneOffsetInSecond;
        this.mMin = mMin;
        this.mMax = mMax;
        this.mMinuteCount = mMinuteCount;
        this.mResting = mResting;
    }

    /**
     * Returns null when the second stage throws; a failure in the first stage is only logged.
     */
    public final HeartRateSample toHeartRateSample() {
        Date startTime = null;
        Date endTime = null;
        // Parse start and end times and drop their seconds and milliseconds; a parse failure leaves the rest null
        try {
            Calendar instance = Calendar.getInstance();
            Date parsedStartTime = BaseDateHelper.parseDateWithOffset(this.mTimeZoneOffsetInSecond, this.mStartTime);
            Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
            instance.setTime(parsedStartTime);
            // For example,
            // 08:15:42.500 becomes 08:15:00.000.
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            startTime = instance.getTime();
            Date parsedEndTime = BaseDateHelper.parseDateWithOffset(this.mTimeZoneOffsetInSecond, this.mEndTime);
            // Reusing the calendar works because setTime replaces its whole time before the
            // seconds and milliseconds are cleared again.
            instance.setTime(parsedEndTime);
            instance.set(Calendar.SECOND, 0);
            instance.set(Calendar.MILLISECOND, 0);
            endTime = instance.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The sample takes these two values as epoch milliseconds rather than as Date objects.
            long createdAt = this.mCreatedAt.getTime();
            long updatedAt = this.mUpdatedAt.getTime();
            DateTime endDateTime = BaseDateHelper.toDateTimeWithOffset(endTime, this.mTimeZoneOffsetInSecond);
            // If the helper returns null, this check throws and the catch below makes the method
            // return null.
            Intrinsics.checkExpressionValueIsNotNull(endDateTime, "DateHelper.createDateTim\u2026 mTimeZoneOffsetInSecond)");
            DateTime startDateTime = BaseDateHelper.toDateTimeWithOffset(startTime, this.mTimeZoneOffsetInSecond);
            Intrinsics.checkExpressionValueIsNotNull(startDateTime, "DateHelper.createDateTim\u2026 mTimeZoneOffsetInSecond)");
            return new HeartRateSample(this.mId, this.mAverage, this.mDate, createdAt, updatedAt, endDateTime, startDateTime, this.mTimeZoneOffsetInSecond, this.mMin, this.mMax, this.mMinuteCount, this.mResting);
        } catch (Exception e) {
            e.printStackTrace();
            // Callers must handle a null sample.
            return null;
        }
    }
}
