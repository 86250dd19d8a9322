/*
 * Builds the app's Room databases and hands out the DAOs and helper objects taken from them, with
 * one provider method per dependency, and each method first checks its arguments for null through
 * the Kotlin runtime's Intrinsics checks. Every database provider follows one pattern: get a
 * builder from RoomFactory with a file name, register any migrations, allow destructive fallback,
 * build the database and cast it to the concrete class. The alarm, sleep and fitness databases put
 * the current user's id into the file name, with "Anonymous" as the fallback, while the others use
 * one fixed file per device. A DAO provider needs a database that has already been built, so the
 * database provider has to run before the DAOs taken from it. Several methods synchronize on the
 * module instance, so those builds and lookups run one at a time for each module.
 */
package com.portfolio.platform.data.source;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase.Builder;

import com.solrerio.AppDatabaseManager;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.solrerio.FitnessHelper;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.RoomFactory;
import com.solrerio.SharedPreferencesManager;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.MFUser;
import com.portfolio.platform.data.source.local.AddressDao;
import com.portfolio.platform.data.source.local.AddressDatabase;
import com.portfolio.platform.data.source.local.AlarmsLocalDataSource;
import com.portfolio.platform.data.source.local.CategoryDao;
import com.portfolio.platform.data.source.local.CategoryDatabase;
import com.portfolio.platform.data.source.local.CustomizeRealDataDao;
import com.portfolio.platform.data.source.local.CustomizeRealDataDatabase;
import com.portfolio.platform.data.source.local.FitnessDataDao;
import com.portfolio.platform.data.source.local.RingStyleDao;
import com.portfolio.platform.data.source.local.ThemeDao;
import com.portfolio.platform.data.source.local.ThemeDatabase;
import com.portfolio.platform.data.source.local.alarm.AlarmDao;
import com.portfolio.platform.data.source.local.alarm.AlarmDatabase;
import com.portfolio.platform.data.source.local.diana.ComplicationDao;
import com.portfolio.platform.data.source.local.diana.ComplicationLastSettingDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;
import com.portfolio.platform.data.source.local.diana.DianaPresetDao;
import com.portfolio.platform.data.source.local.diana.WatchAppDao;
import com.portfolio.platform.data.source.local.diana.WatchAppLastSettingDao;
import com.portfolio.platform.data.source.local.diana.WatchFaceDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateDailySummaryDao;
import com.portfolio.platform.data.source.local.diana.heartrate.HeartRateSampleDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDao;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.dnd.DNDSettingsDatabase;
import com.portfolio.platform.data.source.local.fitness.ActivitySampleDao;
import com.portfolio.platform.data.source.local.fitness.ActivitySummaryDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;
import com.portfolio.platform.data.source.local.fitness.SampleRawDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDao;
import com.portfolio.platform.data.source.local.hybrid.goaltracking.GoalTrackingDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridCustomizeDatabase;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridPresetDao;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppDao;
import com.portfolio.platform.data.source.local.hybrid.microapp.MicroAppLastSettingDao;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationDao;
import com.portfolio.platform.data.source.local.inapp.InAppNotificationDatabase;
import com.portfolio.platform.data.source.local.reminders.RemindersSettingsDatabase;
import com.portfolio.platform.data.source.local.sleep.SleepDao;
import com.portfolio.platform.data.source.local.sleep.SleepDatabase;
import com.portfolio.platform.data.source.local.thirdparty.ThirdPartyDatabase;
import com.portfolio.platform.data.source.remote.AlarmsRemoteDataSource;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

/**
 * This PortfolioDatabaseModule knows how to create databases among other things.
 */

