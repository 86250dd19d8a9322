/*
 * Constraint controller fed by the shared charging tracker: work that declares a charging
 * requirement counts as constrained while the tracked value is false.
 */
package com.solrerio;

import android.content.Context;

public class BooleanConstraint extends ConstraintController<Boolean> {
    public BooleanConstraint(Context context, TaskExecutor taskRunner) {
        super(HelperManager.getInstance(context, taskRunner).getChargingTracker());
    }

    @Override // com.solrerio.ConstraintController
    public boolean isConstrained(Boolean value) {
        // A null value throws NullPointerException on unboxing.
        return !value.booleanValue();
    }

    @Override // com.solrerio.ConstraintController
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }
}
