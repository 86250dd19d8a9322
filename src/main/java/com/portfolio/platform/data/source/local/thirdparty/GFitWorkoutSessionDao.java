package com.portfolio.platform.data.source.local.thirdparty;

import com.portfolio.platform.data.model.thirdparty.googlefit.GFitWorkoutSession;
import java.util.List;

/**
 * Operations on the gFitWorkoutSession table: the workouts waiting to be sent to Google Fit; GFitWorkoutSessionDao_Impl implements it.
 */
public interface GFitWorkoutSessionDao {
    void clearAll();

    void deleteGFitWorkoutSession(GFitWorkoutSession gFitWorkoutSession);

    List<GFitWorkoutSession> getAllGFitWorkoutSession();

    void insertGFitWorkoutSession(GFitWorkoutSession gFitWorkoutSession);

    void insertListGFitWorkoutSession(List<GFitWorkoutSession> list);
}

