package com.solrerio;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Play services' OnCompleteListener as the copies write it: told of the finished task as a PendingTask.
 */
public interface TaskCompleteListener<T> extends OnCompleteListener<T> {
    void onComplete(PendingTask<T> pendingTask);

    @Override
    default void onComplete(Task<T> task) {
        onComplete(task instanceof PendingTask ? (PendingTask<T>) task : new PendingTask<>(task));
    }
}
