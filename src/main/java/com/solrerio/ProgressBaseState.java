package com.solrerio;

/**
 * State of a progress tracker: 0 not started, 1 started, 2 finished. Subclasses get told when
 * it starts and when the progress changes.
 */
public class ProgressBaseState {
    public int state;

    public void reset() {
        this.state = 0;
    }

    public void onStarted() {
    }

    public void onProgressChanged() {
    }
}
