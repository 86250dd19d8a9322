/*
 * Task that reports a fixed NORMAL priority and records dependencies in a list guarded by this
 * object's lock. It keeps a boolean flag that onStatus sets and hasPendingWork reads, and it
 * stores the last error passed to onError. areDependenciesComplete reads each dependency's
 * hasPendingWork, so its answer depends on every dependency's flag having been set through
 * onStatus.
 */
package com.solrerio;

import io.fabric.sdk.android.services.concurrency.Priority;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class PriorityTask implements Dependency<FinishableTask>, PriorityProvider, FinishableTask {
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final List<FinishableTask> dependencies = new ArrayList<>();
    public final AtomicReference<Throwable> exception = new AtomicReference<>(null);

    /**
     * Returns false for null, and also when the object fails any of the three casts, which raise a
     * ClassCastException caught here.
     */
    public static boolean isCompatible(Object obj) {
        try {
            return ((Dependency) obj) != null && ((FinishableTask) obj) != null && ((PriorityProvider) obj) != null;
        } catch (ClassCastException e) {
            return false;
        }
    }

    @Override
    public void addDependency(FinishableTask l) {
        synchronized (this) {
            this.dependencies.add(l);
        }
    }

    @Override
    public boolean areDependenciesComplete() {
        // Returns true for an empty list. Example: dependency flags true, false give false at the
        // second dependency.
        for (FinishableTask l : getDependencies()) {
            if (!l.hasPendingWork()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int compareTo(Object obj) {
        // Ordering is delegated entirely to Priority.compareTo.
        return Priority.compareTo(this, obj);
    }

    @Override
    public Collection<FinishableTask> getDependencies() {
        // The returned collection is a read-only view over the live list, so dependencies added
        // later show through it.
        Collection<FinishableTask> unmodifiableCollection;
        synchronized (this) {
            unmodifiableCollection = Collections.unmodifiableCollection(this.dependencies);
        }
        return unmodifiableCollection;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    @Override
    public boolean hasPendingWork() {
        return this.cancelled.get();
    }

    @Override
    public void onError(Throwable th) {
        // Overwrites any earlier error, so only the most recent throwable is kept.
        this.exception.set(th);
    }

    @Override
    public void onStatus(boolean z) {
        synchronized (this) {
            this.cancelled.set(z);
        }
    }
}
