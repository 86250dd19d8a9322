/*
 * Replays lifecycle callbacks to a LifecycleCallback so it catches up with the host's current
 * state. Once the state is above 0, run calls onCreate with the Bundle stored under key in the
 * host's saved state, or null if there is none. It then calls onStart, onResume, onStop and
 * onDestroy as the state reaches 2, 3, 4 and 5.
 */
package com.solrerio;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleStateRunnable implements Runnable {
    public final LifecycleCallback callback;
    public final String key;
    public final LifecycleHost host;

    public LifecycleStateRunnable(LifecycleHost lifecycleHost, LifecycleCallback lifecycleCallback, String str) {
        this.host = lifecycleHost;
        this.callback = lifecycleCallback;
        this.key = str;
    }

    public final void run() {
        int state = LifecycleHost.getState(this.host);
        Bundle bundle = null;
        if (state > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            if (LifecycleHost.getSavedState(this.host) != null) {
                bundle = LifecycleHost.getSavedState(this.host).getBundle(this.key);
            }
            lifecycleCallback.onCreate(bundle);
        }
        // The state is re-read before each step, so a change made by an earlier callback affects
        // the later ones; state 3, for instance, gives onCreate, onStart and onResume.
        if (LifecycleHost.getState(this.host) >= 2) {
            this.callback.onStart();
        }
        if (LifecycleHost.getState(this.host) >= 3) {
            this.callback.onResume();
        }
        if (LifecycleHost.getState(this.host) >= 4) {
            this.callback.onStop();
        }
        if (LifecycleHost.getState(this.host) >= 5) {
            this.callback.onDestroy();
        }
    }
}
