/*
 * Supplies Paging data sources for daily heart-rate summaries and keeps a handle on the most
 * recently created one. The constructor rejects null arguments and stores the repositories, DAO,
 * database, start date, executors, listener and calendar. Every `create()` call, which Paging
 * makes first and again after each invalidation, builds a fresh `HeartRateSummaryLocalDataSource`
 * from those same stored objects. That new source is saved in `localDataSource` and posted to
 * `sourceLiveData`, so callers can reach the current source without holding a reference to a stale
 * one.
 */
package com.portfolio.platform.data.source.local.diana.heartrate;

import androidx.lifecycle.MutableLiveData;

import androidx.paging.DataSource;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.DataLayerExecutors;
import com.portfolio.platform.data.model.diana.heartrate.DailyHeartRateSummary;
import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.helper.PagingRequestHelper;

import java.util.Calendar;
import java.util.Date;

public final class HeartRateSummaryDataSourceFactory extends DataSource.Factory<Date, DailyHeartRateSummary> {
    public final DataLayerExecutors appExecutors;
    public final Date createdDate;
    public final FitnessDataRepository fitnessDataRepository;
    public final FitnessDatabase fitnessDatabase;
    public final HeartRateDailySummaryDao heartRateSummaryDao;
    public final PagingRequestHelper.Listener listener;
    /**
     * Mutable and initially null. It is overwritten by every `create()` call and can also be set
     * through the setter.
     */
    public HeartRateSummaryLocalDataSource localDataSource;
    public final Calendar mStartCalendar;
    /**
     * Observers of this LiveData receive each newly created data source in turn.
     */
    public final MutableLiveData<HeartRateSummaryLocalDataSource> sourceLiveData;
    public final HeartRateSummaryRepository summariesRepository;

    public HeartRateSummaryDataSourceFactory(HeartRateSummaryRepository summariesRepository, FitnessDataRepository fitnessDataRepository, HeartRateDailySummaryDao heartRateSummaryDao, FitnessDatabase fitnessDatabase, Date createdDate, DataLayerExecutors appExecutors, PagingRequestHelper.Listener listener, Calendar mStartCalendar) {
        // Each check throws as soon as one argument is null, before any field is assigned.
        Intrinsics.checkParameterIsNotNull(summariesRepository, "summariesRepository");
        Intrinsics.checkParameterIsNotNull(fitnessDataRepository, "fitnessDataRepository");
        Intrinsics.checkParameterIsNotNull(heartRateSummaryDao, "heartRateSummaryDao");
        Intrinsics.checkParameterIsNotNull(fitnessDatabase, "fitnessDatabase");
        Intrinsics.checkParameterIsNotNull(createdDate, "createdDate");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(mStartCalendar, "mStartCalendar");
        this.summariesRepository = summariesRepository;
        this.fitnessDataRepository = fitnessDataRepository;
        this.heartRateSummaryDao = heartRateSummaryDao;
        this.fitnessDatabase = fitnessDatabase;
        this.createdDate = createdDate;
        this.appExecutors = appExecutors;
        this.listener = listener;
        this.mStartCalendar = mStartCalendar;
        this.sourceLiveData = new MutableLiveData<>();
    }

    public final HeartRateSummaryLocalDataSource getLocalDataSource() {
        return this.localDataSource;
    }

    public final void setLocalDataSource(HeartRateSummaryLocalDataSource heartRateSummaryLocalDataSource) {
        this.localDataSource = heartRateSummaryLocalDataSource;
    }

    public final MutableLiveData<HeartRateSummaryLocalDataSource> getSourceLiveData() {
        return this.sourceLiveData;
    }

    @Override
    public DataSource<Date, DailyHeartRateSummary> create() {
        // Every source gets the same injected collaborators and the same start date and calendar,
        // so recreating a source after invalidation reloads the same range.
        this.localDataSource = new HeartRateSummaryLocalDataSource(this.summariesRepository, this.fitnessDataRepository, this.heartRateSummaryDao, this.fitnessDatabase, this.createdDate, this.appExecutors, this.listener, this.mStartCalendar);
        // `postValue` hands the value to the main thread asynchronously. It therefore works when
        // Paging calls `create()` on a background thread, but observers see the new source
        // slightly later than the return.
        this.sourceLiveData.postValue(this.localDataSource);
        HeartRateSummaryLocalDataSource heartRateSummaryLocalDataSource = this.localDataSource;
        if (heartRateSummaryLocalDataSource != null) {
            return heartRateSummaryLocalDataSource;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
