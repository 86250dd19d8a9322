/*
 * Generic marker interface with one type parameter and no methods.
 */
package com.solrerio;

public interface TypedCallback<T> {
}
