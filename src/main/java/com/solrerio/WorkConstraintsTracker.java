/*
 * Combines seven constraint controllers over one set of work specs and tells a
 * WorkConstraintsCallback which specs may run. replaceTrackedWorkSpecs hands the specs to every
 * controller and makes this tracker their callback. Their reports arrive in
 * onConstraintsStateChanged, which keeps only ids that isWorkConstrained clears, or in
 * onConstraintsUnmet, which passes ids straight on. One lock object guards every controller access
 * and listener call.
 */
package com.solrerio;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;

import java.util.ArrayList;
import java.util.List;

public class WorkConstraintsTracker implements ConstraintController.Callback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final WorkConstraintsCallback listener;
    /**
     * Fixed at construction; the order decides which controller the log names when several
     * constrain one spec.
     */
    public final ConstraintController<?>[] nObservers;
    public final Object nObserversLock;

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback callback) {
        Context applicationContext = context.getApplicationContext();
        this.listener = callback;
        this.nObservers = new ConstraintController[]{new BooleanConstraint(applicationContext, taskExecutor), new ConstraintChecker(applicationContext, taskExecutor), new ChargingConstraint(applicationContext, taskExecutor), new NetworkConnectedController(applicationContext, taskExecutor), new NetworkUnmeteredController(applicationContext, taskExecutor), new NetworkNotRoamingController(applicationContext, taskExecutor), new NetworkMeteredController(applicationContext, taskExecutor)};
        this.nObserversLock = new Object();
    }

    /**
     * Runs under the lock, so a reset cannot interleave with a spec replacement or a callback.
     */
    public void resetAll() {
        synchronized (this.nObserversLock) {
            for (ConstraintController<?> controller : this.nObservers) {
                controller.reset();
            }
        }
    }

    @Override
    public void onConstraintsStateChanged(List<String> list) {
        synchronized (this.nObserversLock) {
            ArrayList metWorkSpecIds = new ArrayList();
            // The listener is called even when no id passes, with an empty list; a null listener
            // drops the result.
            for (String workSpecId : list) {
                if (isWorkConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    metWorkSpecIds.add(workSpecId);
                }
            }
            if (this.listener != null) {
                this.listener.onAllConstraintsMet(metWorkSpecIds);
            }
        }
    }

    // Returns true when no controller constrains the given work
    public boolean isWorkConstrained(String workSpecId) {
        // Scans the controllers in order and stops at the first that constrains the id. For
        // example, if only ChargingConstraint does, the log names it and false is returned. Java
        // locks are reentrant, so the call from onConstraintsStateChanged, which already holds the
        // lock, does not block.
        ConstraintController<?> controller;
        synchronized (this.nObserversLock) {
            ConstraintController<?>[] controllers = this.nObservers;
            int length = controllers.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    controller = null;
                    break;
                }
                controller = controllers[i];
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    break;
                }
                i++;
            }
            if (controller != null) {
                Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
            }
        }
        return controller == null;
    }

    @Override
    public void onConstraintsUnmet(List<String> list) {
        // No controller is consulted here; the ids go to the listener as reported.
        synchronized (this.nObserversLock) {
            if (this.listener != null) {
                this.listener.onAllConstraintsNotMet(list);
            }
        }
    }

    /**
     * Callbacks are removed from every controller before any list is replaced and restored only
     * after all hold the new list, so replace calls cannot report to this tracker midway.
     */
    public void replaceTrackedWorkSpecs(List<WorkSpec> list) {
        synchronized (this.nObserversLock) {
            for (ConstraintController<?> controller : this.nObservers) {
                controller.setCallback((ConstraintController.Callback) null);
            }
            for (ConstraintController<?> controller : this.nObservers) {
                controller.replace(list);
            }
            for (ConstraintController<?> controller : this.nObservers) {
                controller.setCallback(this);
            }
        }
    }
}
