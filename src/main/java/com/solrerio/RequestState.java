package com.solrerio;

/**
 * State of one running request that ActiveRequestMap keeps by key: pending requests are kept apart.
 */
public interface RequestState<R> {
    boolean isPending();
}
