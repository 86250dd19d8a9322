/*
 * Abstract Room DAO for fitness data rows. The abstract methods are the queries and writes that a
 * generated subclass implements. The two final methods turn java.util.Date bounds into Joda
 * DateTime values and then call the matching range query.
 */
package com.portfolio.platform.data.source.local;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.wearables.fsl.utils.TimeUtils;
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public abstract class FitnessDataDao {
    public abstract void deleteAllFitnessData();

    public abstract void deleteFitnessData(List<FitnessDataWrapper> list);

    public abstract List<FitnessDataWrapper> getListFitnessData(DateTime dateTime, DateTime dateTime2);

    public abstract LiveData<List<FitnessDataWrapper>> getListFitnessDataLiveData(DateTime dateTime, DateTime dateTime2);

    public abstract List<FitnessDataWrapper> getPendingFitnessData();

    public abstract void insertFitnessDataList(List<FitnessDataWrapper> list);

    /**
     * Normalizes the start with TimeUtils.getStartOfDay and the end with getEndOfDay, then
     * converts each by its epoch milliseconds. A null argument, or a null result from either
     * helper, throws from the Intrinsics checks before any query runs.
     */
    public final List<FitnessDataWrapper> getFitnessData(Date date, Date date2) {
        Intrinsics.checkParameterIsNotNull(date, "start");
        Intrinsics.checkParameterIsNotNull(date2, "end");
        Date startTime = TimeUtils.getStartOfDay(date);
        Date endTime = TimeUtils.getEndOfDay(date2);
        Intrinsics.checkExpressionValueIsNotNull(startTime, "startTime");
        DateTime dateTime = new DateTime(startTime.getTime());
        Intrinsics.checkExpressionValueIsNotNull(endTime, "endTime");
        return getListFitnessData(dateTime, new DateTime(endTime.getTime()));
    }

    /**
     * Uses the same bound handling as getFitnessData, but returns the observable result of
     * getListFitnessDataLiveData instead of a list read once.
     */
    public final LiveData<List<FitnessDataWrapper>> getFitnessDataLiveData(Date date, Date date2) {
        Intrinsics.checkParameterIsNotNull(date, "start");
        Intrinsics.checkParameterIsNotNull(date2, "end");
        Date startTime = TimeUtils.getStartOfDay(date);
        Date endTime = TimeUtils.getEndOfDay(date2);
        Intrinsics.checkExpressionValueIsNotNull(startTime, "startTime");
        DateTime dateTime = new DateTime(startTime.getTime());
        Intrinsics.checkExpressionValueIsNotNull(endTime, "endTime");
        return getListFitnessDataLiveData(dateTime, new DateTime(endTime.getTime()));
    }
}
