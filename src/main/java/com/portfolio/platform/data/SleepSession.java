/*
 * Turns a locally stored MFSleepSession into a flat record of dates and plain arrays, built
 * entirely in the constructor. Epoch-second fields become Date values and the source index becomes
 * a lowercase source name. The JSON sleep-state text is parsed into {state, index} integer pairs,
 * falling back to an empty list when parsing fails.
 */
package com.portfolio.platform.data;

import com.solrerio.BaseDateHelper;
import com.solrerio.FitnessHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.ServerError;
import com.portfolio.platform.data.model.room.sleep.MFSleepSession;
import com.portfolio.platform.data.model.sleep.SleepSessionHeartRate;
import com.portfolio.platform.enums.FitnessSourceType;
import com.portfolio.platform.service.syncmodel.WrapperSleepStateChange;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SleepSession extends ServerError {
    public static final String TAG = SleepSession.class.getSimpleName();
    public final Date bookmarkTime;
    public final String date;
    public final String deviceSerialNumber;
    public final Date editedEndTime;
    public final int editedSleepMinutes;
    public final int[] editedSleepStateDistInMinute;
    public final Date editedStartTime;
    public SleepSessionHeartRate heartRate;
    public final String id;
    public final Date realEndTime;
    public final int realSleepMinutes;
    public final int[] realSleepStateDistInMinute;
    public final Date realStartTime;
    public final double sleepQuality;
    /**
     * Each entry is a two-element array: the state first, then the index narrowed to int.
     */
    public final List<int[]> sleepStates;
    public final String source;
    public final Date syncTime;
    public final int timezoneOffset;

    public SleepSession(String userId, MFSleepSession mFSleepSession) {
        this.timezoneOffset = mFSleepSession.getTimezoneOffset();
        // One Calendar is reused for every time field. Each setTimeInMillis replaces its value and
        // getTime hands back a new Date, so the fields never share a Date object.
        TimeZone timeZoneForOffset = BaseDateHelper.getTimeZoneForOffset(this.timezoneOffset);
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(timeZoneForOffset);
        this.id = FitnessHelper.Companion.buildSleepSessionId(userId, mFSleepSession);
        // getDate is read as epoch milliseconds here, unlike the other times, which are seconds,
        // and is formatted as a date in the session's offset zone.
        this.date = BaseDateHelper.formatDateInZone(new Date(mFSleepSession.getDate()), timeZoneForOffset);
        // The stored source is an ordinal into FitnessSourceType. A value outside the enum's range
        // throws ArrayIndexOutOfBoundsException and aborts construction.
        this.source = FitnessSourceType.values()[mFSleepSession.getSource()].getValue().toLowerCase();
        this.deviceSerialNumber = mFSleepSession.getDeviceSerialNumber();
        // Multiplying by 1000L does the arithmetic in long: 1,700,000,000 seconds gives
        // 1,700,000,000,000 ms, which would overflow an int.
        instance.setTimeInMillis(mFSleepSession.getSyncTime().intValue() * 1000L);
        this.syncTime = instance.getTime();
        instance.setTimeInMillis(mFSleepSession.getBookmarkTime().intValue() * 1000L);
        this.bookmarkTime = instance.getTime();
        instance.setTimeInMillis(mFSleepSession.getRealStartTime() * 1000L);
        this.realStartTime = instance.getTime();
        instance.setTimeInMillis(mFSleepSession.getRealEndTime() * 1000L);
        this.realEndTime = instance.getTime();
        this.realSleepMinutes = mFSleepSession.getRealSleepMinutes();
        this.realSleepStateDistInMinute = mFSleepSession.getRealSleepStateDistInMinute().getArrayDistribution();
        instance.setTimeInMillis(mFSleepSession.getStartTime() * 1000L);
        this.editedStartTime = instance.getTime();
        instance.setTimeInMillis(mFSleepSession.getEndTime() * 1000L);
        this.editedEndTime = instance.getTime();
        this.editedSleepMinutes = mFSleepSession.getSleepMinutes();
        this.editedSleepStateDistInMinute = mFSleepSession.getSleepState().getArrayDistribution();
        this.sleepQuality = mFSleepSession.getNormalizedSleepQuality();
        List arrayList;
        try {
            // A parse failure is logged and replaced by an empty list. Gson also returns null for
            // null input, which the check below turns into an empty list.
            arrayList = (List) new Gson().fromJson(mFSleepSession.getSleepStates(), new TypeToken<List<WrapperSleepStateChange>>() {
            }.getType());
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("exception=");
            stringBuilder.append(e.getMessage());
            local.e(tag, stringBuilder.toString());
            arrayList = new ArrayList();
            e.printStackTrace();
        }
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        this.sleepStates = new ArrayList();
        for (WrapperSleepStateChange wrapperSleepStateChange : (List<WrapperSleepStateChange>) arrayList) {
            // Null entries in the parsed list are skipped.
            if (wrapperSleepStateChange != null) {
                this.sleepStates.add(new int[]{wrapperSleepStateChange.getState(), (int) wrapperSleepStateChange.getIndex()});
            }
        }
        this.heartRate = mFSleepSession.getHeartRate();
    }

    public Date getRealEndTime() {
        return this.realEndTime;
    }
}
