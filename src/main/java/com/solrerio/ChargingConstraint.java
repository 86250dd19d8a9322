package com.solrerio;

import android.content.Context;

public class ChargingConstraint extends ConstraintController<Boolean> {
    public ChargingConstraint(Context context, TaskExecutor taskExecutor) {
        super(HelperManager.getInstance(context, taskExecutor).getStorageTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        // Only specs that require storage not to be low are held back by this controller.
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    public boolean isConstrained(Boolean bool) {
        // A false state means storage is low, which holds back work that requires it.
        return !bool.booleanValue();
    }
}
