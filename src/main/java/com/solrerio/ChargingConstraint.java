package com.solrerio;

import android.content.Context;

public class ChargingConstraint extends WorkConstraintController<Boolean> {
    public ChargingConstraint(Context context, TaskExecutor taskExecutor) {
        super(HelperManager.getInstance(context, taskExecutor).getFourthHelper());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        // Only specs that require charging are held back by this controller.
        return workSpec.constraints.requiresCharging();
    }

    @Override
    public boolean isConstrained(Boolean bool) {
        // A false state means not charging, which holds back work that requires it.
        return !bool.booleanValue();
    }
}
