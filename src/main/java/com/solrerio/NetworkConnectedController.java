/*
 * Decides, for work whose spec requires a CONNECTED network, whether the current network state
 * reported by the shared network tracker holds that work back.
 */
package com.solrerio;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;

public class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        // Takes its network state from the tracker that HelperManager holds for this context and
        // executor.
        super(HelperManager.getInstance(context, taskExecutor).getNetworkTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    // True while the network requirement is not met
    @Override
    public boolean isConstrained(NetworkState networkState) {
        // From API 26 a connected network must also be validated, e.g. connected but unvalidated
        // still counts as constrained; older versions check only connectivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return !networkState.isConnected() || !networkState.isValidated();
        }
        return !networkState.isConnected();
    }
}
