package com.solrerio;

import android.content.Context;

public class BooleanConstraint extends WorkConstraintController<Boolean> {
    public BooleanConstraint(Context context, TaskRunner taskRunner) {
        super(HelperManager.getInstance(context, taskRunner).getFirstHelper());
    }

    @Override // com.solrerio.WorkConstraintController
    public boolean isConstrained(Boolean value) {
        return !value.booleanValue();
    }

    @Override // com.solrerio.WorkConstraintController
    public boolean hasConstraint(WorkSpec workSpec) {
        // Only specs whose constraints require this condition are governed by this controller.
        return workSpec.constraints.requiresCondition();
    }
}
