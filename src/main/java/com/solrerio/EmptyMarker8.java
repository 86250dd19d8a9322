/*
 * Declares an empty interface that adds no methods to implementers.
 */
package com.solrerio;

public interface EmptyMarker8 {}
