/*
 * Builds paging data sources of activity summaries keyed by Date. The constructor stores every
 * collaborator, and each create call builds a new ActivitySummaryLocalDataSource from them. create
 * keeps the new source in localDataSource and posts it to sourceLiveData, so observers can reach
 * the current source. All sources created by one factory share the same dependency objects.
 */
package com.portfolio.platform.data.source.local.fitness;

import androidx.lifecycle.MutableLiveData;

import com.solrerio.DataLayerExecutors;
import androidx.paging.DataSource;
import com.solrerio.FitnessHelper;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.model.room.fitness.ActivitySummary;
import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.helper.PagingRequestHelper;

import java.util.Calendar;
import java.util.Date;

public final class ActivitySummaryDataSourceFactory extends DataSource.Factory<Date, ActivitySummary> {
    public final ActivitySummaryDao activitySummaryDao;
    public final DataLayerExecutors appExecutors;
    public final Date createdDate;
    public final FitnessDataRepository fitnessDataRepository;
    public final FitnessDatabase fitnessDatabase;
    public final FitnessHelper fitnessHelper;
    public final PagingRequestHelper.Listener listener;
    /**
     * Holds the latest source built by create; it is null until the first create call and can be
     * replaced through setLocalDataSource.
     */
    public ActivitySummaryLocalDataSource localDataSource;
    /**
     * Every created source receives this same Calendar object rather than a copy, so any change to
     * it is seen by all of them.
     */
    public final Calendar mStartCalendar;
    /**
     * Learns of each new source only through postValue, so it can lag briefly behind
     * localDataSource.
     */
    public final MutableLiveData<ActivitySummaryLocalDataSource> sourceLiveData = new MutableLiveData<>();
    public final SummariesRepository summariesRepository;

    public ActivitySummaryDataSourceFactory(SummariesRepository summariesRepository, FitnessHelper fitnessHelper, FitnessDataRepository fitnessDataRepository, ActivitySummaryDao activitySummaryDao, FitnessDatabase fitnessDatabase, Date createdDate, DataLayerExecutors appExecutors, PagingRequestHelper.Listener listener, Calendar mStartCalendar) {
        Intrinsics.checkParameterIsNotNull(summariesRepository, "summariesRepository");
        Intrinsics.checkParameterIsNotNull(fitnessHelper, "fitnessHelper");
        Intrinsics.checkParameterIsNotNull(fitnessDataRepository, "fitnessDataRepository");
        Intrinsics.checkParameterIsNotNull(activitySummaryDao, "activitySummaryDao");
        Intrinsics.checkParameterIsNotNull(fitnessDatabase, "fitnessDatabase");
        Intrinsics.checkParameterIsNotNull(createdDate, "createdDate");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Intrinsics.checkParameterIsNotNull(mStartCalendar, "mStartCalendar");
        this.summariesRepository = summariesRepository;
        this.fitnessHelper = fitnessHelper;
        this.fitnessDataRepository = fitnessDataRepository;
        this.activitySummaryDao = activitySummaryDao;
        this.fitnessDatabase = fitnessDatabase;
        this.createdDate = createdDate;
        this.appExecutors = appExecutors;
        this.listener = listener;
        this.mStartCalendar = mStartCalendar;
    }

    @Override
    public DataSource<Date, ActivitySummary> create() {
        this.localDataSource = new ActivitySummaryLocalDataSource(this.summariesRepository, this.fitnessHelper, this.fitnessDataRepository, this.activitySummaryDao, this.fitnessDatabase, this.createdDate, this.appExecutors, this.listener, this.mStartCalendar);
        // The paging library calls create off the main thread, so the source is posted. Observers of
        // sourceLiveData receive each newly created source.
        this.sourceLiveData.postValue(this.localDataSource);
        ActivitySummaryLocalDataSource activitySummaryLocalDataSource = this.localDataSource;
        if (activitySummaryLocalDataSource != null) {
            return activitySummaryLocalDataSource;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Returns the field directly, so it reflects a new source as soon as create assigns it, before
     * sourceLiveData observers are told.
     */
    public final ActivitySummaryLocalDataSource getLocalDataSource() {
        return this.localDataSource;
    }

    public final MutableLiveData<ActivitySummaryLocalDataSource> getSourceLiveData() {
        return this.sourceLiveData;
    }

    /**
     * Replaces the field only; sourceLiveData observers are not told of the change.
     */
    public final void setLocalDataSource(ActivitySummaryLocalDataSource activitySummaryLocalDataSource) {
        this.localDataSource = activitySummaryLocalDataSource;
    }
}
