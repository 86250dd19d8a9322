/*
 * Data-access layer for sleep settings, sessions, days, statistics and recommended goals. The
 * abstract methods are the database queries and writes, implemented by SleepDao_Impl. The concrete
 * methods adapt a caller's java.util.Date or epoch value before delegating to them. A Date becomes
 * a "yyyy-MM-dd" string for day-keyed queries, or a pair of start-of-day and end-of-day
 * millisecond bounds for session time ranges. addSleepSession writes a session and then folds it
 * into its day row, creating that row when none exists. upsertSleepSettings tries an insert and
 * falls back to updating the goal when the insert hits a constraint.
 */
package com.portfolio.platform.data.source.local.sleep;

import android.database.sqlite.SQLiteConstraintException;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.wearables.fsl.utils.TimeUtils;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.SleepStatistic;
import com.portfolio.platform.data.SleepSummary;
import com.portfolio.platform.data.model.room.sleep.MFSleepDay;
import com.portfolio.platform.data.model.room.sleep.MFSleepSession;
import com.portfolio.platform.data.model.room.sleep.MFSleepSettings;
import com.portfolio.platform.data.model.room.sleep.SleepDistribution;
import com.portfolio.platform.data.model.room.sleep.SleepRecommendedGoal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public abstract class SleepDao {
    /**
     * Companion declares no members and holds no state; TAG is the only static value, used as the
     * log tag in upsertSleepSettings.
     */
    public static final Companion Companion = new Companion(null);
    public static final String TAG;

    public abstract void insertSleepSettings(MFSleepSettings sleepSettings);

    public abstract void updateSleepSettings(int sleepGoal);

    public abstract MFSleepSettings getSleepSettings();

    public abstract LiveData<Integer> getLastSleepGoal();

    public abstract int getTotalSleep(String startDate, String endDate);

    /**
     * Both ends are reduced to day strings before the query runs, so the time of day is dropped:
     * 08:00 and 23:30 on the same day give the same key, and the range is compared whole day by
     * whole day. A null argument throws from the Kotlin parameter check before any query runs.
     */
    public final int getTotalSleep(Date startDate, Date endDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        return getTotalSleep(getStringDateDBFromDate(startDate), getStringDateDBFromDate(endDate));
    }

    /**
     * A new formatter is built on every call, so no SimpleDateFormat instance is shared between
     * threads. Locale.US keeps the digits ASCII whatever the device locale, while the day boundary
     * still follows the default time zone.
     */
    private final String getStringDateDBFromDate(Date date) {
        String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        Intrinsics.checkExpressionValueIsNotNull((Object) format, "simpleDateFormat.format(date)");
        return format;
    }

    public abstract List<SleepSummary> getSleepSummariesDesc(String startDate, String endDate);

    public final List<SleepSummary> getSleepSummariesDesc(Date startDate, Date endDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        return getSleepSummariesDesc(getStringDateDBFromDate(startDate), getStringDateDBFromDate(endDate));
    }

    public abstract SleepSummary getSleepSummary(String date);

    public final SleepSummary getSleepSummary(Date date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        return getSleepSummary(getStringDateDBFromDate(date));
    }

    public abstract void upsertSleepSessionList(List<MFSleepSession> sleepSessions);

    public abstract void upsertSleepSession(MFSleepSession sleepSession);

    public abstract MFSleepSession getSleepSession(long sessionId);

    public abstract List<MFSleepSession> getSleepSessions(String date);

    public abstract LiveData<List<MFSleepSession>> getSleepSessionsLiveData(long startTime, long endTime);

    public abstract List<MFSleepSession> getSleepSessions(long startTime, long endTime);

    /**
     * Widens a single instant to the whole local day that contains it, so any timestamp within a
     * day returns that day's sessions.
     */
    public final List<MFSleepSession> getSleepSessions(long timestamp) {
        Date date = new Date(timestamp);
        Date startOfDay = TimeUtils.getStartOfDay(date);
        Intrinsics.checkExpressionValueIsNotNull((Object) startOfDay, "TimeUtils.getStartOfDay(date)");
        long time = startOfDay.getTime();
        Date endOfDay = TimeUtils.getEndOfDay(date);
        Intrinsics.checkExpressionValueIsNotNull((Object) endOfDay, "TimeUtils.getEndOfDay(date)");
        return getSleepSessions(time, endOfDay.getTime());
    }

    public abstract List<MFSleepSession> getPendingSleepSessions(long startTime, long endTime);

    /**
     * The start is moved back to the beginning of startDate's day and the end forward to the end
     * of endDate's day, so both boundary days are covered in full even when the Dates carry a time
     * of day.
     */
    public final List<MFSleepSession> getPendingSleepSessions(Date startDate, Date endDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        Date startOfDay = TimeUtils.getStartOfDay(startDate);
        Intrinsics.checkExpressionValueIsNotNull((Object) startOfDay, "TimeUtils.getStartOfDay(startDate)");
        long time = startOfDay.getTime();
        Date endOfDay = TimeUtils.getEndOfDay(endDate);
        Intrinsics.checkExpressionValueIsNotNull((Object) endOfDay, "TimeUtils.getEndOfDay(endDate)");
        return getPendingSleepSessions(time, endOfDay.getTime());
    }

    public abstract List<MFSleepSession> getPendingSleepSessions();

    public abstract void deleteAllSleepSessions();

    public abstract void upsertSleepDays(List<MFSleepDay> sleepDays);

    public abstract MFSleepDay getSleepDay(String date);

    public final MFSleepDay getSleepDay(Date date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        return getSleepDay(getStringDateDBFromDate(date));
    }

    public abstract LiveData<MFSleepDay> getSleepDayLiveData(String date);

    public abstract MFSleepDay getNearestSleepDayFromDate(String date);

    // Falls back to a goal of 480 minutes when no sleep day is stored.
    public final int getNearestSleepGoalFromDate(Date date) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        MFSleepDay nearestSleepDayFromDate = getNearestSleepDayFromDate(getStringDateDBFromDate(date));
        return nearestSleepDayFromDate != null ? nearestSleepDayFromDate.getGoalMinutes() : 480;
    }

    public abstract List<MFSleepDay> getSleepDays(String startDate, String endDate);

    public abstract LiveData<List<MFSleepDay>> getSleepDaysLiveData(String startDate, String endDate);

    public abstract void deleteAllSleepDays();

    public abstract MFSleepDay getLastSleepDay();

    public abstract SleepStatistic getSleepStatistic();

    public abstract LiveData<SleepStatistic> getSleepStatisticLiveData();

    public abstract long upsertSleepStatistic(SleepStatistic sleepStatistic);

    public abstract void upsertSleepRecommendedGoal(SleepRecommendedGoal sleepRecommendedGoal);

    public abstract LiveData<SleepRecommendedGoal> getSleepRecommendedGoalLiveData();

    /**
     * The goal comes from the stored sleep day nearest to today, not to the session's own date,
     * and defaults to 480 when none exists. Minutes and state distribution are copied from the
     * session, and the day is dated new Date(session.getDate()), which treats getDate() as epoch
     * milliseconds.
     */
    private final MFSleepDay createSleepDayFromSleepSession(MFSleepSession session) {
        MFSleepDay nearestSleepDayFromDate = getNearestSleepDayFromDate(getStringDateDBFromDate(new Date()));
        return new MFSleepDay(new Date(session.getDate()), nearestSleepDayFromDate != null ? nearestSleepDayFromDate.getGoalMinutes() : 480, session.getSleepMinutes(), session.getSleepState(), new DateTime(), session.getUpdatedAt());
    }

    /**
     * Mutates and returns the stored day. The session's awake, light and deep minutes are added to
     * the day's distribution, and its sleep minutes are added to the total, so 400 + 60 gives 460.
     * When the day has no distribution, it stays null and only the total grows. updatedAt is set
     * to the current time.
     */
    private final MFSleepDay calculateSleepDay(MFSleepDay day, MFSleepSession session) {
        SleepDistribution sleepStateDistInMinute = day.getSleepStateDistInMinute();
        SleepDistribution sleepState = session.getSleepState();
        if (sleepStateDistInMinute != null) {
            sleepStateDistInMinute.setAwake(sleepStateDistInMinute.getAwake() + sleepState.getAwake());
            sleepStateDistInMinute.setLight(sleepStateDistInMinute.getLight() + sleepState.getLight());
            sleepStateDistInMinute.setDeep(sleepStateDistInMinute.getDeep() + sleepState.getDeep());
        }
        day.setSleepMinutes(day.getSleepMinutes() + session.getSleepMinutes());
        day.setSleepStateDistInMinute(sleepStateDistInMinute);
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "Calendar.getInstance()");
        day.setUpdatedAt(new DateTime(instance.getTimeInMillis()));
        return day;
    }

    /**
     * The session is written before the day is read. The day lookup uses session.getDay(), while a
     * newly created day is dated from session.getDate(). The day total is summed rather than
     * recomputed from the stored sessions, so adding a session that is already stored adds its
     * minutes to the day a second time.
     */
    public final void addSleepSession(MFSleepSession sleepSession) {
        Intrinsics.checkParameterIsNotNull(sleepSession, "sleepSession");
        upsertSleepSession(sleepSession);
        MFSleepDay sleepDay = getSleepDay(getStringDateDBFromDate(sleepSession.getDay()));
        if (sleepDay == null) {
            upsertSleepDay(createSleepDayFromSleepSession(sleepSession));
        } else {
            upsertSleepDay(calculateSleepDay(sleepDay, sleepSession));
        }
    }

    // Inserts the settings row, updating the goal instead when a row already exists.
    public final void upsertSleepSettings(int sleepGoal) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        local.d(str, "upsertSleepSettings sleepGoal=" + sleepGoal);
        // Only SQLiteConstraintException leads to the update; any other failure from the insert
        // propagates to the caller.
        try {
            insertSleepSettings(new MFSleepSettings(sleepGoal));
        } catch (SQLiteConstraintException e) {
            updateSleepSettings(sleepGoal);
        }
    }

    public abstract void upsertSleepDay(MFSleepDay sleepDay);

    static {
        // TAG is set once to the class's simple name when the class is initialised.
        String simpleName = SleepDao.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "SleepDao::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
