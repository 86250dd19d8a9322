package com.solrerio;

/**
 * Declares no members of its own; it only implements EmptyMarkerInterface.
 */
public final class EmptyMarker4 implements EmptyMarkerInterface {
}
