/*
 * Constraint controller fed by HelperManager's network tracker: it applies to work specs that
 * require an UNMETERED network and reports them as constrained while the network is down or
 * metered.
 */
package com.solrerio;

import android.content.Context;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(HelperManager.getInstance(context, taskExecutor).getNetworkTracker());
    }

    @Override // com.solrerio.ConstraintController
    public boolean hasConstraint(WorkSpec spec) {
        return spec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
    }

    @Override // com.solrerio.ConstraintController
    public boolean isConstrained(NetworkState state) {
        // Example: a connected but metered network still counts as constrained.
        return !state.isConnected() || state.isMetered();
    }
}
