package com.solrerio;

/**
 * Marker type of the extra constructor parameter that selects a delegating constructor; only null
 * is ever passed.
 */
public final class ConstructorTag {
    private ConstructorTag() {
    }
}
