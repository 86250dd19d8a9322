/*
 * Dagger factory that hands out PushPendingDataWorker.Factory2 objects built from fourteen
 * injected providers: activity, summary, sleep session, sleep summary, goal tracking, heart-rate,
 * fitness, alarm, preset and third-party repositories, plus a SharedPreferencesManager and the
 * PortfolioApp. create stores the providers in fields, and each get call passes those same
 * Provider objects, unresolved, through newInstance into a fresh Factory2. This class never calls
 * get on any provider itself. Every argument list is positional, so its order must match
 * Factory2's constructor exactly.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.AlarmsRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.ThirdPartyRepository;
import com.portfolio.platform.workers.PushPendingDataWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushPendingDataWorkerFactory implements Factory<PushPendingDataWorker.Factory2> {
    /**
     * Fields are declared alphabetically, but the constructor, create, newInstance and get all use
     * one fixed order that starts with activitiesRepository and ends with portfolioApp; changing
     * one list means changing all four.
     */
    public final Provider<ActivitiesRepository> activitiesRepository;
    public final Provider<AlarmsRepository> alarmsRepository;
    /**
     * Stores the tenth argument, the SharedPreferencesManager provider.
     */
    public final Provider<SharedPreferencesManager> dataSource;
    public final Provider<DianaPresetRepository> dianaPresetRepository;
    public final Provider<FitnessDataRepository> fitnessDataRepository;
    public final Provider<GoalTrackingRepository> goalTrackingRepository;
    public final Provider<HeartRateSampleRepository> heartRateSampleRepository;
    public final Provider<HeartRateSummaryRepository> heartRateSummaryRepository;
    public final Provider<HybridPresetRepository> hybridPresetRepository;
    public final Provider<PortfolioApp> portfolioApp;
    public final Provider<SleepSessionsRepository> sleepSessionsRepository;
    public final Provider<SleepSummariesRepository> sleepSummariesRepository;
    public final Provider<SummariesRepository> summariesRepository;
    public final Provider<ThirdPartyRepository> thirdPartyRepository;

    /**
     * Only stores references, without null checks and without resolving any provider; provider10
     * lands in dataSource and provider14 in portfolioApp.
     */
    public PushPendingDataWorkerFactory(Provider<ActivitiesRepository> provider, Provider<SummariesRepository> provider2, Provider<SleepSessionsRepository> provider3, Provider<SleepSummariesRepository> provider4, Provider<GoalTrackingRepository> provider5, Provider<HeartRateSampleRepository> provider6, Provider<HeartRateSummaryRepository> provider7, Provider<FitnessDataRepository> provider8, Provider<AlarmsRepository> provider9, Provider<SharedPreferencesManager> provider10, Provider<DianaPresetRepository> provider11, Provider<HybridPresetRepository> provider12, Provider<ThirdPartyRepository> provider13, Provider<PortfolioApp> provider14) {
        this.activitiesRepository = provider;
        this.summariesRepository = provider2;
        this.sleepSessionsRepository = provider3;
        this.sleepSummariesRepository = provider4;
        this.goalTrackingRepository = provider5;
        this.heartRateSampleRepository = provider6;
        this.heartRateSummaryRepository = provider7;
        this.fitnessDataRepository = provider8;
        this.alarmsRepository = provider9;
        this.dataSource = provider10;
        this.dianaPresetRepository = provider11;
        this.hybridPresetRepository = provider12;
        this.thirdPartyRepository = provider13;
        this.portfolioApp = provider14;
    }

    /**
     * Returns a new Factory2 on every call with no caching, forwarding the providers themselves
     * rather than their values, in the same positional order.
     */
    public static PushPendingDataWorker.Factory2 newInstance(Provider<ActivitiesRepository> provider, Provider<SummariesRepository> provider2, Provider<SleepSessionsRepository> provider3, Provider<SleepSummariesRepository> provider4, Provider<GoalTrackingRepository> provider5, Provider<HeartRateSampleRepository> provider6, Provider<HeartRateSummaryRepository> provider7, Provider<FitnessDataRepository> provider8, Provider<AlarmsRepository> provider9, Provider<SharedPreferencesManager> provider10, Provider<DianaPresetRepository> provider11, Provider<HybridPresetRepository> provider12, Provider<ThirdPartyRepository> provider13, Provider<PortfolioApp> provider14) {
        return new PushPendingDataWorker.Factory2(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    /**
     * Wraps the providers in a factory without building a Factory2; one is built only when get is
     * called.
     */
    public static PushPendingDataWorkerFactory create(Provider<ActivitiesRepository> provider, Provider<SummariesRepository> provider2, Provider<SleepSessionsRepository> provider3, Provider<SleepSummariesRepository> provider4, Provider<GoalTrackingRepository> provider5, Provider<HeartRateSampleRepository> provider6, Provider<HeartRateSummaryRepository> provider7, Provider<FitnessDataRepository> provider8, Provider<AlarmsRepository> provider9, Provider<SharedPreferencesManager> provider10, Provider<DianaPresetRepository> provider11, Provider<HybridPresetRepository> provider12, Provider<ThirdPartyRepository> provider13, Provider<PortfolioApp> provider14) {
        return new PushPendingDataWorkerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14);
    }

    @Override
    public PushPendingDataWorker.Factory2 get() {
        // Each call yields a distinct Factory2 sharing the same Provider objects, e.g. two get
        // calls give two Factory2 instances over one activitiesRepository provider.
        return newInstance(this.activitiesRepository, this.summariesRepository, this.sleepSessionsRepository, this.sleepSummariesRepository, this.goalTrackingRepository, this.heartRateSampleRepository, this.heartRateSummaryRepository, this.fitnessDataRepository, this.alarmsRepository, this.dataSource, this.dianaPresetRepository, this.hybridPresetRepository, this.thirdPartyRepository, this.portfolioApp);
    }
}
