package com.solrerio;

public final class CompleteListenerAdapter implements TaskCompleteListener {
    public final CompletionHandler delegate;

    public CompleteListenerAdapter(CompletionHandler delegate) {
        this.delegate = delegate;
    }

    /**
     * The finished task is ignored. The delegate is only told that completion happened.
     */
    @Override
    public final void onComplete(PendingTask pendingTask) {
        this.delegate.handleCompletion();
    }
}
