/*
 * Paging factory that builds a fresh GoalTrackingDataLocalDataSource on every create() call and
 * passes along the repository, DAO, database, date, executors and listener it was given. Each new
 * source is kept in localDataSource and posted to sourceLiveData, so observers can reach the most
 * recently created source.
 */
package com.portfolio.platform.data.source.local.hybrid.goaltracking;

import androidx.lifecycle.MutableLiveData;

import com.solrerio.DataLayerExecutors;
import androidx.paging.DataSource;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.helper.PagingRequestHelper;

import java.util.Date;

public final class GoalTrackingDataSourceFactory extends DataSource.Factory<Long, GoalTrackingData> {
    public final DataLayerExecutors mAppExecutors;
    public final GoalTrackingDao mGoalTrackingDao;
    public final GoalTrackingDatabase mGoalTrackingDatabase;
    public final GoalTrackingRepository mGoalTrackingRepository;
    public final PagingRequestHelper.Listener mListener;
    public final Date currentDate;
    public GoalTrackingDataLocalDataSource localDataSource;
    /**
     * postValue delivers on the main thread later, so an observer may see the new source only
     * after create() has already returned it.
     */
    public final MutableLiveData<GoalTrackingDataLocalDataSource> sourceLiveData = new MutableLiveData<>();

    public GoalTrackingDataSourceFactory(GoalTrackingRepository goalTrackingRepository, GoalTrackingDao goalTrackingDao, GoalTrackingDatabase goalTrackingDatabase, Date date, DataLayerExecutors appExecutors, PagingRequestHelper.Listener listener) {
        this.mGoalTrackingRepository = goalTrackingRepository;
        this.mGoalTrackingDao = goalTrackingDao;
        this.mGoalTrackingDatabase = goalTrackingDatabase;
        this.currentDate = date;
        this.mAppExecutors = appExecutors;
        this.mListener = listener;
    }

    @Override // com.solrerio.DataSource.Factory
    public DataSource<Long, GoalTrackingData> create() {
        GoalTrackingDataLocalDataSource goalTrackingDataLocalDataSource = new GoalTrackingDataLocalDataSource(this.mGoalTrackingRepository, this.mGoalTrackingDao, this.mGoalTrackingDatabase, this.currentDate, this.mAppExecutors, this.mListener);
        this.localDataSource = goalTrackingDataLocalDataSource;
        this.sourceLiveData.postValue(goalTrackingDataLocalDataSource);
        GoalTrackingDataLocalDataSource current = this.localDataSource;
        if (current != null) {
            return current;
        }
        throw null;
    }

    public final GoalTrackingDataLocalDataSource getLocalDataSource() {
        return this.localDataSource;
    }

    public final MutableLiveData<GoalTrackingDataLocalDataSource> getSourceLiveData() {
        return this.sourceLiveData;
    }

    /**
     * Replaces the stored source without posting to sourceLiveData, so observers keep the one last
     * posted.
     */
    public final void setLocalDataSource(GoalTrackingDataLocalDataSource goalTrackingDataLocalDataSource) {
        this.localDataSource = goalTrackingDataLocalDataSource;
    }
}
