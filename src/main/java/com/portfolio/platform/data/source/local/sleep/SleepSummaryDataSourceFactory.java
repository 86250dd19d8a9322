/*
 * Paging factory for sleep summaries keyed by Date. Each create() call builds a fresh
 * SleepSummaryLocalDataSource from the nine dependencies held here, keeps it as localSource and
 * posts it to sourceLiveData so observers learn of the new source. Every source created shares the
 * same repositories, DAO, database, executors, listener and Calendar reference.
 */
package com.portfolio.platform.data.source.local.sleep;

import androidx.lifecycle.MutableLiveData;

import com.solrerio.DataLayerExecutors;
import androidx.paging.DataSource;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.SleepSummary;
import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.helper.PagingRequestHelper;

import java.util.Calendar;
import java.util.Date;

public final class SleepSummaryDataSourceFactory extends DataSource.Factory<Date, SleepSummary> {

    /**
     * Passed unchanged to every data source this factory creates; the same Calendar reference goes
     * to each one.
     */
    public final Calendar mStartCalendar;
    public final Date mCreatedDate;
    public final PagingRequestHelper.Listener mListener;
    public final DataLayerExecutors mAppExecutors;
    public final SleepSummariesRepository mSleepSummariesRepository;
    public final SleepSessionsRepository mSleepSessionsRepository;
    public final FitnessDataRepository mFitnessDataRepository;
    public final SleepDao mSleepDao;
    public final SleepDatabase mSleepDatabase;

    /**
     * Callers observe this to reach the most recently created source. Values arrive through
     * postValue, so an observer may only see a source after create() has returned.
     */
    public final MutableLiveData<SleepSummaryLocalDataSource> getSourceLiveData() {
        return this.sourceLiveData;
    }

    public final SleepSummaryLocalDataSource getLocalSource() {
        return this.localSource;
    }

    /**
     * Replaces the cached source without posting to sourceLiveData, so observers keep the last
     * posted value.
     */
    public final void setLocalSource(SleepSummaryLocalDataSource localSource) {
        this.localSource = localSource;
    }
    public final MutableLiveData<SleepSummaryLocalDataSource> sourceLiveData = new MutableLiveData();
    public SleepSummaryLocalDataSource localSource;

    /**
     * Called by the paging library whenever it needs a new source, for example after the previous
     * one is invalidated. Each call drops the earlier localSource reference.
     */
    @Override
    public DataSource<Date, SleepSummary> create() {
        this.localSource = new SleepSummaryLocalDataSource(this.mSleepSummariesRepository, this.mSleepSessionsRepository, this.mFitnessDataRepository, this.mSleepDao, this.mSleepDatabase, this.mCreatedDate, this.mAppExecutors, this.mListener, this.mStartCalendar);
        MutableLiveData liveData = this.sourceLiveData;
        SleepSummaryLocalDataSource source = this.localSource;
        // postValue may be called from any thread and delivers on the main thread; quick
        // successive create() calls may coalesce, so observers see only the latest source.
        liveData.postValue(source);
        // The field is read again instead of reusing the local. If it is null at this point, the
        // Kotlin intrinsic throws rather than the method returning null.
        source = this.localSource;
        if (source != null) {
            SleepSummaryLocalDataSource result = source;
            return result;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * All nine arguments are checked first; a null one makes the Kotlin intrinsic throw with the
     * parameter's name before any field is assigned.
     */
    public SleepSummaryDataSourceFactory( SleepSummariesRepository mSleepSummariesRepository,  SleepSessionsRepository mSleepSessionsRepository,  FitnessDataRepository mFitnessDataRepository,  SleepDao mSleepDao,  SleepDatabase mSleepDatabase,  Date mCreatedDate,  DataLayerExecutors mAppExecutors,  PagingRequestHelper.Listener mListener,  Calendar mStartCalendar) {
        Intrinsics.checkParameterIsNotNull(mSleepSummariesRepository, "mSleepSummariesRepository");
        Intrinsics.checkParameterIsNotNull(mSleepSessionsRepository, "mSleepSessionsRepository");
        Intrinsics.checkParameterIsNotNull(mFitnessDataRepository, "mFitnessDataRepository");
        Intrinsics.checkParameterIsNotNull(mSleepDao, "mSleepDao");
        Intrinsics.checkParameterIsNotNull(mSleepDatabase, "mSleepDatabase");
        Intrinsics.checkParameterIsNotNull(mCreatedDate, "mCreatedDate");
        Intrinsics.checkParameterIsNotNull(mAppExecutors, "mAppExecutors");
        Intrinsics.checkParameterIsNotNull(mListener, "mListener");
        Intrinsics.checkParameterIsNotNull(mStartCalendar, "mStartCalendar");
        this.mSleepSummariesRepository = mSleepSummariesRepository;
        this.mSleepSessionsRepository = mSleepSessionsRepository;
        this.mFitnessDataRepository = mFitnessDataRepository;
        this.mSleepDao = mSleepDao;
        this.mSleepDatabase = mSleepDatabase;
        this.mCreatedDate = mCreatedDate;
        this.mAppExecutors = mAppExecutors;
        this.mListener = mListener;
        this.mStartCalendar = mStartCalendar;
    }

}
