package com.solrerio;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;

/**
 * Holds back work that needs a network that is not roaming (NOT_ROAMING) while there is none.
 */
public class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(HelperManager.getInstance(context, taskExecutor).getNetworkTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkState networkState) {
        // Before API 24 roaming cannot be told apart, so only connectivity counts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return !networkState.isConnected();
        }
        return !networkState.isConnected() || !networkState.isNotRoaming();
    }
}
