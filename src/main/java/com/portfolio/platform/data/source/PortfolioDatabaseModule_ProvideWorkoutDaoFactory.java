/*
 * Supplies a WorkoutDao by passing a FitnessDatabase from dbProvider to
 * PortfolioDatabaseModule.provideWorkoutDao. get() goes through the static provideInstance, which
 * resolves the database and hands it to proxyProvideWorkoutDao, where a null result is rejected.
 * The constructor and create() only store their arguments, so nothing is built until get() runs.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.workout.WorkoutDao;
import com.portfolio.platform.data.source.local.fitness.FitnessDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioDatabaseModule_ProvideWorkoutDaoFactory
    implements Factory<WorkoutDao> {
  public final PortfolioDatabaseModule module;

  public final Provider<FitnessDatabase> dbProvider;

  public PortfolioDatabaseModule_ProvideWorkoutDaoFactory(PortfolioDatabaseModule module,
      Provider<FitnessDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public WorkoutDao get() {
    return provideInstance(module, dbProvider);
  }

  public static WorkoutDao provideInstance(PortfolioDatabaseModule module,
      Provider<FitnessDatabase> dbProvider) {
    // dbProvider.get() is called on every get(), so this factory keeps no database or DAO of its
    // own between calls.
    return proxyProvideWorkoutDao(module, dbProvider.get());
  }

  public static PortfolioDatabaseModule_ProvideWorkoutDaoFactory create(
      PortfolioDatabaseModule module, Provider<FitnessDatabase> dbProvider) {
    return new PortfolioDatabaseModule_ProvideWorkoutDaoFactory(module, dbProvider);
  }

  public static WorkoutDao proxyProvideWorkoutDao(PortfolioDatabaseModule instance,
      FitnessDatabase db) {
    WorkoutDao dao = instance.provideWorkoutDao(db);
    // A null DAO from the module throws NullPointerException with this message instead of reaching
    // the caller.
    Preconditions.checkNotNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
