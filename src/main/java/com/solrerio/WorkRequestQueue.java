package com.solrerio;

public interface WorkRequestQueue {
    void cancelByTag(String tag);

    /**
     * Varargs, so one call can submit several specs, or none.
     */
    void enqueue(WorkSpec... specs);
}
