package com.solrerio;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * The app's WorkerFactory: builds each worker through the builder the component maps its class to,
 * so the worker gets its injected parts. A class with no builder is left to WorkManager's default.
 */
public final class AppWorkerFactory extends WorkerFactory {
    private final Map<Class<? extends ListenableWorker>, Provider<WorkerBuilder<? extends ListenableWorker>>> builders;

    public AppWorkerFactory(Map<Class<? extends ListenableWorker>, Provider<WorkerBuilder<? extends ListenableWorker>>> builders) {
        this.builders = builders;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        for (Map.Entry<Class<? extends ListenableWorker>, Provider<WorkerBuilder<? extends ListenableWorker>>> entry : builders.entrySet()) {
            if (entry.getKey().getName().equals(workerClassName)) {
                return entry.getValue().get().create(appContext, workerParameters);
            }
        }
        return null;
    }
}
