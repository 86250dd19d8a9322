package com.solrerio;

import android.content.Context;
import android.content.Intent;

/**
 * Supervises the bindings to remote services; each binding is described by a ConnectionCallback.
 */
public abstract class ConnectionSupervisor {
    /**
     * What to bind: the service intent for a context and the flags to bind with.
     */
    public interface ConnectionCallback {
        Intent getServiceIntent(Context context);

        int getBindFlags();
    }
}
