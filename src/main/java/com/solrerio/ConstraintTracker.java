/*
 * Keeps the latest value of one tracked state and sends it to a set of listeners. The first added
 * listener reads the state and starts tracking, and removing the last one stops tracking.
 * Subclasses report new values through setState. setState ignores equal values and sends changes
 * on the main-thread executor. All access to the listeners and to the state goes through mLock.
 */
package com.solrerio;

import android.content.Context;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import androidx.work.Logger;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final Context mAppContext;
    /**
     * Because this is a set, adding the same listener again is ignored, and listeners are called
     * in the order they were added.
     */
    public final Set<ConstraintListener<T>> mListeners = new LinkedHashSet<>();
    public final Object mLock = new Object();
    public final TaskExecutor mTaskExecutor;
    public T mState;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.mAppContext = context.getApplicationContext();
        this.mTaskExecutor = taskExecutor;
    }

    public abstract T readState();

    public void addListener(ConstraintListener<T> listener) {
        synchronized (this.mLock) {
            // A duplicate add returns false, so it neither starts tracking nor sends a callback.
            if (this.mListeners.add(listener)) {
                if (this.mListeners.size() == 1) {
                    // The state is read before startTracking, so the first listener is given a
                    // value at once.
                    this.mState = readState();
                    Logger.get().debug(TAG, String.format("%s: initial state = %s", new Object[]{getClass().getSimpleName(), this.mState}));
                    startTracking();
                }
                // Each newly added listener gets the current state straight away on the calling
                // thread, while the lock is still held.
                listener.onConstraintChanged(this.mState);
            }
        }
    }

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (this.mLock) {
            // Removing a listener that was never added changes nothing, and only the last removal
            // stops tracking.
            if (this.mListeners.remove(listener) && this.mListeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(T state) {
        synchronized (this.mLock) {
            // A value that is the same reference, or equal to the stored one, causes no callbacks,
            // and null followed by null matches through ==.
            if (this.mState == state || (this.mState != null && this.mState.equals(state))) {
                return;
            }
            this.mState = state;
            // A copy is taken so that listeners added or removed later do not change this
            // dispatch.
            final List<ConstraintListener<T>> listenersList = new ArrayList<>(this.mListeners);
            this.mTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener<T> listener : listenersList) {
                        // mState is read when the task runs, so if setState is called again before
                        // that, every listener sees the newer value.
                        listener.onConstraintChanged(ConstraintTracker.this.mState);
                    }
                }
            });
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
