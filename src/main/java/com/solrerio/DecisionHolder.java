package com.solrerio;

public final class DecisionHolder {
    // Marker meaning that no decision has been made yet.
    public static final Object noDecisionSentinel = new NamedMarker("NO_DECISION");

    /**
     * Always the same instance, so callers can test for it with ==.
     */
    public static final Object getNoDecision() {
        return noDecisionSentinel;
    }
}
