package com.solrerio;

import android.content.Context;

/**
 * Tracks work whose constraint depends on a boolean state.
 */
public class ConstraintChecker extends ConstraintController<Boolean> {
    public ConstraintChecker(Context context, TaskExecutor taskExecutor) {
        super(HelperManager.getInstance(context, taskExecutor).getBatteryLowTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        // Only specs whose constraints require the battery not to be low are checked by this controller.
        return workSpec.constraints.requiresBatteryNotLow();
    }

    @Override
    public boolean isConstrained(Boolean bool) {
        // Work is held back whenever the tracked value is false.
        return !bool.booleanValue();
    }
}
