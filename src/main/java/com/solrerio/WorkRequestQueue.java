package com.solrerio;

public interface WorkRequestQueue {
    void cancelByTag(String tag);

    /**
     * Varargs, so one call can submit several fm specs, or none.
     */
    void enqueue(fm... specs);
}
