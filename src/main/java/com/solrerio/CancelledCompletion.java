package com.solrerio;

/**
 * Pairs a result with the handler to run on cancellation; both fields are mutable.
 */
public final class CancelledCompletion {
    public Object result;
    public wq4<Throwable, oo4> onCancellation;

    @Override
    public String toString() {
        // Prints the result only; the cancellation handler is left out.
        return "CompletedWithCancellation[" + this.result + ']';
    }
}
