package com.solrerio;

/**
 * Marker parameter of Kotlin's synthetic default-argument constructors, in the role of
 * kotlin.jvm.internal.DefaultConstructorMarker: never instantiated, callers pass null.
 */
public final class er4 {

    private er4() {
    }
}
