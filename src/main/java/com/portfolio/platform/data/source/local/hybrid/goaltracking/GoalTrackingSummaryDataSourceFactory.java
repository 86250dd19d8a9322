/*
 * Paging factory that builds a new GoalTrackingSummaryLocalDataSource, keyed by Date and yielding
 * GoalTrackingSummary items, each time paging asks for one. Every source gets the same repository,
 * DAO, database, created date, executors, listener and start calendar given at construction. Each
 * new source is kept in localDataSource and posted to sourceLiveData, so observers can reach
 * whichever source is current.
 */
package com.portfolio.platform.data.source.local.hybrid.goaltracking;

import androidx.lifecycle.MutableLiveData;

import com.solrerio.DataLayerExecutors;
import androidx.paging.DataSource;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingSummary;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.helper.PagingRequestHelper;

import java.util.Calendar;
import java.util.Date;

public final class GoalTrackingSummaryDataSourceFactory extends DataSource.Factory<Date, GoalTrackingSummary> {
    public final DataLayerExecutors mAppExecutors;
    public final Date mCreatedDate;
    public final GoalTrackingDao mGoalTrackingDao;
    public final GoalTrackingDatabase mGoalTrackingDatabase;
    public final GoalTrackingRepository mGoalTrackingRepository;
    /**
     * Null until the first create call. After that it holds the most recently created source,
     * unless setLocalDataSource replaced it.
     */
    public GoalTrackingSummaryLocalDataSource localDataSource;
    public final PagingRequestHelper.Listener mListener;
    public final Calendar mStartCalendar;
    public final MutableLiveData<GoalTrackingSummaryLocalDataSource> sourceLiveData;

    public GoalTrackingSummaryDataSourceFactory(GoalTrackingRepository goalTrackingRepository, GoalTrackingDao goalTrackingDao, GoalTrackingDatabase goalTrackingDatabase, Date date, DataLayerExecutors appExecutors2, PagingRequestHelper.Listener listener, Calendar calendar) {
        // Each check throws at once if its argument is null, naming the matching field, so no
        // source is ever built with a null dependency.
        Intrinsics.checkParameterIsNotNull(goalTrackingRepository, "mGoalTrackingRepository");
        Intrinsics.checkParameterIsNotNull(goalTrackingDao, "mGoalTrackingDao");
        Intrinsics.checkParameterIsNotNull(goalTrackingDatabase, "mGoalTrackingDatabase");
        Intrinsics.checkParameterIsNotNull(date, "mCreatedDate");
        Intrinsics.checkParameterIsNotNull(appExecutors2, "mAppExecutors");
        Intrinsics.checkParameterIsNotNull(listener, "mListener");
        Intrinsics.checkParameterIsNotNull(calendar, "mStartCalendar");
        this.mGoalTrackingRepository = goalTrackingRepository;
        this.mGoalTrackingDao = goalTrackingDao;
        this.mGoalTrackingDatabase = goalTrackingDatabase;
        this.mCreatedDate = date;
        this.mAppExecutors = appExecutors2;
        this.mListener = listener;
        this.mStartCalendar = calendar;
        // Holds no value until create first posts a source.
        this.sourceLiveData = new MutableLiveData<>();
    }

    @Override // androidx.paging.DataSource.Factory
    public DataSource<Date, GoalTrackingSummary> create() {
        GoalTrackingSummaryLocalDataSource goalTrackingSummaryLocalDataSource = new GoalTrackingSummaryLocalDataSource(this.mGoalTrackingRepository, this.mGoalTrackingDao, this.mGoalTrackingDatabase, this.mCreatedDate, this.mAppExecutors, this.mListener, this.mStartCalendar);
        this.localDataSource = goalTrackingSummaryLocalDataSource;
        // postValue hands the value to the main thread later, so observers may receive the new
        // source after create has returned. If several posts happen before delivery, only the last
        // one is delivered.
        this.sourceLiveData.postValue(goalTrackingSummaryLocalDataSource);
        // Rereads the field and throws NullPointerException if it is null. The field is not final
        // and setLocalDataSource can change it, so the returned source is whatever the field holds
        // now.
        GoalTrackingSummaryLocalDataSource goalTrackingSummaryLocalDataSource2 = this.localDataSource;
        if (goalTrackingSummaryLocalDataSource2 != null) {
            return goalTrackingSummaryLocalDataSource2;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final GoalTrackingSummaryLocalDataSource getLocalDataSource() {
        return this.localDataSource;
    }

    public final MutableLiveData<GoalTrackingSummaryLocalDataSource> getSourceLiveData() {
        return this.sourceLiveData;
    }

    /**
     * Replaces the field without posting to sourceLiveData, so the two may then refer to different
     * sources.
     */
    public final void setLocalDataSource(GoalTrackingSummaryLocalDataSource goalTrackingSummaryLocalDataSource) {
        this.localDataSource = goalTrackingSummaryLocalDataSource;
    }
}
