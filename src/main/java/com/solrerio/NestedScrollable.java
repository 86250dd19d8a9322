/*
 * Controls nested scrolling: it can stop a nested scroll in progress, and it can read or switch
 * whether nested scrolling is enabled.
 */
package com.solrerio;

public interface NestedScrollable {
    void stopNestedScroll();

    boolean isNestedScrollingEnabled();

    void setNestedScrollingEnabled(boolean enable);
}
