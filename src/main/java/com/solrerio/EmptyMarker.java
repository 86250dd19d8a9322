package com.solrerio;

/**
 * Declares no members; it only marks implementing types.
 * Declares no methods; implementing it only tags a type.
 */
public interface EmptyMarker {
}
