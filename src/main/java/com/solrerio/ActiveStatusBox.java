package com.solrerio;

/** Boxes an incomplete job state so it can be stored apart from plain values; state is the boxed one. */
public final class ActiveStatusBox {
    public final ActiveStatus state;

    public ActiveStatusBox(ActiveStatus state) {
        this.state = state;
    }
}
