/*
 * Declares an empty marker interface that carries no methods at all.
 */
package com.solrerio;

public interface Marker4 {
}
