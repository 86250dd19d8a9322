package com.solrerio;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Base of the screens' presenters. start and stop follow the view's lifecycle. Work that touches
 * the view is launched in the main-thread scope, and moves to the io or background dispatcher
 * for storage and computation.
 */
public abstract class BasePresenter {
    private final CoroutineScope mainScope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    public abstract void start();

    public abstract void stop();

    public CoroutineScope getMainScope() {
        return mainScope;
    }

    public CoroutineScope getPresenterScope() {
        return mainScope;
    }

    public CoroutineScope presenterScope() {
        return mainScope;
    }

    public CoroutineScope mainScope() {
        return mainScope;
    }

    public CoroutineDispatcher getIoDispatcher() {
        return Dispatchers.getIO();
    }

    public CoroutineDispatcher ioDispatcher() {
        return getIoDispatcher();
    }

    public CoroutineDispatcher getBackgroundDispatcher() {
        return Dispatchers.getDefault();
    }

    public CoroutineDispatcher backgroundDispatcher() {
        return getBackgroundDispatcher();
    }

    public CoroutineDispatcher getMainDispatcher() {
        return Dispatchers.getMain();
    }

    public CoroutineDispatcher mainDispatcher() {
        return getMainDispatcher();
    }
}
