package com.solrerio;

/**
 * The copies' deferred lifecycle helper: holds the lifecycle delegate once it exists; lifecycle calls
 * made before that wait as listeners, each with the lifecycle state it brings the delegate to.
 */
public abstract class ActiveEngine {
    public FragmentLifecycleDelegate delegate;

    /** One waiting lifecycle call: the state it stands for, and what it does once the delegate is ready. */
    public interface EngineListener {
        int getState();

        void onDelegateReady(FragmentLifecycleDelegate fragmentLifecycleDelegate);
    }

    public static FragmentLifecycleDelegate getDelegate(ActiveEngine activeEngine) {
        return activeEngine.delegate;
    }
}
