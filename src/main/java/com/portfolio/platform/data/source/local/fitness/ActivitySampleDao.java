/*
 * Stores activity samples by merging each incoming sample into any stored sample with the same id
 * before writing, and exposes a live list for a date range. insertActivitySamples looks each
 * sample up through getActivitySample. It either stamps the sample as new or folds the stored
 * totals into it with calculateSample, then passes the whole list to upsertListActivitySample in
 * one call. getActivitySamplesLiveData watches the stored samples and, for each stored emission,
 * watches the raw samples for the same range. It falls back to converted raw samples when no
 * stored ones exist.
 */
package com.portfolio.platform.data.source.local.fitness;

import androidx.lifecycle.LiveData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Transformations;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.room.fitness.ActivitySample;
import com.portfolio.platform.data.model.room.fitness.SampleRaw;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public abstract class ActivitySampleDao {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final String TAG;

    public abstract void deleteAllActivitySamples();

    public abstract ActivitySample getActivitySample(String id);

    /**
     * Raw samples whose start time falls in the half-open range from startDate up to but not
     * including endDate; used below as the fallback source.
     */
    public abstract LiveData<List<SampleRaw>> getActivitySamplesLiveDataV1(Date startDate, Date endDate);

    /**
     * Stored samples whose date lies between startDate and endDate inclusive; this drives the
     * outer switchMap below.
     */
    public abstract LiveData<List<ActivitySample>> getActivitySamplesLiveDataV2(Date startDate, Date endDate);

    /**
     * Implemented as INSERT OR REPLACE, so a merged sample overwrites a conflicting stored row
     * instead of being added beside it.
     */
    public abstract void upsertListActivitySample(List<ActivitySample> list);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Resolved once at class load, so every log line from inserting and merging shares one
        // tag.
        String simpleName = ActivitySampleDao.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "ActivitySampleDao::class.java.simpleName");
        TAG = simpleName;
    }

    public final void insertActivitySamples(List<ActivitySample> list) {
        Intrinsics.checkParameterIsNotNull(list, "activitySamples");
        // Every lookup reads the database before anything is written. Two entries in one list with
        // the same id therefore each merge with the stored row only, never with each other.
        for (ActivitySample next : list) {
            FLogger.INSTANCE.getLocal().d(TAG, "addActivitySample activity=" + next);
            ActivitySample activitySample = getActivitySample(next.getId());
            // A new id gets both timestamps set to the current epoch milliseconds; an existing one
            // keeps its stored createdAt through calculateSample.
            if (activitySample == null) {
                next.setCreatedAt(new Date().getTime());
                next.setUpdatedAt(new Date().getTime());
            } else {
                calculateSample(activitySample, next);
            }
        }
        // One write for the whole list, which the Room implementation runs inside a single
        // transaction.
        upsertListActivitySample(list);
    }

    // Adds the stored sample's totals onto the new sample and keeps the original creation time.
    private final void calculateSample(ActivitySample currentSample, ActivitySample newSample) {
        FLogger.INSTANCE.getLocal().d(TAG, "calculateSample - currentSample=" + currentSample + ", newSample=" + newSample);
        double steps = newSample.getSteps();
        double steps2 = currentSample.getSteps();
        double calories = newSample.getCalories();
        double calories2 = currentSample.getCalories();
        double distance = newSample.getDistance();
        double distance2 = currentSample.getDistance();
        int activeTime = newSample.getActiveTime();
        int activeTime2 = currentSample.getActiveTime();
        // Example: stored steps 100 and incoming 30 give 130 written back, and calories, distance
        // and active time add the same way. The incoming sample must therefore carry only the new
        // increment, or the stored amount is counted twice.
        newSample.setSteps(steps + steps2);
        newSample.setCalories(calories + calories2);
        newSample.setDistance(distance + distance2);
        newSample.setActiveTime(activeTime + activeTime2);
        newSample.setCreatedAt(currentSample.getCreatedAt());
        newSample.getIntensityDistInSteps().updateActivityIntensities(currentSample.getIntensityDistInSteps());
        // After the sum, steps differ from the stored value only when the incoming steps were
        // non-zero (100 + 0 stays 100). Only then is updatedAt refreshed; otherwise it keeps
        // whatever value the incoming sample carried.
        if (newSample.getSteps() != currentSample.getSteps()) {
            newSample.setUpdatedAt(new Date().getTime());
        }
    }

    public final LiveData<List<ActivitySample>> getActivitySamplesLiveData(Date startDate, Date endDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "startDate");
        Intrinsics.checkParameterIsNotNull(endDate, "endDate");
        // On every new stored list, switchMap drops the previous inner raw-sample LiveData and
        // subscribes to a fresh one built with the same bounds.
        LiveData<List<ActivitySample>> liveData = Transformations.switchMap(getActivitySamplesLiveDataV2(startDate, endDate), new Function<List<ActivitySample>, LiveData<List<ActivitySample>>>() {
            @Override
            public LiveData<List<ActivitySample>> apply(final List<ActivitySample> activitySamples) {
                return Transformations.map(ActivitySampleDao.this.getActivitySamplesLiveDataV1(startDate, endDate), new Function<List<SampleRaw>, List<ActivitySample>>() {
                    @Override
                    public List<ActivitySample> apply(List<SampleRaw> samplesRaw) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) activitySamples, "activitySamples");
                        // Without stored samples for the range, the list is filled from the raw samples instead.
                        if (activitySamples.isEmpty() && !samplesRaw.isEmpty()) {
                            activitySamples.clear();
                            Intrinsics.checkExpressionValueIsNotNull((Object) samplesRaw, "samplesRaw");
                            // Capacity is the raw list's size when it is a Collection, otherwise
                            // 10.
                            Collection<ActivitySample> converted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(samplesRaw, 10));
                            Iterator<SampleRaw> iterator = samplesRaw.iterator();
                            while (iterator.hasNext()) {
                                converted.add(iterator.next().toActivitySample());
                            }
                            // The converted samples go into the list emitted by the stored query,
                            // so that same list object is what observers receive.
                            activitySamples.addAll(converted);
                            return activitySamples;
                        }
                        // When stored samples exist, the raw samples are ignored even if they
                        // cover more of the range.
                        return activitySamples;
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull((Object) liveData, "Transformations.switchMa\u2026}\n            }\n        }");
        return liveData;
    }
}
