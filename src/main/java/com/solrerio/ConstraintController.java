/*
 * Keeps the ids of the work specs that carry one constraint and reports them to a Callback.
 * replace builds the id list through hasConstraint and listens to the tracker only while the list
 * has ids. The tracker's onConstraintChanged stores the value and calls updateCallback, which
 * reports the ids as unmet or changed according to isConstrained.
 */
package com.solrerio;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One constraint of the WorkManager copies: listens to a ConstraintTracker and reports which tracked
 * work specs are held back by it (as androidx.work's ConstraintController does).
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {
    /**
     * Callbacks receive this list itself, so a later replace or reset changes the list they were
     * given.
     */
    public final List<String> mMatchingWorkSpecIds = new ArrayList<>();
    /**
     * Null until the tracker reports; updateCallback treats null as unmet, while
     * isWorkSpecConstrained treats it as not constrained.
     */
    public T mCurrentValue;
    public final ConstraintTracker<T> mTracker;
    public Callback mCallback;

    public interface Callback {
        void onConstraintsStateChanged(List<String> workSpecIds);

        void onConstraintsUnmet(List<String> workSpecIds);
    }

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.mTracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T value);

    public void setCallback(Callback callback) {
        // Setting the same callback again sends no second report.
        if (this.mCallback != callback) {
            this.mCallback = callback;
            updateCallback();
        }
    }

    public void replace(Iterable<WorkSpec> workSpecs) {
        this.mMatchingWorkSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                this.mMatchingWorkSpecIds.add(workSpec.id);
            }
        }
        // With no matching ids the listener is removed and updateCallback returns at once, so the
        // callback hears nothing about the empty set.
        if (this.mMatchingWorkSpecIds.isEmpty()) {
            this.mTracker.removeListener(this);
        } else {
            this.mTracker.addListener(this);
        }
        updateCallback();
    }

    public void reset() {
        // Clears the ids and stops listening without telling the callback.
        if (!this.mMatchingWorkSpecIds.isEmpty()) {
            this.mMatchingWorkSpecIds.clear();
            this.mTracker.removeListener(this);
        }
    }

    public boolean isWorkSpecConstrained(String workSpecId) {
        return this.mCurrentValue != null && isConstrained(this.mCurrentValue) && this.mMatchingWorkSpecIds.contains(workSpecId);
    }

    public void updateCallback() {
        if (this.mMatchingWorkSpecIds.isEmpty() || this.mCallback == null) {
            return;
        }
        if (this.mCurrentValue == null || isConstrained(this.mCurrentValue)) {
            this.mCallback.onConstraintsUnmet(this.mMatchingWorkSpecIds);
        } else {
            this.mCallback.onConstraintsStateChanged(this.mMatchingWorkSpecIds);
        }
    }

    @Override
    public void onConstraintChanged(T newValue) {
        this.mCurrentValue = newValue;
        updateCallback();
    }
}
