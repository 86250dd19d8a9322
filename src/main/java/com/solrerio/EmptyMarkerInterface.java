package com.solrerio;

/**
 * Marker interface with no members; EmptyMarker4 is its only implementer.
 */
public interface EmptyMarkerInterface {
}