public final class PortfolioDatabaseModule {
    /**
     * Builds the alarm database in a file of its own for each user. Unlike the sleep and fitness
     * builders, it takes no lock on the module.
     */
    public final AlarmDatabase providesAlarmDatabase(PortfolioApp portfolioApp) {
        // Throws at once if app is null, before any user lookup or file work. The same guard opens
        // every provider in this class.
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        String userId;
        // Reads whoever is signed in right now through the AppDatabaseManager singleton. The id is
        // read only here, so a database built before the current user changes still points at the
        // earlier user's file.
        MFUser user = AppDatabaseManager.Companion.getInstance().getUserRepository().getCurrentUser();
        // A missing user and a user with a null id both select the shared "Anonymous" name. The
        // assignment inside the condition keeps the id only when both the user and the id are
        // present.
        if (user == null || (userId = user.getUserId()) == null) {
            userId = "Anonymous";
        }
        // The file name is the id, an underscore, then alarm.db. A user id of "u42" gives
        // "u42_alarm.db", and no signed-in user gives "Anonymous_alarm.db", so each user's alarms
        // sit in a separate file.
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, AlarmDatabase.class, userId + "_" + "alarm.db");
        // Registers the two migrations that migrating3Or4To5 returns for the arguments 3 and 4,
        // each also given the user id. Any stored version not covered by them falls to the
        // destructive fallback on the next line.
        builder.addMigrations(AlarmDatabase.Companion.migrating3Or4To5(userId, 3), AlarmDatabase.Companion.migrating3Or4To5(userId, 4));
        // When no registered migration path leads from the stored schema version to the current
        // one, Room drops and recreates the tables instead of failing, so data stored at that
        // version is lost.
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        // Throws if build() returned null. The cast that follows assumes the builder produced the
        // AlarmDatabase class it was asked for.
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (AlarmDatabase) database;
    }

    /**
     * Uses the same per-user naming as the alarm builder, but runs inside the module lock, so
     * concurrent callers build one at a time. The chosen user id is logged before the builder is
     * created.
     */
    public final SleepDatabase provideSleepDatabase(PortfolioApp portfolioApp) {
        String userId;
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        // The lock is the module instance itself. The fitness, address and category builders and
        // the fitness DAO getters share it, so all of these calls wait on one another.
        synchronized (this) {
            FLogger.INSTANCE.getLocal().d("PortfolioDatabaseModule", "provideSleepDatabase");
            MFUser user = AppDatabaseManager.Companion.getInstance().getUserRepository().getCurrentUser();
            if (user == null || (userId = user.getUserId()) == null) {
                userId = "Anonymous";
            }
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = "PortfolioDatabaseModule";
            local.d(tag, "provideSleepDatabase: userID " + userId);
            // A user id of "u42" gives "u42_sleep.db", and no user gives "Anonymous_sleep.db".
            Builder builder = RoomFactory.databaseBuilder(portfolioApp, SleepDatabase.class, userId + "_" + "sleep.db");
            // Registers only the migration that SleepDatabase exposes here. Any stored version it
            // cannot carry forward is recreated empty by the fallback below.
            builder.addMigrations(SleepDatabase.Companion.getMIGRATION_FROM_3_TO_9());
            builder.fallbackToDestructiveMigration();
            RoomDatabase database = builder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder<Sle\u2026\n                .build()");
            SleepDatabase sleepDatabase = (SleepDatabase) database;
            return sleepDatabase;
        }
    }

    /**
     * Logs the file name behind the given sleep database, then returns its DAO. Both steps run
     * under the module lock.
     */
    public final SleepDao provideSleepDao(SleepDatabase sleepDatabase) {
        SleepDao sleepDao;
        Intrinsics.checkParameterIsNotNull(sleepDatabase, "db");
        synchronized (this) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = "PortfolioDatabaseModule";
            StringBuilder builder = new StringBuilder();
            builder.append("provideFitnessDao: DBNAME=");
            // getDatabaseName returns the file name given to the builder, such as "u42_sleep.db",
            // so the log line shows whose file the DAO will read.
            SupportSQLiteOpenHelper openHelper = sleepDatabase.getOpenHelper();
            Intrinsics.checkExpressionValueIsNotNull((Object) openHelper, "db.openHelper");
            builder.append(openHelper.getDatabaseName());
            local.d(tag, builder.toString());
            sleepDao = sleepDatabase.sleepDao();
        }
        return sleepDao;
    }

    /**
     * Wraps the alarm DAO in a new local data source on every call. Nothing is cached here.
     */
    public final AlarmsLocalDataSource provideAlarmsLocalDataSource(AlarmDao alarmDao) {
        Intrinsics.checkParameterIsNotNull(alarmDao, "alarmDao");
        return new AlarmsLocalDataSource(alarmDao);
    }

    /**
     * Wraps the remote API service in a new alarms data source on every call.
     */
    public final AlarmsRemoteDataSource provideAlarmsRemoteDataSource(ApiServiceV2 apiServiceV2) {
        Intrinsics.checkParameterIsNotNull(apiServiceV2, "apiService");
        return new AlarmsRemoteDataSource(apiServiceV2);
    }

    /**
     * One device-wide theme.db that is not keyed by user and has no migrations, so any change of
     * schema version recreates it empty.
     */
    public final ThemeDatabase provideThemeDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, ThemeDatabase.class, "theme.db");
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (ThemeDatabase) database;
    }

    /**
     * Returns the theme DAO from whatever ThemeDatabase the caller passes in, normally the one
     * built above.
     */
    public final ThemeDao provideThemeDao(ThemeDatabase themeDatabase) {
        Intrinsics.checkParameterIsNotNull(themeDatabase, "db");
        return themeDatabase.themeDao();
    }

    /**
     * One device-wide file with no migrations, so a schema version change discards stored in-app
     * notifications.
     */
    public final InAppNotificationDatabase provideInAppNotificationDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, InAppNotificationDatabase.class, "inAppNotification.db");
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (InAppNotificationDatabase) database;
    }

    /**
     * Returns the DAO of the given in-app notification database.
     */
    public final InAppNotificationDao provideInAppNotificationDao(InAppNotificationDatabase inAppNotificationDatabase) {
        Intrinsics.checkParameterIsNotNull(inAppNotificationDatabase, "db");
        return inAppNotificationDatabase.inAppNotificationDao();
    }

    /**
     * Logs which fitness file backs this DAO, then returns the DAO. FitnessDatabase is built per
     * user, so the DAO reads the data of the user whose id was current when that database was
     * built.
     */
    public final SampleRawDao provideSampleRawDao(FitnessDatabase fitnessDatabase) {
        SampleRawDao sampleRawDao;
        Intrinsics.checkParameterIsNotNull(fitnessDatabase, "db");
        synchronized (this) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = "PortfolioDatabaseModule";
            StringBuilder builder = new StringBuilder();
            builder.append("provideSampleRawDao: DBNAME=");
            SupportSQLiteOpenHelper openHelper = fitnessDatabase.getOpenHelper();
            Intrinsics.checkExpressionValueIsNotNull((Object) openHelper, "db.openHelper");
            builder.append(openHelper.getDatabaseName());
            local.d(tag, builder.toString());
            sampleRawDao = fitnessDatabase.sampleRawDao();
        }
        return sampleRawDao;
    }

    /**
     * Follows the same logging and locking steps as the raw sample getter, here for activity
     * samples.
     */
    public final ActivitySampleDao provideActivitySampleDao(FitnessDatabase fitnessDatabase) {
        ActivitySampleDao activitySampleDao;
        Intrinsics.checkParameterIsNotNull(fitnessDatabase, "db");
        synchronized (this) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = "PortfolioDatabaseModule";
            StringBuilder builder = new StringBuilder();
            builder.append("provideActivitySampleDao: DBNAME=");
            SupportSQLiteOpenHelper openHelper = fitnessDatabase.getOpenHelper();
            Intrinsics.checkExpressionValueIsNotNull((Object) openHelper, "db.openHelper");
            builder.append(openHelper.getDatabaseName());
            local.d(tag, builder.toString());
            activitySampleDao = fitnessDatabase.activitySampleDao();
        }
        return activitySampleDao;
    }

    /**
     * Follows the same logging and locking steps, here for activity summaries. FitnessHelper below
     * depends on this DAO.
     */
    public final ActivitySummaryDao provideActivitySummaryDao(FitnessDatabase fitnessDatabase) {
        ActivitySummaryDao activitySummaryDao;
        Intrinsics.checkParameterIsNotNull(fitnessDatabase, "db");
        synchronized (this) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = "PortfolioDatabaseModule";
            StringBuilder builder = new StringBuilder();
            builder.append("provideActivitySummaryDao: DBNAME=");
            SupportSQLiteOpenHelper openHelper = fitnessDatabase.getOpenHelper();
            Intrinsics.checkExpressionValueIsNotNull((Object) openHelper, "db.openHelper");
            builder.append(openHelper.getDatabaseName());
            local.d(tag, builder.toString());
            activitySummaryDao = fitnessDatabase.activitySummaryDao();
        }
        return activitySummaryDao;
    }

    /**
     * Does no logging, but still runs under the module lock like the other getters that read from
     * FitnessDatabase.
     */
    public final HeartRateSampleDao provideHeartRateDao(FitnessDatabase fitnessDatabase) {
        HeartRateSampleDao heartRateDao;
        Intrinsics.checkParameterIsNotNull(fitnessDatabase, "db");
        synchronized (this) {
            heartRateDao = fitnessDatabase.getHeartRateDao();
        }
        return heartRateDao;
    }

    /**
     * Takes the daily heart-rate summary DAO from the same per-user fitness file as the heart-rate
     * samples.
     */
    public final HeartRateDailySummaryDao provideHeartRateDailySummaryDao(FitnessDatabase fitnessDatabase) {
        HeartRateDailySummaryDao heartRateDailySummaryDao;
        Intrinsics.checkParameterIsNotNull(fitnessDatabase, "db");
        synchronized (this) {
            heartRateDailySummaryDao = fitnessDatabase.getHeartRateDailySummaryDao();
        }
        return heartRateDailySummaryDao;
    }

    /**
     * Takes the workout DAO from the per-user fitness file under the module lock.
     */
    public final WorkoutDao provideWorkoutDao(FitnessDatabase fitnessDatabase) {
        WorkoutDao workoutDao;
        Intrinsics.checkParameterIsNotNull(fitnessDatabase, "db");
        synchronized (this) {
            workoutDao = fitnessDatabase.getWorkoutDao();
        }
        return workoutDao;
    }

    /**
     * The watch app, complication, ring style, watch face, preset and last-setting DAOs all come
     * from one device-wide dianaCustomize.db, so they share its tables across users.
     */
    public final WatchAppDao provideWatchAppDao(DianaCustomizeDatabase dianaCustomizeDatabase) {
        Intrinsics.checkParameterIsNotNull(dianaCustomizeDatabase, "db");
        return dianaCustomizeDatabase.getWatchAppDao();
    }

    public final ComplicationDao provideComplicationDao(DianaCustomizeDatabase dianaCustomizeDatabase) {
        Intrinsics.checkParameterIsNotNull(dianaCustomizeDatabase, "db");
        return dianaCustomizeDatabase.getComplicationDao();
    }

    /**
     * Returns the ring style DAO of the given Diana customize database.
     */
    public final RingStyleDao providesRingStyleDao(DianaCustomizeDatabase dianaCustomizeDatabase) {
        Intrinsics.checkParameterIsNotNull(dianaCustomizeDatabase, "db");
        return dianaCustomizeDatabase.getRingStyleDao();
    }

    /**
     * Returns the watch face DAO of the given Diana customize database.
     */
    public final WatchFaceDao providesWatchFaceDao(DianaCustomizeDatabase dianaCustomizeDatabase) {
        Intrinsics.checkParameterIsNotNull(dianaCustomizeDatabase, "db");
        return dianaCustomizeDatabase.getWatchFaceDao();
    }

    /**
     * Returns the preset DAO of the Diana customize database, which is separate from the hybrid
     * preset DAO further down.
     */
    public final DianaPresetDao provideDianaPresetDao(DianaCustomizeDatabase dianaCustomizeDatabase) {
        Intrinsics.checkParameterIsNotNull(dianaCustomizeDatabase, "db");
        return dianaCustomizeDatabase.getPresetDao();
    }

    /**
     * Reads from the per-user alarm file that was chosen when providesAlarmDatabase ran.
     */
    public final AlarmDao providesAlarmDao(AlarmDatabase alarmDatabase) {
        Intrinsics.checkParameterIsNotNull(alarmDatabase, "db");
        return alarmDatabase.alarmDao();
    }

    /**
     * Builds a device-wide dianaCustomize.db with one registered migration.
     * enableMultiInstanceInvalidation lets changes to its tables made through another instance of
     * the same file reach the observers of this instance.
     */
    public final DianaCustomizeDatabase provideDianaCustomizeDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, DianaCustomizeDatabase.class, "dianaCustomize.db");
        // Registers only the migration exposed as MIGRATION_FROM_13_TO_14. Every other version
        // step uses the destructive fallback.
        builder.addMigrations(DianaCustomizeDatabase.Companion.getMIGRATION_FROM_13_TO_14());
        builder.fallbackToDestructiveMigration();
        builder.enableMultiInstanceInvalidation();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room\n                .da\u2026\n                .build()");
        return (DianaCustomizeDatabase) database;
    }

    /**
     * A device-wide hybridCustomize.db with no migrations and, unlike the Diana database, no
     * multi-instance invalidation.
     */
    public final HybridCustomizeDatabase provideHybridCustomizeDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, HybridCustomizeDatabase.class, "hybridCustomize.db");
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room\n                .da\u2026\n                .build()");
        return (HybridCustomizeDatabase) database;
    }

    /**
     * The micro app, hybrid preset and micro app last-setting DAOs all read the same
     * hybridCustomize.db.
     */
    public final MicroAppDao provideMicroAppDao(HybridCustomizeDatabase hybridCustomizeDatabase) {
        Intrinsics.checkParameterIsNotNull(hybridCustomizeDatabase, "db");
        return hybridCustomizeDatabase.microAppDao();
    }

    public final HybridPresetDao providePresetDao(HybridCustomizeDatabase hybridCustomizeDatabase) {
        Intrinsics.checkParameterIsNotNull(hybridCustomizeDatabase, "db");
        return hybridCustomizeDatabase.presetDao();
    }

    /**
     * Returns the DAO of the device-wide goal tracking database built in
     * provideGoalTrackingDatabase.
     */
    public final GoalTrackingDao provideGoalTrackingDao(GoalTrackingDatabase goalTrackingDatabase) {
        Intrinsics.checkParameterIsNotNull(goalTrackingDatabase, "db");
        return goalTrackingDatabase.getGoalTrackingDao();
    }

    /**
     * Returns the micro app last-setting DAO of the given hybrid database.
     */
    public final MicroAppLastSettingDao provideMicroAppLastSettingDao(HybridCustomizeDatabase hybridCustomizeDatabase) {
        Intrinsics.checkParameterIsNotNull(hybridCustomizeDatabase, "db");
        return hybridCustomizeDatabase.microAppLastSettingDao();
    }

    /**
     * Returns the complication last-setting DAO of the given Diana customize database.
     */
    public final ComplicationLastSettingDao provideComplicationSettingDao(DianaCustomizeDatabase dianaCustomizeDatabase) {
        Intrinsics.checkParameterIsNotNull(dianaCustomizeDatabase, "db");
        return dianaCustomizeDatabase.getComplicationSettingDao();
    }

    /**
     * Returns the watch app last-setting DAO of the given Diana customize database.
     */
    public final WatchAppLastSettingDao provideWatchAppSettingDao(DianaCustomizeDatabase dianaCustomizeDatabase) {
        Intrinsics.checkParameterIsNotNull(dianaCustomizeDatabase, "db");
        return dianaCustomizeDatabase.getWatchAppSettingDao();
    }

    /**
     * A device-wide devices.db with one registered migration. The SKU and device DAOs below both
     * read this file.
     */
    public final DeviceDatabase provideDeviceDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, DeviceDatabase.class, "devices.db");
        // Registers only the migration exposed as MIGRATION_FROM_1_TO_2. Stored versions it cannot
        // carry forward are wiped by the fallback.
        builder.addMigrations(DeviceDatabase.Companion.getMIGRATION_FROM_1_TO_2());
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (DeviceDatabase) database;
    }

    /**
     * Returns the SKU DAO of the given device database.
     */
    public final SkuDao provideSkuDao(DeviceDatabase deviceDatabase) {
        Intrinsics.checkParameterIsNotNull(deviceDatabase, "db");
        return deviceDatabase.skuDao();
    }

    /**
     * Returns the device DAO of the given device database.
     */
    public final DeviceDao provideDeviceDao(DeviceDatabase deviceDatabase) {
        Intrinsics.checkParameterIsNotNull(deviceDatabase, "db");
        return deviceDatabase.deviceDao();
    }

    /**
     * Takes this DAO under the module lock, so the call waits while another thread is building a
     * fitness or sleep database through this module.
     */
    public final FitnessDataDao provideFitnessDataDao(FitnessDatabase fitnessDatabase) {
        FitnessDataDao fitnessDataDao;
        Intrinsics.checkParameterIsNotNull(fitnessDatabase, "db");
        synchronized (this) {
            fitnessDataDao = fitnessDatabase.getFitnessDataDao();
        }
        return fitnessDataDao;
    }

    /**
     * Builds the per-user fitness file under the module lock, with one registered migration. Every
     * fitness DAO provider in this module reads from the instance this method returns.
     */
    public final FitnessDatabase provideFitnessDatabase(PortfolioApp portfolioApp) {
        FitnessDatabase fitnessDatabase;
        String userId;
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        synchronized (this) {
            FLogger.INSTANCE.getLocal().d("PortfolioDatabaseModule", "provideFitnessDatabase");
            // Performs the same current-user lookup and "Anonymous" fallback as the sleep and
            // alarm builders.
            MFUser user = AppDatabaseManager.Companion.getInstance().getUserRepository().getCurrentUser();
            if (user == null || (userId = user.getUserId()) == null) {
                userId = "Anonymous";
            }
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = "PortfolioDatabaseModule";
            local.d(tag, "provideFitnessDatabase userId " + userId);
            // A user id of "u42" gives "u42_fitness.db", and no user gives "Anonymous_fitness.db".
            Builder builder = RoomFactory.databaseBuilder(portfolioApp, FitnessDatabase.class, userId + "_" + "fitness.db");
            // Registers only the migration that FitnessDatabase exposes here. Stored versions this
            // migration cannot carry forward are wiped and recreated by the fallback below.
            builder.addMigrations(FitnessDatabase.Companion.getMIGRATION_FROM_4_TO_21());
            builder.fallbackToDestructiveMigration();
            // The same multi-instance invalidation as in the Diana customize database.
            builder.enableMultiInstanceInvalidation();
            RoomDatabase database = builder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder<Fit\u2026\n                .build()");
            fitnessDatabase = (FitnessDatabase) database;
        }
        return fitnessDatabase;
    }

    /**
     * Builds a new FitnessHelper from stored preferences and the activity summary DAO. That DAO
     * comes from the per-user fitness database, so the helper works on the user who was current
     * when that database was built.
     */
    public final FitnessHelper provideFitnessHelper(SharedPreferencesManager sharedPreferencesManager, ActivitySummaryDao activitySummaryDao) {
        Intrinsics.checkParameterIsNotNull(sharedPreferencesManager, "sharedPreferencesManager");
        Intrinsics.checkParameterIsNotNull(activitySummaryDao, "activitySummaryDao");
        return new FitnessHelper(sharedPreferencesManager, activitySummaryDao);
    }

    /**
     * A device-wide dndSettings.db with no migrations, so a schema version change recreates it
     * empty. The goal tracking, third-party, reminders and notification settings builders below
     * follow the same pattern.
     */
    public final DNDSettingsDatabase provideDNDSettingsDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, DNDSettingsDatabase.class, "dndSettings.db");
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (DNDSettingsDatabase) database;
    }

    /**
     * A device-wide goalTracking.db that is not keyed by user.
     */
    public final GoalTrackingDatabase provideGoalTrackingDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, GoalTrackingDatabase.class, "goalTracking.db");
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (GoalTrackingDatabase) database;
    }

    /**
     * A device-wide thirdParty.db with destructive fallback only.
     */
    public final ThirdPartyDatabase provideThirdPartyDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, ThirdPartyDatabase.class, "thirdParty.db");
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (ThirdPartyDatabase) database;
    }

    /**
     * A device-wide remindersSettings.db with destructive fallback only.
     */
    public final RemindersSettingsDatabase provideRemindersSettingsDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, RemindersSettingsDatabase.class, "remindersSettings.db");
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (RemindersSettingsDatabase) database;
    }

    /**
     * A device-wide notificationSettings.db, whose DAO is handed out by the next method.
     */
    public final NotificationSettingsDatabase provideNotificationSettingsDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, NotificationSettingsDatabase.class, "notificationSettings.db");
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (NotificationSettingsDatabase) database;
    }

    /**
     * Returns the notification settings DAO of the given database.
     */
    public final NotificationSettingsDao provideNotificationSettingsDao(NotificationSettingsDatabase notificationSettingsDatabase) {
        Intrinsics.checkParameterIsNotNull(notificationSettingsDatabase, "db");
        return notificationSettingsDatabase.getNotificationSettingsDao();
    }

    /**
     * Builds under the module lock even though the file name does not depend on the user, so this
     * call also waits on the fitness and sleep builders.
     */
    public final AddressDatabase provideAddressDatabase(PortfolioApp portfolioApp) {
        AddressDatabase addressDatabase;
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        synchronized (this) {
            Builder builder = RoomFactory.databaseBuilder(portfolioApp, AddressDatabase.class, "address.db");
            builder.fallbackToDestructiveMigration();
            RoomDatabase database = builder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
            addressDatabase = (AddressDatabase) database;
        }
        return addressDatabase;
    }

    /**
     * Returns the address DAO of the given address database.
     */
    public final AddressDao provideAddressDao(AddressDatabase addressDatabase) {
        Intrinsics.checkParameterIsNotNull(addressDatabase, "db");
        return addressDatabase.addressDao();
    }

    /**
     * Builds under the same module lock as the address builder. category.db is device-wide and has
     * no migrations.
     */
    public final CategoryDatabase provideCategoryDatabase(PortfolioApp portfolioApp) {
        CategoryDatabase categoryDatabase;
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        synchronized (this) {
            Builder builder = RoomFactory.databaseBuilder(portfolioApp, CategoryDatabase.class, "category.db");
            builder.fallbackToDestructiveMigration();
            RoomDatabase database = builder.build();
            Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
            categoryDatabase = (CategoryDatabase) database;
        }
        return categoryDatabase;
    }

    /**
     * Returns the category DAO of the given category database.
     */
    public final CategoryDao provideCategoryDao(CategoryDatabase categoryDatabase) {
        Intrinsics.checkParameterIsNotNull(categoryDatabase, "db");
        return categoryDatabase.categoryDao();
    }

    /**
     * A device-wide customizeRealData.db with no migrations and no lock.
     */
    public final CustomizeRealDataDatabase provideCustomizeRealDataDatabase(PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(portfolioApp, "app");
        Builder builder = RoomFactory.databaseBuilder(portfolioApp, CustomizeRealDataDatabase.class, "customizeRealData.db");
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkExpressionValueIsNotNull((Object) database, "Room.databaseBuilder(app\u2026\n                .build()");
        return (CustomizeRealDataDatabase) database;
    }

    /**
     * Returns the real data DAO of the given customize real data database.
     */
    public final CustomizeRealDataDao provideCustomizeRealDataDao(CustomizeRealDataDatabase customizeRealDataDatabase) {
        Intrinsics.checkParameterIsNotNull(customizeRealDataDatabase, "db");
        return customizeRealDataDatabase.realDataDao();
    }
}
