/*
 * Engine listener that reports the fixed state 4 and, when a delegate becomes ready, starts the
 * delegate that ActiveEngine.getDelegate returns for the engine given at construction.
 */
package com.solrerio;

public final class ActiveStateListener implements ActiveEngine.EngineListener {
    public final ActiveEngine engine;

    public ActiveStateListener(ActiveEngine activeEngine) {
        this.engine = activeEngine;
    }

    @Override // com.solrerio.ActiveEngine.EngineListener
    public final int getState() {
        return 4;
    }

    @Override // com.solrerio.ActiveEngine.EngineListener
    public final void onDelegateReady(FragmentLifecycleDelegate engineState) {
        ActiveEngine.getDelegate(this.engine).onStart();
    }
}
