/*
 * Stores and reads one heart rate summary per day, and merges each incoming day into the row
 * already stored for that day before writing. insertHeartRateSummaries looks up each summary with
 * getDailyHeartRateSummary. When a row exists, calculateDailyHeartRateSummary folds the stored
 * values into the incoming object in place. The whole list, now holding the merged values, then
 * goes to insertListDailyHeartRateSummary. The other abstract methods are implemented by
 * HeartRateDailySummaryDao_Impl. Callers should expect the objects they pass in to be changed.
 */
package com.portfolio.platform.data.source.local.diana.heartrate;

import androidx.lifecycle.LiveData;

import androidx.paging.DataSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary;
import com.portfolio.platform.data.model.diana.heartrate.Resting;

import java.util.Date;
import java.util.List;

public abstract class HeartRateDailySummaryDao {
    public static final Companion Companion = new Companion(null);
    /**
     * Log tag for every message in this class, set once in the static block below from the class's
     * simple name.
     */
    public static final String TAG;

    static {
        String simpleName = HeartRateDailySummaryDao.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "HeartRateDailySummaryDao::class.java.simpleName");
        TAG = simpleName;
    }

    public abstract DailyHeartRateSummary getDailyHeartRateSummary(Date date);

    public abstract List<DailyHeartRateSummary> getDailyHeartRateSummariesDesc(Date date, Date date2);

    public abstract void insertDailyHeartRateSummary(DailyHeartRateSummary dailyHeartRateSummary);

    public abstract void insertListDailyHeartRateSummary(List<DailyHeartRateSummary> list);

    public abstract void deleteAllHeartRateSummaries();

    public abstract LiveData<List<DailyHeartRateSummary>> getDailyHeartRateSummariesLiveData(Date date, Date date2);

    public abstract DataSource.Factory<Integer, DailyHeartRateSummary> getSummariesDataSource();

    /**
     * The implementation reads the first row in ascending date order, so it returns the earliest
     * stored day, or null when the table is empty.
     */
    public abstract Date getLastDate();

    // Merges the stored summary of the same day into the new one
    private final void calculateDailyHeartRateSummary(DailyHeartRateSummary currentHeartRateSummary, DailyHeartRateSummary newHeartRateSummary) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        local.d(str, "calculateDailyHeartRateSummary - currentSummary=" + currentHeartRateSummary + ", newSummary=" + newHeartRateSummary);
        // Minute-weighted merge of the two averages, done only when the stored average is
        // positive; otherwise the new average and minute count stand unchanged. Example: stored 60
        // over 100 minutes and new 70 over 50 give (70*50 + 60*100) / 150 = 63.33 over 150
        // minutes.
        if (((double) currentHeartRateSummary.getAverage()) > 0.0d) {
            int totalMinutes = currentHeartRateSummary.getMinuteCount() + newHeartRateSummary.getMinuteCount();
            newHeartRateSummary.setAverage(((newHeartRateSummary.getAverage() * ((float) newHeartRateSummary.getMinuteCount())) + (currentHeartRateSummary.getAverage() * ((float) currentHeartRateSummary.getMinuteCount()))) / ((float) totalMinutes));
            newHeartRateSummary.setMinuteCount(totalMinutes);
        }
        // Min and max are widened across both summaries whether or not the averages were merged.
        int min = Math.min(newHeartRateSummary.getMin(), currentHeartRateSummary.getMin());
        int max = Math.max(newHeartRateSummary.getMax(), currentHeartRateSummary.getMax());
        // The stored day's date and createdAt are kept, so the replacing row keeps its original
        // creation time; only updatedAt moves to now.
        newHeartRateSummary.setDate(currentHeartRateSummary.getDate());
        newHeartRateSummary.setCreatedAt(currentHeartRateSummary.getCreatedAt());
        newHeartRateSummary.setUpdatedAt(System.currentTimeMillis());
        newHeartRateSummary.setMin(min);
        newHeartRateSummary.setMax(max);
        // A resting value on the new summary wins, and the stored one is kept only when the new
        // one is null.
        Resting resting = newHeartRateSummary.getResting();
        newHeartRateSummary.setResting(resting != null ? resting : currentHeartRateSummary.getResting());
    }

    public final void insertHeartRateSummaries(List<DailyHeartRateSummary> heartRateSummaries) {
        Intrinsics.checkParameterIsNotNull(heartRateSummaries, "heartRateSummaries");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        local.e(str, "insertHeartRateSummaries - summarySize=" + heartRateSummaries.size());
        for (DailyHeartRateSummary summary : heartRateSummaries) {
            FLogger.INSTANCE.getLocal().e(str, "addHeartRateSummary - summary=" + summary);
            // A null result means the day is not stored yet, and the summary is written as given,
            // including its own updatedAt.
            DailyHeartRateSummary currentSummary = getDailyHeartRateSummary(summary.getDate());
            if (currentSummary != null) {
                calculateDailyHeartRateSummary(currentSummary, summary);
            }
            FLogger.INSTANCE.getLocal().d(str, "addHeartRateSummary - after calculate to summary=" + summary);
        }
        // All summaries are written in a single call after the loop, so the lookups above see only
        // rows stored before this batch.
        insertListDailyHeartRateSummary(heartRateSummaries);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
