package com.solrerio;

/**
 * What UseCaseHandler.execute hands to its scheduler: runs the use case on the scheduler's thread.
 */
public final class UseCaseRunnable implements Runnable {
    public final UseCase useCase;

    public UseCaseRunnable(UseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public void run() {
        UseCaseHandler.runWithIdlingResource(this.useCase);
    }
}
