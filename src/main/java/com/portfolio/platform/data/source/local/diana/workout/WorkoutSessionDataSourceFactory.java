/*
 * Paging DataSource.Factory for workout sessions. Each create call builds a new
 * WorkoutSessionLocalDataSource from the same repository, DAOs, database, date, executors and
 * listener passed to the constructor, remembers it as the current source and publishes it through
 * sourceLiveData so observers can reach the newest source.
 */
package com.portfolio.platform.data.source.local.diana.workout;

import androidx.lifecycle.MutableLiveData;

import com.solrerio.DataLayerExecutors;
import androidx.paging.DataSource;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.model.diana.workout.WorkoutSession;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.helper.PagingRequestHelper;

import java.util.Date;

public final class WorkoutSessionDataSourceFactory extends DataSource.Factory<Long, WorkoutSession> {
    public final DataLayerExecutors appExecutors;
    public final Date currentDate;
    public final FitnessDataDao fitnessDataDao;
    public final PagingRequestHelper.Listener listener;
    /**
     * Holds the most recently created source; it stays null until the first create call and can
     * also be replaced through the setter.
     */
    public WorkoutSessionLocalDataSource localDataSource;
    /**
     * Observers receive each new source here after every create call.
     */
    public final MutableLiveData<WorkoutSessionLocalDataSource> sourceLiveData;
    public final WorkoutDao workoutDao;
    public final FitnessDatabase workoutDatabase;
    public final WorkoutSessionRepository workoutSessionRepository;

    /**
     * Each argument is checked for null first, so a missing dependency fails here rather than
     * later inside a data source.
     */
    public WorkoutSessionDataSourceFactory(WorkoutSessionRepository workoutSessionRepository, FitnessDataDao fitnessDataDao, WorkoutDao workoutDao, FitnessDatabase workoutDatabase, Date currentDate, DataLayerExecutors appExecutors, PagingRequestHelper.Listener listener) {
        Intrinsics.checkParameterIsNotNull(workoutSessionRepository, "workoutSessionRepository");
        Intrinsics.checkParameterIsNotNull(fitnessDataDao, "fitnessDataDao");
        Intrinsics.checkParameterIsNotNull(workoutDao, "workoutDao");
        Intrinsics.checkParameterIsNotNull(workoutDatabase, "workoutDatabase");
        Intrinsics.checkParameterIsNotNull(currentDate, "currentDate");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.workoutSessionRepository = workoutSessionRepository;
        this.fitnessDataDao = fitnessDataDao;
        this.workoutDao = workoutDao;
        this.workoutDatabase = workoutDatabase;
        this.currentDate = currentDate;
        this.appExecutors = appExecutors;
        this.listener = listener;
        this.sourceLiveData = new MutableLiveData<>();
    }

    @Override
    public DataSource<Long, WorkoutSession> create() {
        // A new source is built on every call because the paging library calls create again after
        // the previous source is invalidated.
        this.localDataSource = new WorkoutSessionLocalDataSource(this.workoutSessionRepository, this.fitnessDataDao, this.workoutDao, this.workoutDatabase, this.currentDate, this.appExecutors, this.listener);
        // postValue is used so this works from the background thread the paging library may call
        // create on; observers receive the value later on the main thread, not immediately.
        this.sourceLiveData.postValue(this.localDataSource);
        WorkoutSessionLocalDataSource workoutSessionLocalDataSource = this.localDataSource;
        // The field is read again here, so the returned source is whatever the field holds at this
        // moment; if that were null, a NullPointerException is thrown instead.
        if (workoutSessionLocalDataSource != null) {
            return workoutSessionLocalDataSource;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Returns null until create has run at least once.
     */
    public final WorkoutSessionLocalDataSource getLocalDataSource() {
        return this.localDataSource;
    }

    public final MutableLiveData<WorkoutSessionLocalDataSource> getSourceLiveData() {
        return this.sourceLiveData;
    }

    public final void setLocalDataSource(WorkoutSessionLocalDataSource workoutSessionLocalDataSource) {
        this.localDataSource = workoutSessionLocalDataSource;
    }
}
