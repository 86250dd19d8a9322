/*
 * Forwards an activity's creation bundles to the host engine once its fragment delegate is ready.
 * The constructor captures the activity and both bundles, and onDelegateReady passes them to
 * onAttach on the delegate that ActiveEngine.getDelegate returns for the host, not on the argument
 * it receives.
 */
package com.solrerio;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleDelegate implements ActiveEngine.EngineListener {
    public final Activity activity;
    public final Bundle persistentState;
    public final ActiveEngine lifecycleHost;
    public final Bundle savedInstanceState;

    public ActivityLifecycleDelegate(ActiveEngine activeEngine, Activity activity, Bundle savedInstanceState, Bundle persistentState) {
        this.lifecycleHost = activeEngine;
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
        this.persistentState = persistentState;
    }

    @Override
    public final void onDelegateReady(FragmentLifecycleDelegate fragmentLifecycleDelegate) {
        ActiveEngine.getDelegate(this.lifecycleHost).onAttach(this.activity, this.savedInstanceState, this.persistentState);
    }

    @Override
    public final int getState() {
        // Always reports state 0.
        return 0;
    }
}
