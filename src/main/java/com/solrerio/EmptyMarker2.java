/*
 * Final class with no fields or methods, carrying no state at all.
 */
package com.solrerio;

public final class EmptyMarker2 {}
