/*
 * Stores heart rate samples keyed by a string id and merges each incoming sample into the stored
 * sample with the same id before writing. insertHeartRateSamples looks up each sample with
 * getHeartRateSample. A found sample is folded into the incoming object by
 * calculateDailyHeartRateSample, and a new one has its updatedAt stamped. The whole mutated list
 * is then passed to upsertHeartRateSampleList. The caller's sample objects are changed in place.
 */
package com.portfolio.platform.data.source.local.diana.heartrate;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.diana.heartrate.HeartRateSample;
import com.portfolio.platform.data.model.diana.heartrate.Resting;

import java.util.Date;
import java.util.List;

public abstract class HeartRateSampleDao {
    public static final Companion Companion = new Companion(null);
    /**
     * Log tag for this class, taken from the class's simple name in the static block below.
     */
    public static final String TAG;

    static {
        String simpleName = HeartRateSampleDao.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "HeartRateSampleDao::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * Looked up by the sample's id during insertHeartRateSamples; a null result is handled as a
     * sample not yet stored.
     */
    public abstract HeartRateSample getHeartRateSample(String str);

    public abstract LiveData<List<HeartRateSample>> getHeartRateSamples(Date date, Date date2);

    public abstract void insertHeartRateSample(HeartRateSample heartRateSample);

    public abstract void deleteAllHeartRateSamples();

    public abstract void upsertHeartRateSampleList(List<HeartRateSample> list);

    // Merges the stored sample with the same id into the new one
    private final void calculateDailyHeartRateSample(HeartRateSample heartRateSample, HeartRateSample heartRateSample2) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        local.d(str, "calculateDailyHeartRateSample - currentSample=" + heartRateSample + ", newSample=" + heartRateSample2);
        // Minute-weighted average, applied only when the stored average is positive. Example:
        // stored 80 over 30 minutes and new 90 over 10 give (90*10 + 80*30) / 40 = 82.5 over 40
        // minutes.
        if (((double) heartRateSample.getAverage()) > 0.0d) {
            int totalMinutes = heartRateSample.getMinuteCount() + heartRateSample2.getMinuteCount();
            heartRateSample2.setAverage(((heartRateSample2.getAverage() * ((float) heartRateSample2.getMinuteCount())) + (heartRateSample.getAverage() * ((float) heartRateSample.getMinuteCount()))) / ((float) totalMinutes));
            heartRateSample2.setMinuteCount(totalMinutes);
        }
        int min = Math.min(heartRateSample2.getMin(), heartRateSample.getMin());
        int max = Math.max(heartRateSample2.getMax(), heartRateSample.getMax());
        // Identity fields come from the stored sample: date, createdAt, startTimeId and timezone
        // offset. Only updatedAt is set to now.
        heartRateSample2.setDate(heartRateSample.getDate());
        heartRateSample2.setCreatedAt(heartRateSample.getCreatedAt());
        heartRateSample2.setUpdatedAt(System.currentTimeMillis());
        heartRateSample2.setStartTimeId(heartRateSample.getStartTimeId());
        heartRateSample2.setTimezoneOffsetInSecond(heartRateSample.getTimezoneOffsetInSecond());
        heartRateSample2.setMin(min);
        heartRateSample2.setMax(max);
        // A non-null resting value on the new sample is kept; otherwise the stored one carries
        // over.
        Resting resting = heartRateSample2.getResting();
        heartRateSample2.setResting(resting != null ? resting : heartRateSample.getResting());
    }

    public final void insertHeartRateSamples(List<HeartRateSample> list) {
        Intrinsics.checkParameterIsNotNull(list, "heartRateSamples");
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        local.e(str, "insertHeartRateSamples - sampleSize=" + list.size());
        for (HeartRateSample heartRateSample : list) {
            FLogger.INSTANCE.getLocal().e(str, "addHeartRateSample - sample=" + heartRateSample);
            HeartRateSample currentSample = getHeartRateSample(heartRateSample.getId());
            if (currentSample != null) {
                calculateDailyHeartRateSample(currentSample, heartRateSample);
            } else {
                heartRateSample.setUpdatedAt(System.currentTimeMillis());
            }
            FLogger.INSTANCE.getLocal().d(str, "addHeartRateSample - after calculate sample=" + heartRateSample);
        }
        // A single upsert writes the whole list after all lookups, so the lookups see only samples
        // stored before this batch.
        upsertHeartRateSampleList(list);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
