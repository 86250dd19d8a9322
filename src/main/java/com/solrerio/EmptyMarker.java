package com.solrerio;

/**
 * Declares no members; it only marks implementing types.
 */
public interface EmptyMarker {
}
