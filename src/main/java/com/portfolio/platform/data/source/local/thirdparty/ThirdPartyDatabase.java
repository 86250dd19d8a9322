/*
 * Declares the Room database that hands out one DAO for each stored third-party data type;
 * ThirdPartyDatabase_Impl supplies the instances.
 */
package com.portfolio.platform.data.source.local.thirdparty;

import androidx.room.RoomDatabase;

public abstract class ThirdPartyDatabase extends RoomDatabase {
    public abstract GFitActiveTimeDao getGFitActiveTimeDao();

    public abstract GFitHeartRateDao getGFitHeartRateDao();

    public abstract GFitSampleDao getGFitSampleDao();

    public abstract GFitSleepDao getGFitSleepDao();

    public abstract GFitWorkoutSessionDao getGFitWorkoutSessionDao();

    public abstract UASampleDao getUASampleDao();

}
