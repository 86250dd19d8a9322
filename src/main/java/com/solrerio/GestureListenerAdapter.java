package com.solrerio;

public class GestureListenerAdapter {
    /**
     * Does nothing by default; subclasses override it to react to scrolling.
     */
    public void onScroll(float first, float second, v62 target) {
    }
}
