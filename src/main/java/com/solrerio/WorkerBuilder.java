package com.solrerio;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Builds one kind of worker with its injected dependencies; the app component maps each worker
 * class to its builder.
 */
public interface WorkerBuilder<T extends ListenableWorker> {
    T create(Context context, WorkerParameters parameterName);
}
