package com.solrerio;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kotlin's read-only marker for Java iterators of Kotlin collections/sequences.
 */
public interface ReadOnlyMarker extends KMappedMarker {
}
