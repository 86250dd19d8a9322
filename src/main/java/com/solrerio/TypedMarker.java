/*
 * An empty interface that tags implementers with a type parameter R and adds no methods.
 */
package com.solrerio;

public interface TypedMarker<R> {
}
